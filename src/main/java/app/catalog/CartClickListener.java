/*
 * Handles the cart screen's buttons through one listener whose kind picks the action: confirm
 * clearing the cart, send the cart's lines for server verification, apply or reset a promo code,
 * open the group-sale catalog, or open the account screen. Each branch works on the owning
 * CartFragment4 and on its static cart and promo state. Network branches build the URL and body
 * here and add the request to the fragment's queue, with two CartResponseHandler objects (kinds 17
 * and 18) taking the reply. A kind 1 click needs the fragment's cartListPopulated and queue to be
 * set first. Checked exceptions from JSON building or URL encoding leave onClick unchanged through
 * sneakyThrow.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentTransaction;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.AccountFragment;
import app.account.VirtualCardFragment;
import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.callbacks2.JsonPostRequest;
import app.cart.DialogClickListener;
import app.core.UrlBuilder;
import app.helpers.AppUtilsKt;
import app.listeners.DialogClickHandler;
import app.model.ProductListing;
import app.ui.binding.FilterBinding;
import com.obnerix.android.R;

public final class CartClickListener implements View.OnClickListener {
    /**
     * 0 opens the clear-cart confirmation, 1 posts the cart for verification, 2 handles the promo
     * button, 3 opens the group-sale fragment, and any other value opens the account screen.
     */
    public final int kind;
    public final CartFragment4 owner;

    public CartClickListener(CartFragment4 cartFragment2, int kind) {
        this.kind = kind;
        this.owner = cartFragment2;
    }

    @Override
    public final void onClick(View view) {
        try {
            CartFragment4 cartFragment2 = this.owner;
            switch (this.kind) {
                case 0:
                    Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                    // A detached fragment has no activity to host the dialog, so the click is
                    // ignored and no dialog is built.
                    if (cartFragment2.isAdded()) {
                        androidx.fragment.app.FragmentActivity activity = cartFragment2.getActivity();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Предупреждение");
                        builder.setMessage("Вы действительно хотите очистить корзину?");
                        builder.setPositiveButton("Да", new DialogClickHandler(3, cartFragment2));
                        builder.setNegativeButton("Нет", new DialogClickListener(0));
                        Dialog dialogCreate = builder.create();
                        Intrinsics.checkNotNullExpressionValue(dialogCreate, "create(...)");
                        dialogCreate.show();
                    }
                    break;
                case 1:
                    Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                    // A null static list throws UninitializedPropertyAccessException here, before
                    // any JSON is built or any request is queued.
                    ArrayList arrayList = CartFragment4.cartListPopulated;
                    if (arrayList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cartListPopulated");
                        throw null;
                    }
                    JSONArray jSONArray = new JSONArray();
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        // Each listing becomes one position: productId from id, quantity from
                        // count, drugstoreId from the listing's quantity field, present from gift
                        // and sphere from note. Only present and sphere are put without
                        // String.valueOf.
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("productId", String.valueOf(((ProductListing) arrayList.get(i)).id));
                        jSONObject2.put("quantity", String.valueOf(((ProductListing) arrayList.get(i)).count));
                        jSONObject2.put("drugstoreId", String.valueOf(((ProductListing) arrayList.get(i)).quantity));
                        // Price falls back in three steps: a non-null rating wins, then sku unless
                        // it is empty or the literal text "null", then price. For example, rating
                        // null and sku "249" sends "249", while sku "null" sends
                        // String.valueOf(price).
                        if (((ProductListing) arrayList.get(i)).rating != null) {
                            jSONObject2.put("price", String.valueOf(((ProductListing) arrayList.get(i)).rating));
                        } else if (!Intrinsics.areEqual(((ProductListing) arrayList.get(i)).sku, "null") && ((ProductListing) arrayList.get(i)).sku.length() > 0) {
                            jSONObject2.put("price", ((ProductListing) arrayList.get(i)).sku);
                        } else {
                            jSONObject2.put("price", String.valueOf(((ProductListing) arrayList.get(i)).price));
                        }
                        jSONObject2.put("present", ((ProductListing) arrayList.get(i)).gift);
                        jSONObject2.put("sphere", ((ProductListing) arrayList.get(i)).note);
                        jSONArray.put(jSONObject2);
                    }
                    // The body wraps the array as {"positions":[...]}, so an empty cart still
                    // sends an empty positions array.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("positions", jSONArray);
                    String str = "https://api.shop.example/v2/cart/verification?token=" + AppUtilsKt.getTokenId(cartFragment2.requireActivity());
                    // kladrId is added only when hasDeliveryType returns true, and it takes the
                    // value saved under the street_kladr_id preference.
                    if (AppUtilsKt.hasDeliveryType(cartFragment2.requireContext())) {
                        str = UrlBuilder.withParam(str, "&kladrId=").append(AppUtilsKt.getPrefString(cartFragment2.requireContext(), "street_kladr_id")).toString();
                    }
                    String str2 = str;
                    CartResponseHandler cartResponseHandler = new CartResponseHandler(cartFragment2, 17);
                    CartResponseHandler cartResponseHandler2 = new CartResponseHandler(cartFragment2, 18);
                    Request jsonPostRequest = new JsonObjectPostRequest(Request.Method.POST, str2, jSONObject, cartResponseHandler, cartResponseHandler2);
                    boolean enabled = AppConstants.enabled;
                    // A 30000 ms timeout with zero retries and a multiplier of 1 means a slow
                    // verification fails once after 30 seconds rather than being sent again.
                    jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                    jsonPostRequest.setTag("cart");
                    RequestQueue requestQueue = cartFragment2.queue;
                    // The request is added only when the fragment's queue is set. Otherwise an
                    // uninitialized-property exception is thrown and the built request is dropped.
                    if (requestQueue != null) {
                        requestQueue.add(jsonPostRequest);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                case 2:
                    Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                    FilterBinding filterBinding = cartFragment2.binding;
                    Intrinsics.checkNotNull(filterBinding);
                    CharSequence text = filterBinding.searchInput.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // An empty field shows an error and schedules DeferredRunnable on the main
                    // looper after the fragment's dialog delay. The promo state is not touched.
                    if (text.length() == 0) {
                        cartFragment2.showError("Необходимо заполнить поле");
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(cartFragment2, 0), cartFragment2.getDialogDelayMs());
                    } else if (CartFragment4.promoOpen) {
                        FilterBinding filterBinding2 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding2);
                        filterBinding2.titleText.setText("Активировать");
                        FilterBinding filterBinding3 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding3);
                        filterBinding3.titleText.setTextColor(Color.parseColor("#00A052"));
                        CartFragment4.promoCode = "";
                        CartFragment4.promoOpen = false;
                        FilterBinding filterBinding4 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding4);
                        filterBinding4.searchInput.setFocusableInTouchMode(true);
                        FilterBinding filterBinding5 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding5);
                        filterBinding5.searchInput.setText((CharSequence) null);
                        FilterBinding filterBinding6 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding6);
                        filterBinding6.amenitiesLayout.setVisibility(8);
                        cartFragment2.populateCart();
                    } else {
                        FilterBinding filterBinding7 = cartFragment2.binding;
                        Intrinsics.checkNotNull(filterBinding7);
                        // The static promoCode is stored before the request is sent. URLEncoder
                        // turns a space into "+" and non-ASCII characters into UTF-8 percent
                        // escapes, so "SALE 10" is sent as code=SALE+10.
                        CartFragment4.promoCode = filterBinding7.searchInput.getText().toString();
                        String strEncode = URLEncoder.encode(CartFragment4.promoCode, "utf-8");
                        cartFragment2.postCartRequest(("https://api.shop.example/v2/promocode/check-promocode-post?code=" + strEncode + "&location=" + AppConstants.locationId + "&region=" + AppConstants.regionId) + "&token=" + AppUtilsKt.getTokenId(cartFragment2.requireActivity()), false, false);
                    }
                    break;
                case 3:
                    Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                    GroupSaleFragment.savedRequestUrl = "";
                    FragmentManager fragmentManager = cartFragment2.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setTransition(4097);
                    fragmentTransaction.replace(R.id.content_wrapper, new GroupSaleFragment(), null);
                    fragmentTransaction.addToBackStack("Sub catalog page fragment");
                    fragmentTransaction.commit();
                    break;
                default:
                    Intrinsics.checkNotNullParameter(cartFragment2, "this$0");
                    // An AccountFragment is created first and swapped for VirtualCardFragment when
                    // the user is logged in. The back-stack name follows that choice:
                    // "AccountAuthFragment" or "AccountFragment".
                    Fragment accountFragment = new AccountFragment();
                    String str3;
                    if (AppUtilsKt.isUserLoggedIn(cartFragment2.requireContext())) {
                        accountFragment = new VirtualCardFragment();
                        str3 = "AccountAuthFragment";
                    } else {
                        str3 = "AccountFragment";
                    }
                    FragmentManager fragmentManager2 = cartFragment2.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                    fragmentTransaction2.setTransition(4097);
                    fragmentTransaction2.replace(R.id.content_wrapper, accountFragment, null);
                    fragmentTransaction2.addToBackStack(str3);
                    fragmentTransaction2.commit();
                    break;
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as is, so runtime exceptions and a checked
            // JSONException or UnsupportedEncodingException reach the caller with their original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSON building, URL encoding) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails. The RuntimeException return type
        // only lets callers write "throw sneakyThrow(...)", so the compiler treats that branch as
        // ending.
        throw (T) thrown;
    }
}
