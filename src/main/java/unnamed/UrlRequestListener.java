package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * PersonalDiscountFragment's page answer and its error under the name that buildRequest sends
 * them with: both go to ProductListCallback, which handles them.
 */
public final class UrlRequestListener implements Response.Listener, Response.ErrorListener {
    public final ProductListCallback callback;

    public UrlRequestListener(PersonalDiscountFragment fragment) {
        this.callback = new ProductListCallback(fragment);
    }

    @Override
    public void onResponse(Object response) {
        callback.onResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onErrorResponse(error);
    }
}
