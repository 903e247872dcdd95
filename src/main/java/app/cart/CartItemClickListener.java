/*
 * Handles a tap on a cart row in one of two ways, chosen by constructor argument order. A
 * (ProductListing, CartAdapter) order sets kind 0, which opens the product screen through the
 * adapter's fragment manager. A (CartAdapter, ProductListing) order sets kind 1, which builds a
 * GET request for the listing and sends it through the cart fragment's Volley queue. Both paths
 * read only the listing and adapter captured at construction.
 */
package app.cart;

import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import com.obnerix.android.MainActivity;

import unnamed.AppConstants;
import app.callbacks2.UrlStringRequest;
import app.catalog.CartFragment4;
import app.catalog.CartResponseHandler;
import app.core.MultiCallbackHandler;
import app.core.UrlBuilder;
import app.model.ProductListing;
import androidx.fragment.app.FragmentTransaction;
import app.notification.NotificationParams;
import app.product.ProductFragment;
import app.logging.ErrorLogger;
import com.android.volley.Request;

public final class CartItemClickListener implements View.OnClickListener {
    /**
     * Set only by which constructor ran, 0 or 1; any value other than 0 takes the request path in
     * onClick.
     */
    public final int kind;
    public final CartAdapter owner;
    public final ProductListing offer;

    @Override
    public final void onClick(View view) {
        ProductListing productListing = this.offer;
        CartAdapter cartAdapter = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                // Records the listing id through setProductTarget before the transaction runs; the
                // ProductFragment created below is given no arguments of its own.
                AppUtilsKt.setProductTarget(String.valueOf(productListing.id), new CartFragment4(), null, null, null);
                FragmentManager fragmentManager = cartAdapter.fragmentManager;
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.setTransition(4097);
                beginTransaction.replace(2131296663, new ProductFragment(), null);
                // Adding the transaction to the back stack under "Product" lets Back return to the
                // cart instead of leaving it.
                beginTransaction.addToBackStack("Product");
                beginTransaction.commit();
                return;
            default:
                Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
                // Reaches the fragment through cartStore.target, which must be a CartAdapter2
                // whose fragmentHolder payload is a CartFragment4; any other type fails here with
                // ClassCastException.
                NotificationParams notificationParams = ((CartAdapter2) cartAdapter.cartStore.target).fragmentHolder;
                CartFragment4 cartFragment2 = (CartFragment4) notificationParams.payload;
                String searchText = MainActivity.currentSection;
                StringBuilder sb2 = new StringBuilder("https://api.shop.example/v2/product-with-rare/");
                sb2.append(productListing.id);
                sb2.append("?location=");
                sb2.append(AppConstants.locationId);
                sb2.append("&token=");
                sb2.append(AppUtilsKt.getTokenId(cartFragment2.requireContext()));
                // Example: for listing id 42, the url is the base path plus 42, then location with
                // AppConstants.locationId and token with the stored token id.
                String url = sb2.toString();
                // kladrId is appended only when a delivery type is stored, and it takes the
                // street_kladr_id preference as is.
                if (AppUtilsKt.hasDeliveryType(cartFragment2.requireContext())) {
                    StringBuilder kladrBuilder = UrlBuilder.withParam(url, "&kladrId=");
                    kladrBuilder.append(AppUtilsKt.getPrefString(cartFragment2.requireContext(), "street_kladr_id"));
                    url = kladrBuilder.toString();
                }
                StringBuilder drugstoreBuilder = UrlBuilder.withParam(url, "&drugstoreId=");
                // The drugstoreId parameter carries the listing's quantity field.
                drugstoreBuilder.append(productListing.quantity);
                String url2 = drugstoreBuilder.toString();
                UrlStringRequest urlStringRequest = new UrlStringRequest(Request.Method.GET, url2, new MultiCallbackHandler(cartFragment2, 18, productListing), new CartResponseHandler(cartFragment2, 14));
                // A 30 s timeout, no retries and a backoff multiplier of 1, so a slow or failed
                // call reaches CartResponseHandler after a single attempt.
                urlStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                // The "cart" tag lets the queue cancel these requests as a group with cancelAll.
                urlStringRequest.setTag("cart");
                RequestQueue requestQueue = cartFragment2.queue;
                // queue is a late-initialized Kotlin property on the fragment; while it is still
                // null, the uninitialized-property exception is thrown and nothing is sent.
                if (requestQueue != null) {
                    requestQueue.add(urlStringRequest);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
        }
    }

    public CartItemClickListener(ProductListing productListing, CartAdapter cartAdapter) {
        this.kind = 0;
        this.offer = productListing;
        this.owner = cartAdapter;
    }

    public CartItemClickListener(CartAdapter cartAdapter, ProductListing productListing) {
        this.kind = 1;
        this.owner = cartAdapter;
        this.offer = productListing;
    }
}
