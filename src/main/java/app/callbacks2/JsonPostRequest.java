package app.callbacks2;

import com.android.volley.Response;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.core.UrlBuilder;

/** A string request whose body is a JSON object. */
public class JsonPostRequest extends UrlStringRequest {

    public final JSONObject body;

    @SuppressWarnings("rawtypes")
    public JsonPostRequest(int method, String url, JSONObject body, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.body = body;
    }

    /** A POST to the URL that the builder holds. */
    @SuppressWarnings("rawtypes")
    public JsonPostRequest(UrlBuilder url, JSONObject body, Response.Listener listener,
            Response.ErrorListener errorListener) {
        this(Method.POST, url.url, body, listener, errorListener);
    }

    /** A POST to the URL that the builder holds, sent for a screen (the search results' banner count). */
    @SuppressWarnings("rawtypes")
    public JsonPostRequest(UrlBuilder url, JSONObject body, Object screen, Response.Listener listener,
            Response.ErrorListener errorListener) {
        this(url, body, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
