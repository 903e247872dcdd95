/*
 * Handles the JSON reply to a promo-code activation for CartFragment2. The reply goes first to
 * AppUtilsKt.handleApiError, and only when that returns false does the code branch on the "status"
 * key: absent, tested against true, or otherwise. The accepted branch saves the typed code in the
 * static CartFragment2.promoCode and sets promoOpen, while the rejected branch clears both, so
 * every CartFragment2 sees the last handled result.
 */
package app.catalog;

import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.R;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.ui.binding.FilterBinding;

public final class ActivationResponseListener implements Response.Listener {
    public final CartFragment2 fragment;
    /**
     * When true, a rejected code makes the search input focusable in touch mode again and hides
     * amenitiesLayout.
     */
    public final boolean resetInput;
    /**
     * When true, a rejected code's message is shown as a warning unless it is empty or the text
     * "null".
     */
    public final boolean showWarning;

    public ActivationResponseListener(CartFragment2 cartFragment, boolean resetInput, boolean showWarning) {
        this.fragment = cartFragment;
        this.resetInput = resetInput;
        this.showWarning = showWarning;
    }

    @Override
    public final void onResponse(Object response) {
        // This cast sits outside the try, so a response that is not a JSONObject throws
        // ClassCastException instead of showing the toast.
        final JSONObject jsonObject = (JSONObject) response;
        CartFragment2 this$0 = this.fragment;
        boolean z6 = this.resetInput;
        boolean z9 = this.showWarning;
        Intrinsics.g(this$0, "this$0");
        try {
            BaseActivity activity = this$0.requireActivity();
            Intrinsics.d(jsonObject);
            if (!AppUtilsKt.handleApiError(activity, jsonObject, 0)) {
                // With no "status" key, the generic error is shown and action 2 is scheduled after
                // delayMillis, with no cart refresh.
                if (!jsonObject.has("status")) {
                    this$0.showError(null);
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(this$0, 2), this$0.delayMillis);
                    return;
                } else if (Intrinsics.b(jsonObject.get("status"), true)) {
                    // The message is assigned to emptyCartMessage before the "null" check, so a
                    // JSON null (printed as "null" by org.json) is stored but not shown.
                    if (jsonObject.has("message") && !Intrinsics.b(this$0.emptyCartMessage = jsonObject.get("message").toString(), "null")) {
                        this$0.showPromoWarning(this$0.emptyCartMessage);
                    }
                    CartFragment2.promoOpen = true;
                    FilterBinding filterBinding = this$0.binding;
                    Intrinsics.d(filterBinding);
                    CartFragment2.promoCode = filterBinding.searchInput.getText().toString();
                    this$0.showCancelButton();
                    this$0.populateCart();
                    return;
                } else {
                    // Without a "message" key, the previous emptyCartMessage is reused for the
                    // error and the warning below.
                    if (jsonObject.has("message")) {
                        this$0.emptyCartMessage = jsonObject.get("message").toString();
                    }
                    this$0.showError(this$0.emptyCartMessage);
                    FilterBinding filterBinding2 = this$0.binding;
                    Intrinsics.d(filterBinding2);
                    filterBinding2.titleText.setText("Активировать");
                    FilterBinding filterBinding3 = this$0.binding;
                    Intrinsics.d(filterBinding3);
                    filterBinding3.titleText.setTextColor(Color.parseColor("#00A052"));
                    CartFragment2.promoCode = "";
                    CartFragment2.promoOpen = false;
                    if (z6) {
                        FilterBinding filterBinding4 = this$0.binding;
                        Intrinsics.d(filterBinding4);
                        filterBinding4.searchInput.setFocusableInTouchMode(true);
                        FilterBinding filterBinding5 = this$0.binding;
                        Intrinsics.d(filterBinding5);
                        filterBinding5.amenitiesLayout.setVisibility(8);
                    }
                    if (z9 && !Intrinsics.b(this$0.emptyCartMessage, "null") && !Intrinsics.b(this$0.emptyCartMessage, "")) {
                        this$0.showPromoWarning(this$0.emptyCartMessage);
                    }
                    // Action 1 runs on the main looper after delayMillis, so populateCart below
                    // runs first.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(this$0, 1), this$0.delayMillis);
                    this$0.populateCart();
                    return;
                }
            }
            return;
        } catch (Exception e10) {
            // State changed before the failure is not rolled back; only the toast and the log line
            // follow.
            Toast.makeText(this$0.requireContext(), R.string.response_error_message, 1).show();
            Log.e("ExampleAppError", "Request error: " + e10);
        }
    }
}
