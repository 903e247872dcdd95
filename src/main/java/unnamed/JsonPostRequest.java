/*
 * Volley POST request that sends a JSONObject as a UTF-8 JSON body and hands results to the
 * supplied response and error listeners. Two constructors take the URL from a Kotlin ObjectRef and
 * record a mode plus the fragment that created the request. getBody serialises the body with
 * toString and encodes it as UTF-8, and getBodyContentType reports application/json with a utf-8
 * charset. Both switches give the same result for every mode.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import app.catalog.CartFragment4;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import java.nio.charset.StandardCharsets;
import com.obnerix.android.MainActivity;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONObject;
import com.android.volley.Request;

public final class JsonPostRequest extends StringRequest {
    /**
     * The CartBookingAfterAuthFragment constructor sets this to 0 and the SearchSubCatalogFragment
     * one sets it to 3; neither getBody nor getBodyContentType behaves differently between the
     * two.
     */
    public final int mode;
    public final JSONObject body;
    /**
     * Read only on the encoding-failure path, to find a hosting MainActivity and hide its loading
     * indicator.
     */
    public final BaseFragment listener;

    public JsonPostRequest(Ref.ObjectRef url, JSONObject body, CartBookingAfterAuthFragment listener, CartCallback responseListener, CartCallback errorListener) {
        // url.element is read and cast to String here, so the ref must already hold the final URL;
        // later changes to the ref do not reach this request.
        super(Request.Method.POST, (String)url.element, responseListener, errorListener);
        mode = 0;
        this.body = body;
        this.listener = listener;
    }

    public JsonPostRequest(Ref.ObjectRef url, JSONObject body, SearchSubCatalogFragment fragment, ResponseListenerC responseListener, ResponseListenerC errorListener) {
        super(Request.Method.POST, (String)url.element, responseListener, errorListener);
        mode = 3;
        this.body = body;
        this.listener = fragment;
    }

    @Override
    public final byte[] getBody() {
        MainActivity mainActivity;
        switch (mode) {
            case 0:
                try {
                    // getBytes(Charset) declares no checked exception; this keeps the catch legal
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String json = this.body.toString();
                    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                    return bytes;
                } catch (UnsupportedEncodingException e) {
                    Object host = listener.getActivity();
                    mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    String json = this.body.toString();
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", json, "utf-8");
                    return null;
                }
            // Mode 3 and any other value take this branch, which repeats case 0 step for step.
            default:
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String json = this.body.toString();
                    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                    return bytes;
                } catch (UnsupportedEncodingException e) {
                    Object host = listener.getActivity();
                    mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }
                    String json = this.body.toString();
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", json, "utf-8");
                    return null;
                }
        }
    }

    @Override
    public final String getBodyContentType() {
        switch (mode) {
            case 0:
                // The format string has no placeholders and the argument array is empty, so the
                // literal text is returned unchanged.
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
            default:
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        }
    }
}
