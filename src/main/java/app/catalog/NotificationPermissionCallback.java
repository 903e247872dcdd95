/*
 * Serves the cart fragment both as a permission-result callback and as a Volley error listener.
 * onResult unboxes the result as a Boolean. If permission was granted, it refreshes the device
 * token under the "cartBookingAfterAuth" label; otherwise it only logs. onErrorResponse hides the
 * shared loader, logs the error and, when a host activity exists, shows a toast.
 */
package app.catalog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.Toast;

import app.helpers.AppUtils;
import app.helpers.SessionManager;
import app.result.PermissionCallback;

public final class NotificationPermissionCallback implements PermissionCallback, Response.ErrorListener {
    public final CartFragment fragment;

    public NotificationPermissionCallback(CartFragment cartFragment) {
        fragment = cartFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CartFragment cartFragment = this.fragment;
        SessionManager.getLoader().hide();
        Log.e("ShopApp", "Request error: " + error);
        // requireContext throws IllegalStateException for a fragment without a host, so the toast
        // is skipped when getHostActivity returns null.
        if (cartFragment.getHostActivity() != null) {
            // 2131886324: generic error message string resource
            Toast.makeText(cartFragment.requireContext(), 2131886324, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResult(Object result) {
        // The cast and unboxing throw if the result is not a Boolean or is null.
        boolean granted = (Boolean) result;
        CartFragment cartFragment = this.fragment;
        if (granted) {
            // One log line records each outcome: granted here, denied in the else branch.
            Log.i("ShopApp", "Разрешение на уведомления получено");
            AppUtils.refreshDeviceToken(cartFragment.getBaseActivity(), "cartBookingAfterAuth", false);
        } else {
            Log.i("ShopApp", "Разрешение на уведомления не получено");
        }
    }
}
