/*
 * Volley success listener for two cart screens, chosen by the kind passed to the constructor. Kind
 * 0 handles a cart-booking response: it parses a JSON array of cart items and stores the active
 * ones in CartBookingMainFragment.cartItems. It then either goes on with the booking or shows a
 * warning toast and returns to CartFragment4. Any other kind handles a promo-code reply for
 * CartFragment4: it updates the promo widgets and static promo state and reloads the cart. Both
 * paths hide MainActivity's loading indicator first. An exception leads to an error toast and a
 * log entry.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;


import com.android.volley.Response;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler implements Response.Listener {
    public final int switching_field;
    public final BaseFragment fragment;
    /**
     * For kind 0 this flag is passed to applyPopulateResponse and decides whether the order is
     * submitted. For the promo kind it is passed to loadCart and also gates re-enabling the promo
     * input and reloading after a failure.
     */
    public final boolean showErrors;
    /**
     * For kind 0 it decides whether the cart is rendered again. For the promo kind it allows the
     * warning dialog after a rejected code.
     */
    public final boolean refresh;

    public ResponseHandler(BaseFragment fragment, boolean showErrors, boolean refresh, int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
        this.showErrors = showErrors;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(Object result) {
        int kind = this.switching_field;
        MainActivity activity = null;
        boolean refresh = this.refresh;
        boolean showErrors = this.showErrors;
        BaseFragment fragment = this.fragment;

        switch (kind) {
            case 0: {
                CartBookingFragment booking = (CartBookingFragment) fragment;
                String response = (String) result;

                try {
                    // Loading is hidden before the response is checked, so it is hidden even when
                    // handleApiResponseDefaults takes the body.
                    FragmentActivity host = booking.getHostActivity();
                    MainActivity mainActivity;
                    if (host instanceof MainActivity) {
                        mainActivity = (MainActivity) host;
                    } else {
                        mainActivity = null;
                    }

                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }

                    FragmentActivity requiredHost = booking.requireHostActivity();
                    if (!AppUtils.handleApiResponseDefaults(requiredHost, response, 1, booking.isAttached(), 16)) {
                        JSONArray array = new JSONArray(response);
                        // An empty array calls returnToCart, but processing goes on below with the
                        // same array.
                        if (array.length() == 0) {
                            booking.returnToCart();
                        }

                        int selectedTab = CartBookingMainFragment.selectedTab;
                        Context context = booking.requireHostContext();
                        FragmentActivity currentHost = booking.getHostActivity();
                        // The filtered list is stored in the static cartItems before the emptiness
                        // check, so the field holds the new list even when it is empty.
                        if ((CartBookingMainFragment.cartItems = AppUtils.filterActiveOrders(AppUtils.parseCartItems(array, context,
                                currentHost instanceof MainActivity ? (MainActivity) currentHost : null, null, true))).isEmpty()) {
                            booking.returnToCart();
                        }

                        booking.applyPopulateResponse(array, showErrors);
                        boolean quantityChanged = booking.hasQuantityChanged;
                        // The booking goes on only when hasQuantityChanged is set and neither
                        // priceChanged nor the static reloadPending is. Any other combination
                        // shows one toast and leaves for the cart.
                        if (quantityChanged && !booking.priceChanged && !CartBookingFragment.reloadPending) {
                            if (refresh) {
                                booking.renderCart(true);
                            }

                            if (showErrors) {
                                booking.submitOrder();
                            }
                        } else {
                            // The toasts are checked in order: hasQuantityChanged unset first,
                            // then priceChanged, else the pending reload. The pending reload is
                            // cleared, so a later response can take the branch that continues.
                            // Duration 1 is Toast.LENGTH_LONG.
                            if (!quantityChanged) {
                                AppUtils.resetSearchState();
                                Toast.makeText(booking.getHostContext(),
                                        "\u0422\u043e\u0432\u0430\u0440\u043e\u0432 \u043d\u0435\u0442 \u0432 \u043d\u0430\u043b\u0438\u0447\u0438\u0438. \u0414\u043e\u0431\u0430\u0432\u044c\u0442\u0435 \u0445\u043e\u0442\u044f \u0431\u044b \u043e\u0434\u0438\u043d \u0442\u043e\u0432\u0430\u0440 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0443",
                                        1).show();
                            } else if (booking.priceChanged) {
                                Toast.makeText(booking.getHostContext(),
                                        "\u0418\u0437\u043c\u0435\u043d\u0438\u043b\u0430\u0441\u044c \u0446\u0435\u043d\u0430 \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u043b\u0438 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u0438\u0445 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0435",
                                        1).show();
                            } else {
                                CartBookingFragment.reloadPending = false;
                                Toast.makeText(booking.getHostContext(),
                                        "\u0418\u0437\u043c\u0435\u043d\u0438\u043b\u043e\u0441\u044c \u043a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043e\u0434\u043d\u043e\u0433\u043e \u0438\u043b\u0438 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u0438\u0445 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0435",
                                        1).show();
                            }

                            // back to the cart screen
                            FragmentManager manager = booking.requireHostActivity().getHostFragmentManager();
                            // CartFragment4 replaces content_wrapper, and adding the transaction
                            // to the back stack lets Back reverse the swap.
                            FragmentTransaction transaction = manager.beginTransaction();
                            transaction.setTransition(4097);
                            transaction.replace(R.id.content_wrapper, new CartFragment4(), null);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    }
                } catch (Exception e) {
                    FragmentActivity host = booking.getHostActivity();
                    if (host instanceof MainActivity) {
                        activity = (MainActivity) host;
                    }

                    if (activity != null) {
                        activity.hideLoading();
                    }

                    // The error toast is skipped when there is no host activity.
                    if (booking.getHostActivity() != null) {
                        Toast.makeText(booking.requireHostContext(), R.string.error_request_message, 1).show();
                    }

                    Log.e("AppError3", "Request error: " + e);
                }
                return;
            }
            default: {
                CartFragment4 cart = (CartFragment4) fragment;
                JSONObject object = (JSONObject) result;
                String promoCodeApplyHint = CartFragment4.promoCode;

                try {
                    FragmentActivity host = cart.getHostActivity();
                    // dialogDismissDelay is how long, in milliseconds, the CartRunnable posts
                    // below wait on the main looper.
                    long delay = cart.dialogDismissDelay;
                    MainActivity mainActivity;
                    if (host instanceof MainActivity) {
                        mainActivity = (MainActivity) host;
                    } else {
                        mainActivity = null;
                    }

                    if (mainActivity != null) {
                        mainActivity.hideLoading();
                    }

                    FragmentActivity requiredHost = cart.requireHostActivity();
                    // A true result means the error response has been dealt with, and no promo
                    // state changes.
                    if (!AppUtils.handleErrorResponse(requiredHost, object, 0, cart.isAttached(), 16)) {
                        if (object.has("status")) {
                            if (object.optBoolean("status")) {
                                if (object.has("message")) {
                                    // JSONObject.get returns JSONObject.NULL for a JSON null, and
                                    // its toString is "null"; this is why the hint is compared
                                    // with "null".
                                    cart.promoHint = object.get("message").toString();
                                    if (!Intrinsics.areEqual(cart.promoHint, "null")) {
                                        cart.showWarningDialog(cart.promoHint);
                                    }
                                }

                                // On acceptance, the static isPromoApplied and promoCode are set
                                // from the input text before the cart reloads.
                                CartFragment4.isPromoApplied = true;
                                CartSortFragment binding = cart.binding;
                                CartFragment4.promoCode = binding.promoInput.getText().toString();
                                cart.showPromoCancel();
                                cart.loadCart(showErrors);
                            } else {
                                // On rejection without a message, the previous promoHint is kept
                                // and shown.
                                if (object.has("message")) {
                                    cart.promoHint = object.get("message").toString();
                                }

                                cart.showPromoAttention(cart.promoHint);
                                CartSortFragment binding = cart.binding;
                                binding.promoLabel.setText("");
                                CartSortFragment binding1 = cart.binding;
                                binding1.promoLabel.setTextColor(cart.requireHostContext().getColor(R.color.colorMainTheme));
                                KeyboardUtils.hideKeyboard();
                                if (showErrors) {
                                    CartSortFragment binding2 = cart.binding;
                                    binding2.promoInput.setFocusableInTouchMode(true);
                                    CartSortFragment binding3 = cart.binding;
                                    // 8 is View.GONE, so the overlay is hidden while the input
                                    // becomes focusable again.
                                    binding3.promoOverlay.setVisibility(8);
                                }

                                // The warning dialog appears only when refresh is set and the hint
                                // is neither "null" nor empty.
                                if (refresh && !Intrinsics.areEqual(cart.promoHint, "null") && !Intrinsics.areEqual(cart.promoHint, "")) {
                                    cart.showWarningDialog(cart.promoHint);
                                }

                                // CartRunnable kind 0 waits the delay on the main thread, while
                                // the cart reload starts at once.
                                new Handler(Looper.getMainLooper()).postDelayed(new CartRunnable(cart, 0), delay);
                                cart.loadCart(showErrors);
                            }
                        } else {
                            // A reply without status shows the attention state with no text and
                            // schedules CartRunnable kind 1. The cart reloads only when showErrors
                            // is set.
                            cart.showPromoAttention(null);
                            new Handler(Looper.getMainLooper()).postDelayed(new CartRunnable(cart, 1), delay);
                            if (showErrors) {
                                cart.loadCart(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    FragmentActivity host = cart.getHostActivity();
                    if (host instanceof MainActivity) {
                        activity = (MainActivity) host;
                    }

                    if (activity != null) {
                        activity.hideLoading();
                    }

                    if (cart.getHostActivity() != null) {
                        Toast.makeText(cart.requireHostContext(), R.string.error_request_message, 1).show();
                    }
                    Log.e("AppError8", "Request error: " + e);
                    // After a failure, the cart reloads only when showErrors is set and the
                    // fragment is still attached.
                    if (showErrors && cart.isAttached()) {
                        cart.loadCart(true);
                    }
                }
                return;
            }
        }
    }
}
