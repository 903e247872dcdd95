/*
 * Receives the result of a payment-status request made for a CartPaymentStatusFragment and turns
 * it into screen state. A network error, or any exception thrown while a response is applied,
 * hides the host activity's loading indicator, logs under "AppError" and calls showError on the
 * fragment. A response that the shared API check does not claim is copied into static fields of
 * CartPaymentStatusFragment. Those fields then drive the title, timer, warning and payment button,
 * followed by a pending order dialog and a socket connection. The fields are static, so every
 * fragment instance shares them and each response overwrites the previous values.
 */
package unnamed;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obnerix.android.MainActivity;

import org.json.JSONObject;

/**
 * Implements both Volley callbacks, so one object can serve as a request's listener and error
 * listener, with all UI work routed to the fragment it was built with.
 */
public final class CartPaymentStatusListener implements Response.ErrorListener, Response.Listener {
    public final CartPaymentStatusFragment host;

    public CartPaymentStatusListener(CartPaymentStatusFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        CartPaymentStatusFragment fragment = this.host;
        FragmentActivity activity = fragment.getActivity();
        // The activity may be missing or of another type; in that case hiding the loading
        // indicator is skipped rather than failing.
        MainActivity loadingHost = null;
        if (activity instanceof MainActivity) {
            loadingHost = (MainActivity) activity;
        }
        if (loadingHost != null) {
            loadingHost.hideLoading();
        }
        Log.i("AppError", requestError.toString());
        fragment.showError();
    }

    @Override
    public void onResponse(Object obj) {
        CartPaymentStatusFragment fragment = this.host;
        // The raw listener type delivers Object, and the cast assumes the request yields a
        // JSONObject.
        JSONObject jSONObject = (JSONObject) obj;
        MainActivity loadingHost = null;
        try {
            // requireActivity throws IllegalStateException when the fragment is detached; because
            // it sits inside the try, that case ends in showError.
            FragmentActivity requireActivity = fragment.requireActivity();
            jSONObject.getClass();
            // When the shared default handler returns true, it has dealt with the response and
            // this method does nothing further.
            if (!AppUtilsKt.handleApiResponseDefaults(requireActivity, jSONObject, 0, fragment.isAdded(), 16)) {
                // Each getClass call on the binding throws NullPointerException if the fragment's
                // binding is null, which sends the response to the catch block.
                CartPaymentStatusBinding cartPaymentStatusBinding = fragment.binding;
                cartPaymentStatusBinding.getClass();
                TextView textView = (TextView) cartPaymentStatusBinding.timerView;
                CartPaymentStatusBinding cartPaymentStatusBinding2 = fragment.binding;
                cartPaymentStatusBinding2.getClass();
                Button button = (Button) cartPaymentStatusBinding2.paymentButton;
                CartPaymentStatusBinding cartPaymentStatusBinding3 = fragment.binding;
                cartPaymentStatusBinding3.getClass();
                TextView textView2 = (TextView) cartPaymentStatusBinding3.titleView;
                CartPaymentStatusBinding cartPaymentStatusBinding4 = fragment.binding;
                cartPaymentStatusBinding4.getClass();
                TextView textView3 = (TextView) cartPaymentStatusBinding4.warningView;
                // Missing keys fall back to defaults: status 0, a fixed default status message,
                // expiry 0 and an empty error text; payment_url becomes null when absent.
                CartPaymentStatusFragment.statusCode = jSONObject.optInt("status", 0);
                String optString = jSONObject.optString("statusMessage", "Ожидает оплату");
                optString.getClass();
                CartPaymentStatusFragment.statusText = optString;
                CartPaymentStatusFragment.expiresAtSeconds = jSONObject.optLong("expiredAt");
                String optString2 = jSONObject.optString("errorMessage", "");
                optString2.getClass();
                CartPaymentStatusFragment.paymentDescription = optString2;
                CartPaymentStatusFragment.paymentLink = AppUtilsKt.optStringOrNull(jSONObject, "payment_url");
                // An empty status text keeps whatever title is already shown.
                if (!CartPaymentStatusFragment.statusText.equals("")) {
                    textView2.setText(CartPaymentStatusFragment.statusText);
                }
                // A zero expiry hides both the timer and the button, but the payment-link check
                // below runs later. For example, expiredAt 0 with a non-empty payment_url hides
                // the button here and makes it visible again there.
                if (CartPaymentStatusFragment.expiresAtSeconds != 0) {
                    fragment.startTimer();
                } else {
                    textView.setVisibility(8);
                    button.setVisibility(8);
                }
                // The warning is reset on every response, so an earlier errorMessage does not
                // linger once a response arrives with an empty one.
                if (!CartPaymentStatusFragment.paymentDescription.equals("")) {
                    textView3.setText(CartPaymentStatusFragment.paymentDescription);
                    textView3.setVisibility(0);
                } else {
                    textView3.setVisibility(8);
                }
                String str = CartPaymentStatusFragment.paymentLink;
                // A null or an empty link both hide the button; any other value shows it and
                // attaches the click listener built with this fragment and 1.
                if (str == null || str.equals("")) {
                    button.setVisibility(8);
                } else {
                    button.setVisibility(0);
                    button.setOnClickListener(new ButtonClickListener3(fragment, 1));
                }
                FragmentActivity activity = fragment.getActivity();
                MainActivity mainHost = null;
                if (activity instanceof MainActivity) {
                    mainHost = (MainActivity) activity;
                }
                if (mainHost != null) {
                    mainHost.hideLoading();
                }
                // The pending order number opens the web view dialog once, then is cleared so
                // later status responses do not reopen it.
                String str2 = CartPaymentStatusFragment.lastOrderNumber;
                if (str2 != null) {
                    fragment.showWebViewDialog(str2);
                    CartPaymentStatusFragment.lastOrderNumber = null;
                }
                // A socket connection is opened only when AppConstants holds a non-empty link.
                String str3 = AppConstants.socketLink;
                if (str3 != null && !str3.equals("")) {
                    fragment.connectSocket();
                }
            }
        } catch (Exception e) {
            // Any exception from the block above gets the same handling as a network error.
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 instanceof MainActivity) {
                loadingHost = (MainActivity) activity2;
            }
            if (loadingHost != null) {
                loadingHost.hideLoading();
            }
            Log.i("AppError", e.toString());
            fragment.showError();
        }
    }
}
