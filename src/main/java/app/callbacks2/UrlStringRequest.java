package app.callbacks2;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A Volley string request that takes the app's untyped listeners. */
public class UrlStringRequest extends StringRequest {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public UrlStringRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
