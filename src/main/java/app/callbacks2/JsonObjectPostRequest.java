package app.callbacks2;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JsonPostRequest whose listeners read the answer as a JSONObject (the cart's handlers): an
 * answer that is a JSON object arrives as one; any other answer (a JSON array, plain text) as the
 * string.
 */
public class JsonObjectPostRequest extends JsonPostRequest {

    @SuppressWarnings("rawtypes")
    private final Response.Listener answerListener;

    @SuppressWarnings("rawtypes")
    public JsonObjectPostRequest(int method, String url, JSONObject body, Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.answerListener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(String response) {
        Object answer = response;
        if (response != null && response.trim().startsWith("{")) {
            try {
                answer = new JSONObject(response);
            } catch (JSONException e) {
                answer = response;
            }
        }
        if (answerListener != null && !isCanceled()) {
            answerListener.onResponse(answer);
        }
    }
}
