/*
 * Handles clicks for several controls on the cart booking screen shown after authentication; the
 * integer action fixed at construction picks the branch that runs on each click. Action 0 goes
 * back, 1 opens the service rules page, 2 validates the form and posts the stored cart to the
 * server, and 3 and above select a payment method. Most branches read or change state on the
 * shared fragment: its view binding, its request queue, its payment selection. Anything thrown
 * inside the handler is rethrown unchanged, including checked exceptions.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.helpers.AppUtilsKt;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import unnamed.ActionCallback;
import app.catalog.CartFragment4;


import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CartClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 5 have their own cases, and every other value, including
     * negatives, falls to the default payment selection.
     */
    public final int action;
    /**
     * The screen whose binding, request queue, flags and helper methods every branch uses.
     */
    public final CartBookingAfterAuthFragment fragment;

    /**
     * One listener is built per control, each with its own action code and the same fragment.
     */
    public CartClickListener2(CartBookingAfterAuthFragment cartBookingAfterAuthFragment, int action) {
        this.action = action;
        this.fragment = cartBookingAfterAuthFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            CartBookingAfterAuthFragment fragment = this.fragment;
            switch (this.action) {
                case 0:
                    try {
                        // Any failure during back dispatch, such as a fragment no longer attached,
                        // is logged and swallowed, so the click simply does nothing.
                        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } catch (Exception e) {
                        Log.i("AppError", "Back pressed exception " + e);
                        return;
                    }
                case 1:
                    // These static fields are assigned before the transaction is run, so they
                    // already hold this page path, title and flag when it starts.
                    PageAppFragment.pageAppPath = "2";
                    PageAppFragment.title = "Правила работы сервиса";
                    PageAppFragment.fromAuth = false;
                    AppUtilsKt.runFragmentTransaction(fragment.getParentFragmentManager(), "Open service rules", new ActionCallback(6));
                    return;
                case 2:
                    // Resetting all three borders first clears warning borders left by an earlier
                    // failed click before validation runs again.
                    DrawableUtils.setBorder(fragment.binding.nameField, fragment.requireContext(), R.drawable.input_medium_border);
                    DrawableUtils.setBorder(fragment.binding.streetField, fragment.requireContext(), R.drawable.input_medium_border);
                    DrawableUtils.setBorder(fragment.binding.houseField, fragment.requireContext(), R.drawable.input_medium_border);
                    if (!AppConstants.nameOptional) {
                        // Only an exactly empty name is rejected; a name of spaces passes this
                        // check.
                        if (Intrinsics.areEqual(fragment.binding.nameField.getText().toString(), "")) {
                            DrawableUtils.setBorder(fragment.binding.nameField, fragment.requireContext(), R.drawable.input_medium_border_warning);
                            Toast.makeText(fragment.requireContext(), R.string.warning_name, 1).show();
                            return;
                        }
                    }
                    CharSequence houseText = fragment.binding.houseField.getText();
                    // Proceeds when the house field has text, when no delivery address is stored,
                    // or when withHouse is "1". For example, an empty house with a stored address
                    // and withHouse "0" falls through to the house warning below.
                    if (!(houseText.length() == 0) || !AppUtilsKt.hasDeliveryAddress(fragment.requireContext()) || Intrinsics.areEqual(fragment.withHouse, "1")) {
                        Context context = fragment.requireContext();
                        // Orders are read fresh from the local database on every click, so the
                        // request reflects the cart as currently saved.
                        ArrayList<Order> items = new CartDatabase(context, "orderDB.db", null, 15).readAll();
                        if (!items.isEmpty()) {
                            FragmentActivity hostActivity = fragment.getActivity();
                            // The loading indicator is shown only when the host activity is
                            // MainActivity; other hosts get no indicator, but the request still
                            // goes out.
                            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                            if (mainActivity != null) {
                                mainActivity.showLoading();
                            }
                            // The URL sits in a reference because the kladrId parameter may be
                            // appended after the body is built.
                            Ref.ObjectRef url = new Ref.ObjectRef();
                            url.element = "https://api.shop.example/v2/cart/populate?token=" + AppUtilsKt.getTokenId(fragment.requireActivity()) + "&groupGift=1";
                            JSONArray positions = new JSONArray();
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                boolean isRecepture;
                                boolean mainOrder;
                                JSONObject position = new JSONObject();
                                position.put("productId", items.get(i).productId);
                                // The server's quantity is taken from the order's weight field,
                                // while the order's quantity field is used only for the
                                // isRecepture flag below.
                                position.put("quantity", items.get(i).weight);
                                position.put("drugstoreId", items.get(i).drugstoreId);
                                // Price is sent as a string, not as a number.
                                position.put("price", String.valueOf(items.get(i).totalPrice));
                                position.put("present", items.get(i).present);
                                // Only a value of exactly 1 gives true; 0, 2 or any other value
                                // gives false.
                                if (items.get(i).quantity == 1) {
                                    isRecepture = true;
                                } else {
                                    isRecepture = false;
                                }
                                position.put("isRecepture", isRecepture);
                                if (items.get(i).discountPercent == 1) {
                                    mainOrder = true;
                                } else {
                                    mainOrder = false;
                                }
                                position.put("mainOrder", mainOrder);
                                position.put("sphere", items.get(i).note);
                                position.put("stockSource", items.get(i).currency);
                                position.put("pickupDate", items.get(i).locale);
                                position.put("selected", items.get(i).active);
                                positions.put(position);
                            }
                            JSONObject body = new JSONObject();
                            body.put("positions", positions);
                            // The promo code is sent only when a promo is applied and the stored
                            // code is not empty.
                            if (CartFragment4.isPromoApplied && !Intrinsics.areEqual(CartFragment4.promoCode, "")) {
                                body.put("promocode", CartFragment4.promoCode);
                            } else if (body.has("promocode")) {
                                body.remove("promocode");
                            }
                            if (AppUtilsKt.hasDeliveryAddress(fragment.requireContext())) {
                                url.element = url.element + "&kladrId=" + PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null);
                            }
                            // The token is sent twice, in the URL query and in the body.
                            body.put("token", AppUtilsKt.getTokenId(fragment.requireActivity()));
                            // Both callbacks receive the fragment; the codes 4 and 5 select the
                            // success and error handling respectively.
                            CartCallback onResponse = new CartCallback(fragment, 4);
                            CartCallback onError = new CartCallback(fragment, 5);
                            JsonPostRequest request = new JsonPostRequest(url, body, fragment, onResponse, onError);
                            boolean debugMode = AppConstants.debugMode;
                            // A 30 second timeout with zero retries, so a slow or failed booking
                            // is reported once and not sent again.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                            // The tag lets pending requests from this screen be cancelled together
                            // through the queue's cancelAll.
                            request.setTag("CartBookingAfterAuth");
                            RequestQueue queue = fragment.requestQueue;
                            if (queue != null) {
                                queue.add(request);
                                return;
                            } else {
                                // Reaching here means the fragment's queue was never set, and a
                                // Kotlin uninitialized-property exception is thrown.
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                        }
                        // Shown when the database has no orders; no request is made.
                        fragment.showEmptyCartError();
                        return;
                    }
                    DrawableUtils.setBorder(fragment.binding.houseField, fragment.requireContext(), R.drawable.input_medium_border_warning);
                    Toast.makeText(fragment.requireContext(), R.string.warning_house, 1).show();
                    return;
                case 3:
                    // Action codes map to payment methods as 3 to 0, 4 to 3, 5 to 1, and any other
                    // to 2.
                    fragment.selectPaymentMethod(0);
                    return;
                case 4:
                    fragment.selectPaymentMethod(3);
                    return;
                case 5:
                    fragment.selectPaymentMethod(1);
                    return;
                default:
                    fragment.selectPaymentMethod(2);
                    return;
            }
        } catch (Throwable thrown) {
            // This wrapper lets JSONException from the body building above leave onClick even
            // though onClick declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable leaves as it is,
        // without being wrapped; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
