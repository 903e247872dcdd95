package app.tracking;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;

/**
 * Answer of the record-cart statistic request (AppUtils.recordAddToCart): nothing waits for it; it
 * only logs whether the server recorded that the product went into the cart. kind is the device
 * type that the request sent (3).
 */
public final class CartRecordListener implements Response.Listener<Object> {
    public final int productId;
    public final int kind;
    public final Activity activity;

    public CartRecordListener(int productId, int kind, Activity activity) {
        this.productId = productId;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        try {
            String text = String.valueOf(response);
            if (AppUtilsKt.handleApiError(this.activity, text, 1)) {
                return;
            }
            if (Boolean.TRUE.equals(new JSONObject(text).opt("status"))) {
                Log.i("CartRecord", "Product " + this.productId + " add to cart was recorded");
            } else {
                Log.i("CartRecord", "Product " + this.productId + " add to cart was not recorded");
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
        }
    }
}
