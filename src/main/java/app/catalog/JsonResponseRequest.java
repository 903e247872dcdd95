package app.catalog;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import com.android.volley.Request;

/**
 * GET request of the catalog screens whose listeners read JSON text: a body carrying the server's
 * error object ({"status":false...) is passed on as that object, any other body is parsed as an
 * array and gets the response headers (X-Pagination-*) appended as its last element. A body that
 * does not parse goes to the error listener. kind names the screen that sent the request.
 */
public final class JsonResponseRequest extends StringRequest {
    public final Fragment fragment;
    public final int kind;

    public JsonResponseRequest(String url, Fragment fragment, Response.Listener listener,
            Response.ErrorListener errorListener, int kind) {
        super(Request.Method.GET, url, listener, errorListener);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data, StandardCharsets.UTF_8);
            String json;
            if (!body.equals("") && !body.equals("[]") && body.contains("{\"status\":false")) {
                json = new JSONObject(body).toString();
            } else {
                JSONArray array = new JSONArray(body);
                array.put(array.length(), new JSONObject(response.headers));
                json = array.toString();
            }
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            Log.i("AppError", e.toString());
            return Response.error(new ParseError(e));
        }
    }
}
