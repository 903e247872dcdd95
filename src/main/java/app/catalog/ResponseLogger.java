/*
 * Volley and Play services task callback whose error and failure handlers switch on the integer
 * type given at construction. Most Volley error types only log the error under a tag. Types 8, 9,
 * 16, 21, 28 and the default also hide the shared loader from SessionManager, and type 5 sets
 * AppConstants.loadFailed. onResponse ignores the reply, and onCanceled logs the same line
 * whatever the type.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.os.Bundle;
import android.util.Log;

import app.account.NotificationsHistoryFragment;
import app.account.VirtualCardFragment;
import unnamed.AppConstants;
import app.helpers.SessionManager;
import app.product.ProductFragment;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

// One callback class for many call sites; the type selects the behaviour.
public final class ResponseLogger implements Response.ErrorListener, OnCanceledListener, OnFailureListener, Response.Listener {
    /**
     * The error switch handles 0 to 5, 8 to 17, 19 to 21 and 28. Any other value, including 6, 7,
     * 18 and 22 to 27, takes its default branch.
     */
    public final int type;

    public ResponseLogger(int type) {
        this.type = type;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.type) {
            // Types 0 and 3 log at error level with a "Request error:" prefix. The other types log
            // at info level.
            case 0:
                Log.e("ExampleAppError", "Request error: " + error);
                return;
            case 1:
                Log.i("ExampleAppError", error.toString());
                return;
            case 2:
                Log.i("ExampleAppError", error.toString());
                return;
            case 3:
                Log.e("ExampleAppError", "Request error: " + error);
                return;
            case 4:
                ArrayList orders3 = CartFragment3.cartItems;
                Log.i("ExampleAppError", error.toString());
                return;
            case 5:
                Log.i("ExampleAppError20", error.toString());
                // This class only ever sets the flag to true and never clears it.
                AppConstants.loadFailed = true;
                return;
            case 8:
                Log.i("ExampleAppError22", error.toString());
                String orders2 = MainActivity.currentSection;
                // Volley calls only the error listener on failure, so the types that hide the
                // loader do it here after logging, or the indicator would stay up.
                SessionManager.getLoader().hide();
                return;
            case 9:
                String orders4 = SearchFragment.searchQuery;
                String orders3x = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                Log.i("ExampleAppError6", error.toString());
                return;
            case 10:
                Log.i("ExampleAppError", error.toString());
                return;
            case 11:
                String orders5 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError", error.toString());
                return;
            case 12:
                String orders6 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError9", error.toString());
                return;
            case 13:
                String orders7 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError", error.toString());
                return;
            case 14:
                String orders8 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError17", error.toString());
                return;
            case 15:
                String orders9 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError19", error.toString());
                return;
            case 16:
                String orders10 = VirtualCardFragment.pendingDialogTitle;
                Log.i("ExampleAppError15", error.toString());
                String orders8x = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                return;
            case 17:
                Log.i("ExampleAppError", error.toString());
                return;
            case 19:
                Log.i("ExampleAppError2", error.toString());
                return;
            case 20:
                Bundle orders11 = NotificationsHistoryFragment.savedState;
                Log.i("ExampleAppError", error.toString());
                Log.d("Post error", "Ошибка при запросе");
                return;
            case 21:
                Log.i("ExampleAppError", error.toString());
                String orders12 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                return;
            case 28:
                String orders = ProductFragment.productId;
                Log.i("ExampleAppError 14", error.toString());
                String orders13 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                return;
            // The default branch also hides the loader, so any unlisted type gets that behaviour.
            default:
                String productId = ProductFragment.productId;
                Log.i("ExampleAppError 19", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Nothing happens beyond the cast for any type. A reply that is not a JSONObject would
        // throw ClassCastException.
        JSONObject toString = (JSONObject) response;
    }

    @Override
    public final void onCanceled() {
        // The same canceled message is logged whatever the type.
        Log.i("ExampleAppError17", "Update check canceled");
    }

    @Override
    public final void onFailure(Exception e10) {
        // Only type 7 has its own failure message. Every other type, including those used for
        // Volley errors, logs the default text.
        switch (this.type) {
            case 7:
                Log.i("ExampleAppError", "Update check failed");
                return;
            default:
                Log.e("ExampleAppError", "Вызов подсказки с номерами телефонов не удался");
                return;
        }
    }
}
