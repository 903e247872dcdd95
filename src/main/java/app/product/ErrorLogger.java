package app.product;

import android.util.Log;

import com.obnerix.android.MainActivity;

import app.callbacks.ErrorCallback;

import app.network.ErrorListener;
import app.network.RequestError;

import app.helpers.SessionManager;

/**
 * Error-only listener; kind selects the log tag. Only kind 1 also flushes the tracker, and no kind
 * shows an error screen.
 */
public final class ErrorLogger implements ErrorListener, ErrorCallback {

    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    @Override // ErrorListener
    public void onError(RequestError requestError) {
        switch (this.kind) {
            case 0:
                String str = ProductFragment.productId;
                Log.i("AppError 9", requestError.toString());
                return;
            case 1:
                String str2 = ProductFragment.productId;
                Log.i("AppError 16", requestError.toString());
                String str3 = MainActivity.searchText;
                SessionManager.getTracker().flush();
                return;
            // Kind 2 and any unlisted kind share the plain "AppError" tag.
            case 2:
            default:
                Log.i("AppError", requestError.toString());
                return;
        }
    }
}
