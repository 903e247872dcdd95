package app.catalog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.helpers.AppUtilsKt;
import app.ui.binding.FilterBinding;
import s1.RequestFinishedListener;
import x8.BooleanRef;

/**
 * Runs when a request on the cart queue finishes. It queues one promo info request per shared
 * flag.
 */
public final class PromoRequestHandler implements RequestFinishedListener {
    public final BooleanRef promoState;
    public final CartFragment2 fragment;

    public PromoRequestHandler(BooleanRef promoState, CartFragment2 cartFragment) {
        this.promoState = promoState;
        this.fragment = cartFragment;
    }

    // Sends the promo code info request only once.
    @Override
    public final void a(Request request) {
        final BooleanRef promoState = this.promoState;
        CartFragment2 this$0 = this.fragment;
        Intrinsics.g(this$0, "this$0");
        // The flag is shared through BooleanRef, so the first finished request sends the info call
        // and later ones do nothing.
        if (!promoState.a) {
            FilterBinding filterBinding = this$0.binding;
            Intrinsics.d(filterBinding);
            double total = AppUtilsKt.parseAmount(filterBinding.roomsText.getText().toString());
            FilterBinding filterBinding2 = this$0.binding;
            Intrinsics.d(filterBinding2);
            // maxPriceText is subtracted unless it reads "0" or "null". Example: "1500" and "200"
            // give a total of 1300.0.
            if (!Intrinsics.b(filterBinding2.maxPriceText.getText().toString(), "0")) {
                FilterBinding filterBinding3 = this$0.binding;
                Intrinsics.d(filterBinding3);
                if (!Intrinsics.b(filterBinding3.maxPriceText.getText().toString(), "null")) {
                    FilterBinding filterBinding4 = this$0.binding;
                    Intrinsics.d(filterBinding4);
                    total -= AppUtilsKt.parseAmount(filterBinding4.maxPriceText.getText().toString());
                }
            }
            RequestQueue requestQueue = this$0.requestQueue;
            if (requestQueue != null) {
                // total is a double, so the query carries a value like "1300.0".
                String url = "https://api.pharmacy.example/v2/promocode/info?total=" + total + "&location=" + AppConstants.location + "&region=" + AppConstants.region + "&token=" + AppUtilsKt.getTokenId(this$0.requireActivity());
                JSONObject params = new JSONObject();
                final JsonPostRequest cartRequest = new JsonPostRequest(0, url, params, new CartResponseHandler(this$0, 13), new ResponseLogger(3));
                cartRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
                cartRequest.n = "cart";
                requestQueue.add(cartRequest);
                // The flag is set only after enqueueing. A missing queue leaves it false, so the
                // next finished request tries again.
                promoState.a = true;
                return;
            }
            Intrinsics.k("queue");
            throw null;
        }
    }
}
