/*
 * Sends a JSON object as the body of a Volley POST request, encoded as UTF-8 text with a JSON
 * content type. Each constructor passes method code 1 (Volley's POST) and the builder's url to the
 * parent request and records a mode from 0 to 4 that matches the listener types it was given. The
 * JSON object is kept as given and turned into bytes each time the body is asked for. Mode affects
 * only the failure branch of getBody; the bytes sent and the content type are the same for every
 * mode.
 */
package app.catalog;

import app.core.UrlBuilder;
import com.android.volley.Response;
import app.callbacks2.BannerLoadListener;
import app.callbacks2.UrlStringRequest;
import app.product.ErrorLogger;
import app.helpers.SessionManager;
import network.TextEncoder;
import kotlin.text.Charsets;

import com.obnerix.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import org.json.JSONObject;

public final class JsonPostRequest extends UrlStringRequest {
    /**
     * Set only by the constructors: 0 for the plain listener pair, 1 for the overload with a
     * trailing byte, 2 for the product-list handler, 3 for the banner listener and 4 for the task
     * listener.
     */
    public final int mode;
    /**
     * Turned into bytes on every getBody call, so changes made to this object after construction
     * are what gets sent.
     */
    public final JSONObject body;

    /**
     * The trailing byte only selects this overload, which records mode 1.
     */
    public JsonPostRequest(UrlBuilder urlBuilder, JSONObject jsonObject, Response.Listener productSpheresAdapter, Response.ErrorListener productSpheresAdapter2, byte b) {
        super(1, (String) urlBuilder.url, productSpheresAdapter, productSpheresAdapter2);
        this.mode = 1;
        this.body = jsonObject;
    }

    public JsonPostRequest(UrlBuilder urlBuilder, JSONObject jsonObject, Response.Listener productSpheresAdapter, Response.ErrorListener productSpheresAdapter2) {
        super(1, (String) urlBuilder.url, productSpheresAdapter, productSpheresAdapter2);
        this.mode = 0;
        this.body = jsonObject;
    }

    @Override
    public final byte[] getBody() {
        byte[] bytes = null;
        int currentMode = this.mode;
        JSONObject json = this.body;
        // Modes 0, 1 and 2 share one branch and every other mode takes the default branch; both
        // encode identically and differ only in that the first also hides the session loader when
        // encoding fails.
        switch (currentMode) {
            case 0:
            case 1:
            case 2:
                try {
                    // Keeps the checked handler below valid for the compiler.
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String jsonString = json.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString, "toString(...)");
                    bytes = jsonString.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    return bytes;
                } catch (UnsupportedEncodingException unused) {
                    String tag = MainActivity.tag;
                    SessionManager.getLoader().hide();
                    TextEncoder.encode(json.toString(), "utf-8");
                    return bytes;
                }
            default:
                try {
                    // Keeps the checked handler below valid for the compiler.
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    String jsonString2 = json.toString();
                    Intrinsics.checkNotNullExpressionValue(jsonString2, "toString(...)");
                    bytes = jsonString2.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    return bytes;
                } catch (UnsupportedEncodingException unused2) {
                    TextEncoder.encode(json.toString(), "utf-8");
                    return bytes;
                }
        }
    }

    @Override
    public final String getBodyContentType() {
        // Both branches give the same fixed string, because String.format with an empty argument
        // array leaves text that has no format specifiers unchanged.
        switch (this.mode) {
            case 0:
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
            default:
                return String.format("application/json; charset=utf-8", Arrays.copyOf(new Object[0], 0));
        }
    }

    public JsonPostRequest(UrlBuilder urlBuilder, JSONObject jsonObject, TaskListener taskListener, ErrorLogger errorLogger) {
        super(1, (String) urlBuilder.url, taskListener, errorLogger);
        this.mode = 4;
        this.body = jsonObject;
    }

    public JsonPostRequest(UrlBuilder urlBuilder, JSONObject jsonObject, ProductListResponseHandler2 productListResponseHandler2, Response.ErrorListener errorListener2) {
        super(1, (String) urlBuilder.url, productListResponseHandler2, errorListener2);
        this.mode = 2;
        this.body = jsonObject;
    }

    public JsonPostRequest(UrlBuilder urlBuilder, JSONObject jsonObject, BannerLoadListener bannerLoadListener, ErrorLogger errorLogger) {
        super(1, (String) urlBuilder.url, bannerLoadListener, errorLogger);
        this.mode = 3;
        this.body = jsonObject;
    }
}
