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

/**
 * Kinds of JsonPostRequest that nothing in this version creates: modes 1 and 2 (their
 * constructors, which nothing calls, and their body and content-type cases) name ResponseHandler
 * and PromoResponseHandler, the cart response handlers of another version of the app (they read
 * CartFragment4 members that this version doesn't have). Moved verbatim out of JsonPostRequest;
 * left out of the build (README).
 */
final class JsonPostRequestOtherVersionKinds {
    void kind2ContentType() {
        switch (mode) {
            case 2:
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        }
    }
    void kind2Body() {
        switch (mode) {
            case 2:
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String json = this.body.toString();
                    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                    return bytes;
                } catch (UnsupportedEncodingException e) {
                    Object host = ((CartFragment4) listener).getActivity();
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
    void kind1ContentType() {
        switch (mode) {
            case 1:
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        }
    }
    void kind1Body() {
        switch (mode) {
            case 1:
                try {
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String json = this.body.toString();
                    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                    return bytes;
                } catch (UnsupportedEncodingException e) {
                    Object host = ((CartBookingFragment) listener).getActivity();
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
    static final class JsonPostRequest extends com.android.volley.toolbox.StringRequest {
    public JsonPostRequest(Ref.ObjectRef url, JSONObject body, CartFragment4 listener, PromoResponseHandler responseListener, PromoResponseHandler error) {
        super(1, (String)url.element, responseListener, error);
        mode = 2;
        this.body = body;
        this.listener = listener;
    }

    public JsonPostRequest(Ref.ObjectRef url, JSONObject body, CartBookingFragment listener, ResponseHandler responseListener, Response.ErrorListener errorListener) {
        super(1, (String)url.element, responseListener, errorListener);
        mode = 1;
        this.body = body;
        this.listener = listener;
    }

    }
}
