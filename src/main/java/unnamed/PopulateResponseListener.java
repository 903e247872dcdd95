package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONArray;

import app.helpers.AppUtilsKt;

/**
 * The booking screen's cart/populate answer (CartBookingFragment.populateCart): a JSON array of
 * positions that is merged into the cart (applyPopulateResponse), after which the cart is drawn
 * again (renderCart). skipCostGate goes to applyPopulateResponse, keepSubmitButton to renderCart.
 */
public final class PopulateResponseListener implements Response.Listener {
    public final CartBookingFragment fragment;
    public final boolean skipCostGate;
    public final boolean keepSubmitButton;
    public final int kind;

    public PopulateResponseListener(CartBookingFragment fragment, boolean skipCostGate, boolean keepSubmitButton, int kind) {
        this.fragment = fragment;
        this.skipCostGate = skipCostGate;
        this.keepSubmitButton = keepSubmitButton;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        FragmentActivity host = fragment.getActivity();
        MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (host == null) {
            return;
        }
        try {
            if (!AppUtilsKt.handleApiError(host, body, 1)) {
                fragment.applyPopulateResponse(new JSONArray(body), skipCostGate);
                fragment.renderCart(keepSubmitButton);
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }
}
