package network;

import com.android.volley.VolleyLog;

/** Reports a request body that could not be encoded in the given charset (Volley's log). */
public final class TextEncoder {

    private TextEncoder() {
    }

    public static void encode(String text, String charset) {
        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", text, charset);
    }
}
