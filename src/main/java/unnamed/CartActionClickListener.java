/*
 * Handles clicks for the cart screen, and the action is fixed by the id passed at construction:
 * confirm clearing the cart, rebuild and post the cart from the local database, open the promo
 * code list, apply or remove a promo code, open the account screen, or open the group sale screen.
 * Every branch works through the given CartFragment4, reading and writing its instance fields and
 * its static promoCode and isPromoApplied. Checked exceptions raised inside the handler leave
 * onClick unchanged through sneakyThrow.
 */
package unnamed;
import app.account.PromoCodesFragment;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.catalog.CartFragment4;

import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One listener instance serves one button, because the branch is chosen by the final actionId and
 * not by the clicked view.
 */
public final class CartActionClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 4 select the named branches, and any other value, including negatives, falls to the
     * group sale branch in the default case.
     */
    public final int actionId;
    public final CartFragment4 fragment;

    public CartActionClickListener(CartFragment4 cartFragment, int i) {
        this.actionId = i;
        this.fragment = cartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // onClick cannot declare checked exceptions, so JSONException from JSONObject.put and
        // UnsupportedEncodingException from URLEncoder.encode are caught here and rethrown
        // unchecked.
        try {
            // Loop index for building the positions array in the populate branch; the other
            // branches do not use it.
            int i = 0;
            int action = this.actionId;
            CartFragment4 cartFragment = this.fragment;
            switch (action) {
                case 0:
                    String promoOnClear = CartFragment4.promoCode;
                    // An empty cart makes the click do nothing; otherwise the static title and
                    // message are assigned before the ClickListener is built with the activity and
                    // a ResultHandler using code 9. The new ClickListener instance is not kept.
                    if (cartFragment.isCartNotEmpty()) {
                        ClickListener.title = "Предупреждение";
                        ClickListener.message = "Вы действительно хотите очистить корзину?";
                        FragmentActivity dialogHost = cartFragment.requireActivity();
                        ResultHandler resultHandler = new ResultHandler(9, cartFragment);
                        new ClickListener(dialogHost, resultHandler);
                        return;
                    }
                    return;
                case 1:
                    String promoOnPopulate = CartFragment4.promoCode;
                    w43 urlRef = new w43();
                    // The URL starts with the token and groupGift=1, and a kladrId parameter may
                    // be appended further down, so the string is kept in the w43 holder and
                    // concatenated onto later.
                    StringBuilder sb = new StringBuilder("https://api.shop.example/v2/cart/populate?token=");
                    sb.append(AppUtilsKt.getTokenId(cartFragment.requireActivity()));
                    sb.append("&groupGift=1");
                    urlRef.a = sb.toString();
                    // If orderDbHelper is still null, Kotlin's lateinit check throws
                    // UninitializedPropertyAccessException naming dbHandler, and no request is
                    // built.
                    CartDatabase cartRepository = cartFragment.orderDbHelper;
                    if (cartRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dbHandler");
                        throw null;
                    }
                    // Records are reloaded from the database and cached on the fragment on each
                    // click. An empty result returns without showing loading and without sending a
                    // request.
                    ArrayList cartRecords = cartRepository.getAll();
                    cartFragment.cartList = cartRecords;
                    if (!cartRecords.isEmpty()) {
                        FragmentActivity hostActivity = cartFragment.getActivity();
                        // The loading indicator is shown only when the host activity is a
                        // MainActivity; any other host skips it silently.
                        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                        if (mainActivity != null) {
                            mainActivity.showLoading();
                        }
                        ArrayList listForKeys = cartFragment.cartList;
                        if (listForKeys == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cartList");
                            throw null;
                        }
                        // Keys are taken from the same freshly loaded list and handed to the
                        // response dispatcher, so they match the positions that are sent.
                        ArrayList cartKeys = CartFragment4.mapCartKeys(listForKeys);
                        JSONArray positions = new JSONArray();
                        ArrayList listForSize = cartFragment.cartList;
                        if (listForSize == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cartList");
                            throw null;
                        }
                        // The size is read once. The loop then reads cartList again for each
                        // field, and each read repeats the lateinit null check.
                        int size = listForSize.size();
                        while (i < size) {
                            JSONObject position = new JSONObject();
                            ArrayList productList = cartFragment.cartList;
                            if (productList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            // Id, quantity, drugstore and price are sent as strings, so productId
                            // 42 becomes "42", while the flags and text fields further down are
                            // put as they are.
                            position.put("productId", String.valueOf(((Order) productList.get(i)).productId));
                            ArrayList quantityList = cartFragment.cartList;
                            if (quantityList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("quantity", String.valueOf(((Order) quantityList.get(i)).itemCount));
                            ArrayList drugstoreList = cartFragment.cartList;
                            if (drugstoreList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("drugstoreId", String.valueOf(((Order) drugstoreList.get(i)).drugstoreId));
                            ArrayList priceList = cartFragment.cartList;
                            if (priceList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("price", String.valueOf(((Order) priceList.get(i)).price));
                            ArrayList presentList = cartFragment.cartList;
                            if (presentList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("present", ((Order) presentList.get(i)).present);
                            ArrayList receptureList = cartFragment.cartList;
                            if (receptureList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            // These two flags are derived: isRecepture is true only when quantity
                            // equals 1, so quantity 2 gives false, and mainOrder is true only when
                            // discountPercent equals 1.
                            position.put("isRecepture", ((Order) receptureList.get(i)).quantity == 1);
                            ArrayList mainOrderList = cartFragment.cartList;
                            if (mainOrderList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("mainOrder", ((Order) mainOrderList.get(i)).discountPercent == 1);
                            ArrayList sphereList = cartFragment.cartList;
                            if (sphereList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            // sphere, stockSource and pickupDate are copied straight from the
                            // record's note, currency and locale fields.
                            position.put("sphere", ((Order) sphereList.get(i)).note);
                            ArrayList stockSourceList = cartFragment.cartList;
                            if (stockSourceList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("stockSource", ((Order) stockSourceList.get(i)).currency);
                            ArrayList pickupDateList = cartFragment.cartList;
                            if (pickupDateList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("pickupDate", ((Order) pickupDateList.get(i)).locale);
                            ArrayList selectedList = cartFragment.cartList;
                            if (selectedList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cartList");
                                throw null;
                            }
                            position.put("selected", ((Order) selectedList.get(i)).active);
                            positions.put(position);
                            i++;
                        }
                        // requestPositions is an object shared on the fragment, and put replaces
                        // any earlier positions array, so each click sends the current cart.
                        cartFragment.requestPositions.put("positions", positions);
                        // The promo code is attached only when one is applied and not empty; an
                        // applied but empty code is left out of the body.
                        if (CartFragment4.isPromoApplied && !Intrinsics.areEqual(CartFragment4.promoCode, "")) {
                            cartFragment.requestPositions.put("promocode", CartFragment4.promoCode);
                        }
                        // With a saved delivery address, the street_kladr_id preference is added
                        // to the query string, so the endpoint receives the address and not only
                        // the body.
                        if (AppUtilsKt.hasDeliveryAddress(cartFragment.requireContext())) {
                            urlRef.a = urlRef.a + "&kladrId=" + PrefsHelper.getPreferences(cartFragment.requireContext()).getString("street_kladr_id", null);
                        }
                        cartFragment.requestPositions.put("token", AppUtilsKt.getTokenId(cartFragment.requireActivity()));
                        // The dispatcher, built with code 1, carries the cart keys, and the promo
                        // handler is built with code 2. Both are given to JsonPostRequest2
                        // together with the URL holder and the fragment.
                        ResponseDispatcher responseDispatcher = new ResponseDispatcher(cartFragment, 1, cartKeys);
                        PromoResponseHandler promoResponseHandler = new PromoResponseHandler(cartFragment, 2);
                        JsonPostRequest2 cartRequest = new JsonPostRequest2(urlRef, cartFragment, responseDispatcher, promoResponseHandler);
                        boolean debug = AppConstants.isDebug;
                        // Volley policy: a 30000 ms timeout, zero retries and a backoff multiplier
                        // of 1, so a slow populate call fails after one attempt of 30 seconds.
                        cartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                        // The tag lets the queue cancel all cart requests together through
                        // cancelAll.
                        cartRequest.setTag("cart");
                        // A queue that was never initialised throws
                        // UninitializedPropertyAccessException naming queue, and the request is
                        // not added.
                        RequestQueue requestQueue = cartFragment.requestQueue;
                        if (requestQueue != null) {
                            requestQueue.add(cartRequest);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                    }
                    return;
                case 2:
                    String promoOnPromoList = CartFragment4.promoCode;
                    // Order state, the saved history URL and the tab index are reset before the
                    // promo screen opens, so it starts on the first tab.
                    AppUtilsKt.resetOrderState();
                    app.account.PromocodeHistoryFragment.savedUrl = "";
                    PromoCodesFragment.tabIndex = 0;
                    // The event payload is assembled by hand as {"phone":<user name>}, with the
                    // value inserted exactly as getUserName returns it.
                    AppMetrica.reportEvent("PromocodeListClickCart", "{\"phone\":" + AppUtilsKt.getUserName(cartFragment.requireActivity()) + "}");
                    FragmentManager promoManager = cartFragment.getParentFragmentManager();
                    FragmentTransaction promoTransaction = promoManager.beginTransaction();
                    // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN, the standard opening
                    // animation.
                    promoTransaction.setTransition(4097);
                    promoTransaction.replace(R.id.content_wrapper, new PromoCodesFragment(), null);
                    // Adding the transaction to the back stack under this name lets Back return to
                    // the cart.
                    promoTransaction.addToBackStack("PromocodesMainFragment");
                    promoTransaction.commit();
                    return;
                case 3:
                    // Each getClass() call fails with NullPointerException when binding or the
                    // text is null, before any view is touched.
                    CartBinding binding = cartFragment.binding;
                    binding.getClass();
                    // The normal border is restored first, so a warning left by an earlier empty
                    // submit is cleared.
                    DrawableUtils.setBorder(binding.promoContainer, cartFragment.requireContext(), R.drawable.input_medium_border);
                    CartBinding textBinding = cartFragment.binding;
                    textBinding.getClass();
                    CharSequence text = textBinding.promoEdit.getText();
                    text.getClass();
                    // Empty input shows the warning border and message, then posts DelayedAction
                    // with code 4 on the main looper after dialogDismissDelay milliseconds.
                    if (text.length() == 0) {
                        CartBinding warningBinding = cartFragment.binding;
                        warningBinding.getClass();
                        DrawableUtils.setBorder(warningBinding.promoContainer, cartFragment.requireContext(), R.drawable.input_medium_border_warning);
                        cartFragment.showPromoAttention(cartFragment.D(R.string.warning_promocode));
                        Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).postDelayed(new DelayedAction(cartFragment, 4), cartFragment.dialogDismissDelay);
                        return;
                    }
                    // With no code applied, the typed text is stored in the static promoCode and
                    // then URL-encoded for the query, so "SALE 10" is sent as SALE+10.
                    if (!CartFragment4.isPromoApplied) {
                        CartBinding inputBinding = cartFragment.binding;
                        inputBinding.getClass();
                        String encodedCode = URLEncoder.encode(CartFragment4.promoCode = inputBinding.promoEdit.getText().toString(), "utf-8");
                        // Location and region come from the AppConstants fields sortTitleId and
                        // sortDefaultId and are appended as they are.
                        Integer location = AppConstants.sortTitleId;
                        Integer region = AppConstants.sortDefaultId;
                        String tokenId = AppUtilsKt.getTokenId(cartFragment.requireActivity());
                        StringBuilder checkUrl = new StringBuilder("https://api.shop.example/v2/promocode/check-promocode-post?code=");
                        checkUrl.append(encodedCode);
                        checkUrl.append("&location=");
                        checkUrl.append(location);
                        checkUrl.append("&region=");
                        checkUrl.append(region);
                        checkUrl.append("&token=");
                        checkUrl.append(tokenId);
                        // The check is sent through the fragment with both flags false.
                        cartFragment.submitCartCheck(checkUrl.toString(), false, false);
                        return;
                    }
                    // With a code already applied, the same button removes it: the label goes back
                    // to Активировать, editing is re-enabled, the field is cleared, and the cart
                    // is reloaded.
                    CartBinding buttonBinding = cartFragment.binding;
                    buttonBinding.getClass();
                    buttonBinding.promoButton.setText("Активировать");
                    CartBinding colorBinding = cartFragment.binding;
                    colorBinding.getClass();
                    colorBinding.promoButton.setTextColor(cartFragment.requireContext().getColor(R.color.colorMainTheme));
                    KeyboardUtils.hide();
                    CartBinding focusBinding = cartFragment.binding;
                    focusBinding.getClass();
                    focusBinding.promoEdit.setFocusableInTouchMode(true);
                    CartBinding clearBinding = cartFragment.binding;
                    clearBinding.getClass();
                    clearBinding.promoEdit.setText((CharSequence) null);
                    CartBinding hintBinding = cartFragment.binding;
                    hintBinding.getClass();
                    // 8 is View.GONE, so the hint also stops taking up layout space.
                    hintBinding.promoHint.setVisibility(8);
                    // loadCart(true) refreshes the totals after the promo code is removed.
                    cartFragment.loadCart(true);
                    return;
                case 4:
                    // Opens the account screen in the same container and adds it to the back
                    // stack.
                    String promoOnAccount = CartFragment4.promoCode;
                    FragmentManager accountManager = cartFragment.getParentFragmentManager();
                    FragmentTransaction accountTransaction = accountManager.beginTransaction();
                    accountTransaction.setTransition(4097);
                    accountTransaction.replace(R.id.content_wrapper, new AccountFragment(), null);
                    accountTransaction.addToBackStack("AccountFragment");
                    accountTransaction.commit();
                    return;
                default:
                    // Clearing lastLoadedUrl before opening the group sale screen makes it start
                    // without the previously loaded URL.
                    String promoOnGroupSale = CartFragment4.promoCode;
                    GroupSaleFragment.lastLoadedUrl = "";
                    FragmentManager groupSaleManager = cartFragment.getParentFragmentManager();
                    FragmentTransaction groupSaleTransaction = groupSaleManager.beginTransaction();
                    groupSaleTransaction.setTransition(4097);
                    groupSaleTransaction.replace(R.id.content_wrapper, new GroupSaleFragment(), null);
                    groupSaleTransaction.addToBackStack("GroupSaleFragment");
                    groupSaleTransaction.commit();
                    return;
            }
        } catch (Throwable thrown) {
            // JSON and URL-encoding exceptions are passed on unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Type erasure turns the cast to T into a no-op, so the original Throwable is thrown without
     * being wrapped or declared. The RuntimeException return type exists only so callers can write
     * throw sneakyThrow(...), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
