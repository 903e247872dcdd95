/*
 * Handles results of Volley requests in one class, with behaviour chosen by which interface method
 * runs. onResponse parses a response body and may record a count in static fields. onSuccess saves
 * the retainProxy flag to preferences. onErrorResponse hides loading and, when the flag is set,
 * navigates to the main fragment.
 */
package unnamed;
import app.catalog.CartFragment4;


import com.android.volley.Response;
import app.cart.ProductAdapter;
import app.helpers.AppUtilsKt;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONObject;

/**
 * One class serves several callbacks, and target's type depends on which one runs. It is a
 * FragmentActivity for onResponse and a Context for onSuccess. For errors it is a CartFragment when
 * kind is 0 and a MainActivity otherwise.
 */
public final class RequestCallback implements Response.Listener, SuccessCallback, Response.ErrorListener {
    public final int kind;
    public final Object target;
    public final boolean retainProxy;

    public RequestCallback(Object target, boolean retainProxy, int kind) {
        this.kind = kind;
        this.target = target;
        this.retainProxy = retainProxy;
    }

    @Override
    public void onResponse(Object response) {
        FragmentActivity host = (FragmentActivity) this.target;
        boolean retainProxy = this.retainProxy;
        String body = (String) response;
        try {
            // Only when fetchLocations returns false is the body parsed here as JSON.
            if (!AppUtilsKt.fetchLocations(host, body, 1, retainProxy, 16)) {
                JSONObject json = new JSONObject(body);
                String count = json.getString("count");
                // count is read as a string and parsed, so {"count":"12"} sets both statics to 12,
                // a negative value is ignored, and a non-numeric value throws
                // NumberFormatException.
                int offset = Integer.parseInt(count);
                if (offset >= 0) {
                    ProductAdapter.bannerCount = offset;
                    AppConstants.currentPage = offset;
                }
            }
        } catch (Exception e) {
            // Any parse failure is logged and swallowed, so a bad body never escapes the listener.
            Log.i("AgroAppError", e.toString());
        }
    }

    @Override
    public void onSuccess(Object response) {
        Context context = (Context) this.target;
        SharedPreferences.Editor edit = PrefsHelper.getPreferences(context).edit();
        // apply() saves the flag in memory at once and writes it to disk in the background.
        edit.putBoolean("proxy_retention", retainProxy);
        edit.apply();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int kind = this.kind;
            // The cast runs whatever kind is, so target must be a MainActivity here or a
            // ClassCastException is thrown.
            MainActivity activity = (MainActivity) this.target;
            boolean isProductRequest = this.retainProxy;
            String productsResponse = MainActivity.currentSection;
            activity.hideLoading();
            Log.i("AgroAppError", error.toString());
            // The boolean passed at construction decides whether a failed request also sets the
            // static flag and replaces the screen with a new MainFragment.
            if (isProductRequest) {
                MainActivity.mainFragmentRequested = true;
                activity.navigateTo(new MainFragment(), "MainFragment");
            }
    }
}
