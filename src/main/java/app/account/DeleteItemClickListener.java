/*
 * Handles a confirmation dialog by posting a delete request for one item. The item comes from the
 * deferred-products list when action is 0, or from the favourite-products list for any other
 * action. Both branches read the token, show the session loader and build a JSON body of the token
 * plus the item id under dfm_id. They POST it to a URL that also carries the token as a query
 * parameter. The request gets a SideSheetCallback holding the row index and a branch code, a
 * fragment-specific listener built with variant 2, a per-list tag and the fragment's own request
 * queue.
 */
package app.account;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import unnamed.FavoriteProductsFragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.DialogInterface;
import android.os.Bundle;

import com.obnerix.android.MainActivity;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.sidesheet.SideSheetCallback;
import unnamed.AppConstants;
import app.callbacks2.JsonObjectPostRequest;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;

public final class DeleteItemClickListener implements DialogInterface.OnClickListener {

    /**
     * The fragment must match the branch this selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final int action;
    public final Fragment fragment;
    public final String itemId;
    /**
     * Forwarded unchanged to SideSheetCallback; the button value passed to onClick plays no part
     * in the request.
     */
    public final int index;

    public DeleteItemClickListener(int index, int action, Fragment fragment, String str) {
        this.action = action;
        this.fragment = fragment;
        this.itemId = str;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int i2 = this.index;
        String str = this.itemId;
        Fragment baseFragment = this.fragment;
        switch (this.action) {
            case 0:
                Bundle bundle = DeferredProductsFragment.savedState;
                DeferredProductsFragment this$0 = (DeferredProductsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String string = "https://api.shop.example/v2/defer/delete?token=" + AppUtilsKt.getTokenId(this$0.requireActivity());
                String str2 = MainActivity.currentSection;
                // The loader is shown before the queue check, so if queue is unset the intrinsic
                // below throws while the loader is still showing.
                SessionManager.getLoader().show();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("token", AppUtilsKt.getTokenId(this$0.requireActivity()));
                linkedHashMap.put("dfm_id", str);
                JSONObject jSONObject = new JSONObject(linkedHashMap);
                // If ProductsResponseListener receives an error for this request, variant 2 makes
                // it show a toast and leaves the current screen in place.
                Request jsonPostRequest = new JsonObjectPostRequest(Request.Method.POST, string, jSONObject, new SideSheetCallback(i2, 1, this$0), new ProductsResponseListener(this$0, 2));
                boolean z = AppConstants.enabled;
                // 30000 ms timeout, zero retries and backoff 1.0, so the delete is sent once and
                // not repeated after a timeout.
                jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                // The tag groups these requests, so RequestQueue.cancelAll with the same tag can
                // cancel them together.
                jsonPostRequest.setTag("deferProduct");
                RequestQueue requestQueue = this$0.queue;
                if (requestQueue != null) {
                    requestQueue.add(jsonPostRequest);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            default:
                Bundle bundle2 = FavoriteProductsFragment.savedStateBundle;
                FavoriteProductsFragment this$02 = (FavoriteProductsFragment) baseFragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String string2 = "https://api.shop.example/v2/favorite-product/delete?token=" + AppUtilsKt.getTokenId(this$02.requireActivity());
                String str3 = MainActivity.currentSection;
                SessionManager.getLoader().show();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("token", AppUtilsKt.getTokenId(this$02.requireActivity()));
                // The favourites branch sends the id under the same dfm_id key as the deferred
                // branch.
                linkedHashMap2.put("dfm_id", str);
                JSONObject jSONObject2 = new JSONObject(linkedHashMap2);
                Request jsonPostRequest2 = new JsonObjectPostRequest(Request.Method.POST, string2, jSONObject2, new SideSheetCallback(i2, 2, this$02), new ProductsResponseHandler(this$02, 2));
                boolean z2 = AppConstants.enabled;
                jsonPostRequest2.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                jsonPostRequest2.setTag("favoriteProduct");
                RequestQueue requestQueue2 = this$02.requestQueue;
                if (requestQueue2 != null) {
                    requestQueue2.add(jsonPostRequest2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
        }
    }
}
