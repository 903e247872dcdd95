/*
 * Request-finished listener for CartFragment4 that sends one GET request for promo code info, the
 * first time it runs while the shared BooleanRef is false. It derives a total from the fragment's
 * roomsText minus maxPriceText, builds a query URL with that total, location, region and token,
 * and passes the reply to CartResponseHandler with action 13 and errors to ResponseLogger. Setting
 * the BooleanRef turns every later call into a no-op, for this listener and any other sharing that
 * ref.
 */
package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.callbacks2.JsonPostRequest;
import app.helpers.AppUtilsKt;
import app.ui.binding.FilterBinding;
import com.android.volley.RequestQueue.RequestFinishedListener;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class PromoRequestHandler implements RequestFinishedListener {
    public final BooleanRef promoState;
    public final CartFragment4 fragment;

    public PromoRequestHandler(BooleanRef promoState, CartFragment4 cartFragment) {
        this.promoState = promoState;
        this.fragment = cartFragment;
    }

    // Sends the promo code info request only once.
    @Override
    public final void onRequestFinished(Request request) {
        final BooleanRef promoState = this.promoState;
        CartFragment4 this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!promoState.element) {
            FilterBinding filterBinding = this$0.binding;
            Intrinsics.checkNotNull(filterBinding);
            double total = AppUtilsKt.parseAmount(filterBinding.roomsText.getText().toString());
            FilterBinding filterBinding2 = this$0.binding;
            Intrinsics.checkNotNull(filterBinding2);
            // maxPriceText is subtracted unless it reads "0" or "null"; if parseAmount reads 1500
            // and 200, total is 1300.0 and the URL carries total=1300.0.
            if (!Intrinsics.areEqual(filterBinding2.maxPriceText.getText().toString(), "0")) {
                FilterBinding filterBinding3 = this$0.binding;
                Intrinsics.checkNotNull(filterBinding3);
                if (!Intrinsics.areEqual(filterBinding3.maxPriceText.getText().toString(), "null")) {
                    FilterBinding filterBinding4 = this$0.binding;
                    Intrinsics.checkNotNull(filterBinding4);
                    total -= AppUtilsKt.parseAmount(filterBinding4.maxPriceText.getText().toString());
                }
            }
            RequestQueue requestQueue = this$0.queue;
            if (requestQueue != null) {
                String url = "https://api.pharmacy.example/v2/promocode/info?total=" + total + "&location=" + AppConstants.location + "&region=" + AppConstants.region + "&token=" + AppUtilsKt.getTokenId(this$0.requireActivity());
                JSONObject params = new JSONObject();
                final JsonPostRequest cartRequest = new JsonObjectPostRequest(Request.Method.GET, url, params, new CartResponseHandler(this$0, 13), new ResponseLogger(3));
                // 30000 ms timeout, no retries, backoff multiplier 1.
                cartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                // The "cart" tag lets the queue cancel this request together with others tagged
                // the same.
                cartRequest.setTag("cart");
                requestQueue.add(cartRequest);
                // The flag is set only after the request is queued; if queue is null, the throw
                // below leaves it false so a later call tries again.
                promoState.element = true;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }
}
