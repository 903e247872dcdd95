package handlers;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of requests whose failure the screen leaves alone: the error is logged under the
 * request's kind (e.g. 23 = the login texts that Splash asks for, 4 to 11 = the settings that
 * MainActivity loads).
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("ObnerixError", kind + ": " + error);
    }
}
