package app.catalog;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

/**
 * Answer of the promocode check (v2/promocode/check-promocode-post) that CartFragment4.postCartRequest
 * sends. An accepted code opens the promo (promoOpen), so the repricing sends it; a refused one resets
 * the button, the code and the flag. load: the input is made editable again after a refused code, and
 * the cart is repopulated when the answer has no status; store: a refused code's message is also shown
 * in the warning dialog.
 */
public final class CartViewHolder implements Response.Listener<JSONObject> {
    public final CartFragment4 fragment;
    public final boolean load;
    public final boolean store;

    public CartViewHolder(CartFragment4 fragment, boolean load, boolean store) {
        this.fragment = fragment;
        this.load = load;
        this.store = store;
    }

    @Override
    public void onResponse(JSONObject object) {
        CartFragment4 fragment = this.fragment;
        try {
            SessionManager.getLoader().hide();
            if (AppUtilsKt.handleApiError(fragment.requireActivity(), object, 0)) {
                return;
            }
            if (!object.has("status")) {
                fragment.showError(null);
                if (load) {
                    fragment.populateCart();
                }
                return;
            }
            String hint = object.has("message") ? object.get("message").toString() : null;
            if (object.optBoolean("status")) {
                if (hint != null && !"null".equals(hint)) {
                    fragment.showPromoWarning(hint);
                }
                CartFragment4.isPromoApplied = CartFragment4.promoOpen = true;
                CartFragment4.promoCode = fragment.binding.searchInput.getText().toString();
                fragment.showCancelButton();
            } else {
                fragment.showError(hint);
                fragment.binding.titleText.setText("Активировать");
                fragment.binding.titleText.setTextColor(Color.parseColor("#00A052"));
                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;
                if (load) {
                    fragment.binding.searchInput.setFocusableInTouchMode(true);
                }
                if (store && hint != null && !"null".equals(hint) && !"".equals(hint)) {
                    fragment.showPromoWarning(hint);
                }
                // The refusal's text goes again after the delay, as the empty field's does.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(fragment, 1), fragment.getDialogDelayMs());
            }
            fragment.populateCart();
        } catch (Exception e) {
            Log.e("ShopError", "Request error: " + e);
        }
    }
}
