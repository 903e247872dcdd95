/*
 * Wraps two untyped objects and a kind code, serving both as a view-binding result for inflated
 * layouts and as a callback for dismiss actions, map results and gift choice. The static bind and
 * inflate methods look up required child views, throw a NullPointerException naming any missing
 * id, and otherwise wrap the views with a kind code. The callbacks cast first and second to the
 * types their caller must have stored, so a holder only works for the callback that matches its
 * contents. Gift dialogs are set up by writing static fields on AddToCartDialog before show, so
 * every dialog instance shares that state.
 */
package app.ui.binding2;

import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Ref;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import account.AccountResponseListener;
import app.account.VirtualCardFragment;












import app.cart.dialog.AddToCartDialog;
import app.cart.dialog.DismissCallback;





import app.account.PersonalFragment;


import unnamed.BaseDialogFragment;















import app.cart.dialog.FragmentActions;
import androidx.fragment.app.Fragment;

import app.model.PharmacyItem;
import app.model.ProductOffer;



import app.cart.OnMapResultListener;
import app.cart.PharmacyAdapter;





import app.product.ProductFragment;




import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;







import app.helpers.SessionManager;







import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.json_objects.DeliveryStock;
import com.obnerix.android.json_objects.DeliveryStockMain;
import app.ui.binding.TwoViewBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shared holder of two objects; {@code kind} selects which behaviour the
 * multi-purpose callbacks use.
 */
public final class ViewBindingHolder implements OnMapResultListener, DismissCallback {
    /**
     * Set once per instance: 24 for bind, 21 for inflateRecycler, 23 for inflateText, 22 for the
     * list-and-text constructor, and whatever callers pass elsewhere.
     */
    public final int kind;
    /**
     * Untyped; each callback casts it, so storing the wrong type fails with a ClassCastException
     * only when the callback runs.
     */
    public Object first;
    public Object second;

    /**
     * Leaves first and second null, so this holder must not reach a callback that casts them.
     */
    public ViewBindingHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public static ViewBindingHolder bind(View view) {
        // missingId is advanced just before each lookup, so the thrown message names the first
        // view not found: if distance exists but duration does not, it names duration.
        int missingId = R.id.distance;
        TextView distanceView = (TextView) ViewBindings.findChildViewById(view, R.id.distance);
        if (distanceView != null) {
            missingId = R.id.duration;
            TextView durationView = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
            if (durationView != null) {
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                // Distance goes into first and duration into second, which kind 24 also copies
                // into its label aliases.
                return new ViewBindingHolder(distanceView, 24, durationView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ViewBindingHolder inflateRecycler(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the caller must add the returned root to a parent itself.
        View root = layoutInflater.inflate(R.layout.fragment_city_list, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.cart_list);
        if (recyclerView != null) {
            // The root must be a ConstraintLayout, or this cast throws before the holder is built.
            return new ViewBindingHolder((ConstraintLayout) root, 21, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cart_list)));
    }

    public static ViewBindingHolder inflateText(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.pharmacy_item, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.view_binding_text);
        if (textView != null) {
            return new ViewBindingHolder(constraintLayout, 23, textView);
        }
        // The missing-view error reports a literal resource id rather than the constant used for
        // the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131297944)));
    }

    @Override
    public void onAction() {
        // Hides the loader before sending, so no spinner shows while the unlink request runs.
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // second must be a Kotlin Ref.ObjectRef whose element holds the card identifier as a
        // String; first must be the VirtualCardFragment.
        String cardId = (String) ((Ref.ObjectRef) this.second).element;
        String pendingDialogTitle = VirtualCardFragment.pendingDialogTitle;
        VirtualCardFragment virtualCardFragment = (VirtualCardFragment) this.first;
        String url = "https://api.pharmacy.example/v2/card/unlink?token=" + AppUtilsKt.getTokenId(virtualCardFragment.requireActivity());
        LinkedHashMap body = new LinkedHashMap();
        body.put("card_identifier", cardId);
        // The body is a single JSON field, card_identifier, set to the card id.
        JSONObject jsonObject = new JSONObject(body);
        // Both listeners wrap the same fragment; codes 12 and 13 tell the success and error
        // branches apart.
        AccountResponseListener responseListener = new AccountResponseListener(virtualCardFragment, 12);
        AccountResponseListener errorListener = new AccountResponseListener(virtualCardFragment, 13);
        // Method code 1 is Volley's POST.
        Request request = new JsonPostRequest(1, url, jsonObject, responseListener, errorListener);
        boolean debug = AppConstants.debug;
        // 30000 ms timeout and zero retries, so a slow unlink fails once instead of being sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets every request tagged accountAuth be cancelled together through the queue.
        request.setTag("accountAuth");
        RequestQueue requestQueue = virtualCardFragment.requestQueue;
        if (requestQueue != null) {
            requestQueue.add(request);
        } else {
            // The fragment's queue is a lateinit-style property; if it was never set, this throws
            // the Kotlin uninitialized-property exception naming queue, and the request is
            // dropped.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    public void chooseGift(DeliveryStockMain deliveryStockMain) {
        Intrinsics.checkNotNullParameter(deliveryStockMain, "stockItem");
        // Both first and second must be ProductFragment; first owns the dialog and second's
        // activity hosts it.
        AddToCartDialog addToCartDialog = new AddToCartDialog((ProductFragment) this.first);
        String isGift = deliveryStockMain.isGift();
        Intrinsics.checkNotNullParameter(isGift, "<set-?>");
        // These static fields are read by the dialog, so they must all be written before show at
        // the end; a later dialog overwrites them.
        AddToCartDialog.dialogMode = isGift;
        LinkedHashMap productData = new LinkedHashMap();
        // Only the first stock entry is used, so an empty stock list fails here before anything is
        // shown.
        DeliveryStock deliveryStock = (DeliveryStock) deliveryStockMain.getStocks().get(0);
        productData.put("drugstoreId", deliveryStock.getDrugstoreId());
        productData.put("drugstoreAddress", deliveryStock.getDrugstoreAddress());
        productData.put("productId", deliveryStock.getProductId());
        productData.put("productName", deliveryStock.getProductName());
        productData.put("productFirm", deliveryStock.getProductFirm());
        productData.put("productImagePath", deliveryStock.getProductImagePath());
        productData.put("productRlsImagePath", deliveryStock.getProductRlsImagePath());
        productData.put("price", deliveryStock.getPrice());
        // String.valueOf turns a null value into the text null instead of failing, so optional
        // fields reach the dialog as strings.
        productData.put("cardTitle", String.valueOf(deliveryStock.getCardTitle()));
        productData.put("salePrice", String.valueOf(deliveryStock.getSalePrice()));
        productData.put("maxQuantity", deliveryStock.getMaxQuantity());
        productData.put("saleNumber", String.valueOf(deliveryStock.getSaleNumber()));
        productData.put("saleLabel", String.valueOf(deliveryStock.getSaleLabel()));
        productData.put("saleTitle", String.valueOf(deliveryStock.getSaleTitle()));
        productData.put("expiry", String.valueOf(deliveryStock.getExpiry()));
        productData.put("label", String.valueOf(deliveryStock.getLabel()));
        productData.put("labelColor", String.valueOf(deliveryStock.getLabelColor()));
        productData.put("labelKit", String.valueOf(deliveryStock.getLabelKit()));
        productData.put("labelKitColor", String.valueOf(deliveryStock.getLabelKitColor()));
        productData.put("isRecepture", String.valueOf(deliveryStock.isRecepture()));
        AddToCartDialog.productData = productData;
        List<ProductOffer> giftProducts = deliveryStockMain.getGiftProducts();
        // Kotlin's non-null checks throw at once if the gift list or the price string is null.
        Intrinsics.checkNotNullParameter(giftProducts, "<set-?>");
        AddToCartDialog.productList = giftProducts;
        AddToCartDialog.titleText = deliveryStockMain.getModalGiftTitle();
        AddToCartDialog.subtitleText = deliveryStockMain.getModalGiftMessage1();
        AddToCartDialog.noteText = deliveryStockMain.getModalGiftMessage2();
        String giftPriceString = deliveryStockMain.getGiftPriceString();
        Intrinsics.checkNotNullParameter(giftPriceString, "<set-?>");
        AddToCartDialog.formatSuffix = giftPriceString;
        addToCartDialog.show(((ProductFragment) this.second).requireActivity().getSupportFragmentManager(), "Choose Gift");
    }

    @Override
    public void onMapResult(Map stockItem) {
        Intrinsics.checkNotNullParameter(stockItem, "stockItem");
        // first must be a PharmacyAdapter whose listener is a TwoViewBinding; the dialog's owner
        // and hosting fragment both come from that listener.
        TwoViewBinding listener = (TwoViewBinding) ((PharmacyAdapter) this.first).listener;
        PharmacyItem pharmacyItem = (PharmacyItem) this.second;
        // giftCode may be non-String, and a null becomes the text null; giftPrice is converted the
        // same way below.
        String giftCode = String.valueOf(pharmacyItem.giftCode);
        List giftProducts = pharmacyItem.giftProducts;
        String modalTitle = pharmacyItem.modalTitle;
        String modalMessage1 = pharmacyItem.modalMessage1;
        String modalMessage2 = pharmacyItem.modalMessage2;
        String giftPrice = pharmacyItem.giftPrice;
        Intrinsics.checkNotNullParameter(giftProducts, "giftProducts");
        AddToCartDialog addToCartDialog = new AddToCartDialog((FragmentActions) listener.c);
        AddToCartDialog.dialogMode = giftCode;
        // The map from the caller is passed by reference as the product data, not copied field by
        // field as chooseGift does.
        AddToCartDialog.productData = stockItem;
        AddToCartDialog.productList = giftProducts;
        AddToCartDialog.titleText = modalTitle;
        AddToCartDialog.subtitleText = modalMessage1;
        AddToCartDialog.noteText = modalMessage2;
        AddToCartDialog.formatSuffix = String.valueOf(giftPrice);
        addToCartDialog.show(((Fragment) listener.b).requireActivity().getSupportFragmentManager(), "Choose Gift");
    }

    public ViewBindingHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        // Only kind 24 fills the label aliases; every other kind leaves them null.
        if (kind == 24) {
            this.primary = this.productKitLabel = first;
            this.secondary = this.productLabel = second;
        }
    }

    /**
     * Kind 24 (bind, a product card's label block): the kit label and the label, under the names
     * that the product card holders read.
     */
    public Object primary, productKitLabel;
    public Object secondary, productLabel;

    /**
     * The argument order is second before first, the reverse of the three-argument constructor.
     */
    public ViewBindingHolder(Object second, Object first, int kind, boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 22 (a list screen with an empty-state text): the list and the text, under the names
     * that the promocode history's answer (HistoryCallback2) reads.
     */
    public Object listRecyclerView, empty;

    public ViewBindingHolder(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        // Fixed at 22; the RecyclerView and TextView are stored both in first and second and in
        // the aliases that kind 22 readers use.
        this.kind = 22;
        this.first = recyclerView;
        this.second = textView;
        this.listRecyclerView = recyclerView;
        this.empty = textView;
    }


}
