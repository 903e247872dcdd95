/*
 * Sends the cart's JSON body as a Volley POST to a URL taken from a Kotlin Ref, and routes
 * responses to one of two listener types. The constructor chosen fixes mode: 0 for
 * ResponseHandler2, 1 for ResponseDispatcher. Both modes read owner.requestBody only when Volley
 * asks for the body, so the bytes reflect the owner's state at send time, not at construction.
 */
package unnamed;
import kotlin.jvm.internal.Ref;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import java.nio.charset.StandardCharsets;
import app.catalog.CartFragment4;


import androidx.fragment.app.FragmentActivity;
import com.obnerix.android.MainActivity;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class JsonPostRequest2 extends StringRequest {
    public final int mode;
    public final CartFragment4 owner;

    public JsonPostRequest2(Ref.ObjectRef url, CartFragment4 owner, ResponseHandler2 listener, PromoResponseHandler errorListener) {
        // Method 1 is Volley's POST. url.element is read once here, so later changes to the Ref do
        // not alter this request.
        super(1, (String) url.element, listener, errorListener);
        mode = 0;
        this.owner = owner;
    }

    public JsonPostRequest2(Ref.ObjectRef url, CartFragment4 owner, ResponseDispatcher listener, PromoResponseHandler errorListener) {
        super(1, (String) url.element, listener, errorListener);
        mode = 1;

        this.owner = owner;
    }


    @Override
    public final String getBodyContentType() {
        switch (mode) {
            case 0:
                // String.format with no arguments returns the pattern unchanged, so both modes
                // report the same JSON content type.
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
            default:
        }

        return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
    }


    @Override
    public final byte[] getBody() {
        // Both modes send the same body. Only mode 0 also clears owner.populating on the
        // error path.
        switch (mode) {

            case 0:
                try {
                    // Keeps the checked catch clause legal; getBytes(Charset) never throws it
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    // The body is serialized through toString at the moment Volley builds the
                    // request, and encoded as UTF-8 to match the charset in getBodyContentType.
                    String positionsJson = owner.requestBody.toString();
                    return positionsJson.getBytes(StandardCharsets.UTF_8);
                } catch (UnsupportedEncodingException encodingError) {
                    MainActivity mainActivity = null;
                    // Only a MainActivity host has a loading indicator to hide; any other host, or
                    // none, skips that step.
                    FragmentActivity hostActivity = owner.getHostActivity();
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    }

                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }

                    owner.populating = false;
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", owner.requestBody.toString(), "utf-8");
                }
                // Reached only after the catch block; returning null supplies no body bytes.
                return null;

            default:
        }

        try {
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            String jsonString = owner.requestBody.toString();
            return jsonString.getBytes(StandardCharsets.UTF_8);
        } catch (UnsupportedEncodingException ex) {
            // Same host check as in mode 0: the loading indicator is hidden only when the host is
            // a MainActivity.
            FragmentActivity host = owner.getHostActivity();
            MainActivity mainActivity;
            if (host instanceof MainActivity) {
                mainActivity = (MainActivity) host;
            } else {
                mainActivity = null;
            }


            if (mainActivity != null) {
                mainActivity.hideLoading();
            }

            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", owner.requestBody.toString(), "utf-8");
        }
        return null;
    }

}
