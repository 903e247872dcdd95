/*
 * Volley error callback that logs the failed request. The constructor's kind picks the log tag,
 * and kind 1 also hides the shared loader; every kind other than 0 and 1, including 2, uses the
 * plain "AppError" tag.
 */
package app.product;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;

import com.obnerix.android.MainActivity;



import app.helpers.SessionManager;

public final class ErrorLogger implements Response.ErrorListener {

    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError requestError) {
        switch (this.kind) {
            case 0:
                String str = ProductFragment.productId;
                Log.i("AppError 9", requestError.toString());
                return;
            case 1:
                String str2 = ProductFragment.productId;
                Log.i("AppError 16", requestError.toString());
                String str3 = MainActivity.currentSection;
                // Only kind 1 hides the loader, so for the other kinds whatever shows it for the
                // request must hide it elsewhere.
                SessionManager.getLoader().hide();
                return;
            case 2:
            default:
                Log.i("AppError", requestError.toString());
                return;
        }
    }
}
