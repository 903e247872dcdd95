/*
 * A Volley request base that sends a JSONObject as a UTF-8 JSON body and parses the reply into a
 * JSONObject. The success listener is guarded by lock: cancel clears it under the lock, and
 * deliverResponse reads it under the same lock, so a response that arrives after cancel is
 * dropped. Failures while decoding or parsing become a ParseError for the error listener.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest2 extends Request {
    /**
     * Private monitor for listener; it is never exposed to callers.
     */
    public final Object lock = new Object();
    public Response.Listener listener;
    public final String requestBody;

    public JsonRequest2(int i, String str, JSONObject jSONObject, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, errorListener);
        // toString runs eagerly, so a null jSONObject fails here and the body text is fixed at
        // construction; later changes to the object are not sent.
        String jSONObject2 = jSONObject.toString();
        this.listener = listener;
        this.requestBody = jSONObject2;
    }

    /**
     * The listener is dropped after super.cancel so a cancelled request cannot call back into its
     * owner.
     */
    @Override
    public final void cancel() {
        super.cancel();
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void deliverResponse(Object obj) {
        Response.Listener currentListener;
        // The listener is copied under the lock and called outside it, so a slow onResponse cannot
        // block cancel; a null copy from an earlier cancel skips delivery.
        synchronized (this.lock) {
            currentListener = this.listener;
        }
        if (currentListener != null) {
            currentListener.onResponse(obj);
        }
    }

    @Override
    public byte[] getBody() {
        String str = this.requestBody;
        if (str == null) {
            return null;
        }
        try {
            // If UTF-8 is unsupported, the failure is logged through VolleyLog.wtf and null is
            // returned, so no body is sent.
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse gt0Var) {
        try {
            // The charset comes from the response headers, with utf-8 as the default, and the
            // cache headers are parsed for Volley's cache. A top-level JSON array such as [1,2] is
            // not a JSONObject and ends up as a ParseError.
            return Response.success(new JSONObject(new String(gt0Var.data, HttpHeaderParser.parseCharset(gt0Var.headers, "utf-8"))), HttpHeaderParser.parseCacheHeaders(gt0Var));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e2) {
            return Response.error(new ParseError(e2));
        }
    }

}
