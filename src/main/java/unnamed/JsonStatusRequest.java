/*
 * Volley string request that turns the raw response body into JSON text for the listener. The body
 * is decoded as UTF-8, with missing data treated as empty. An object starting with a false status
 * is passed through. Anything else is parsed as an array, and the response headers are added to
 * it. Both paths return success with a cache entry built from the headers, and any JSON error
 * becomes a ParseError.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonStatusRequest
extends StringRequest {
    // A failed status object is passed on as is; a list gets the response headers appended as its last element.
    @Override
    protected final Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] responseBytes = (byte[]) response.data;
            // A null body is treated the same as an empty one.
            String responseText = responseBytes != null ? new String(responseBytes, Charsets.UTF_8) : null;
            if (responseText == null) {
                responseText = "";
            }
            // The prefix match is exact and case-sensitive, so leading whitespace or a different
            // key order falls through to the array branch.
            if (StringsKt.startsWith(responseText, "{\"status\":false", false)) {
                // The object is parsed and reserialized, so a malformed body fails here as a
                // ParseError.
                String resultText = new JSONObject(responseText).toString();
                Cache.Entry responseData = HttpHeaderParser.parseCacheHeaders(response);
                return Response.success(resultText, responseData);
            }
            // An empty body becomes "[]", so the result is a one-element array holding only the
            // headers, such as [{"Content-Type":"..."}].
            String arrayText = responseText.length() == 0 ? "[]" : responseText;
            JSONArray jsonArray = new JSONArray(arrayText);
            Map headers = (Map) response.headers;
            if (headers == null) {
                headers = MapsKt.emptyMap();
            }
            // The header map becomes one JSONObject of name/value pairs, and no header keeps a
            // null map from failing.
            jsonArray.put(new JSONObject(headers));
            String resultText = jsonArray.toString();
            Cache.Entry responseData = HttpHeaderParser.parseCacheHeaders(response);
            return Response.success(resultText, responseData);
        }
        catch (JSONException jsonException) {
            ParseError parseFailure = new ParseError(jsonException);
            return Response.error(parseFailure);
        }
    }

    /**
     * Takes the error listener before the success listener and swaps them into StringRequest's
     * order.
     */
    public JsonStatusRequest(int method, String url, Response.ErrorListener errorListener, Response.Listener listener) {
        super(method, url, listener, errorListener);
    }
}
