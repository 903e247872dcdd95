/*
 * Handles the reply to a product's rare-item request and chooses between starting MultiTask with
 * the parsed RareModalInfo and going straight to the store picker through RareModalOpener. A
 * network error, an exception while parsing, or a status that is null or the text "false" all lead
 * to openRareFragment. Network and parse failures also show a long toast if the fragment still has
 * an activity. When handleApiError returns true, nothing else happens.
 */
package app.product;

import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.fragments.product.json.RareModalInfo;

import app.catalog.MultiTask;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;


import app.helpers.AppUtilsKt;

public final class RareModalHandler implements Response.Listener, Response.ErrorListener {

    public final RareModalOpener opener;
    public final ProductFragment fragment;

    /**
     * The two constructors set the same two fields and differ only in argument order.
     */
    public RareModalHandler(RareModalOpener rareModalOpener, ProductFragment productFragment) {
        this.opener = rareModalOpener;
        this.fragment = productFragment;
    }

    @Override // Response.ErrorListener
    public void onErrorResponse(VolleyError requestError) {
        String str = ProductFragment.productId;
        RareModalOpener rareModalOpener = this.opener;
        BaseFragment productFragment = this.fragment;
        Log.i("AppError 11", requestError.toString());
        // The picker is opened before the toast, so the user moves on even when no toast can be
        // shown.
        rareModalOpener.openRareFragment();
        if (productFragment.getActivity() != null) {
            Toast.makeText(productFragment.getContext(), 2131886324, 1).show();
        }
    }

    @Override // Response.Listener
    public void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = ProductFragment.productId;
        BaseFragment productFragment = this.fragment;
        RareModalOpener rareModalOpener = this.opener;
        try {
            BaseActivity baseActivity = productFragment.getBaseActivity();
            if (!AppUtilsKt.handleApiError(baseActivity, jSONObject, 0)) {
                RareModalInfo rareModalInfo = new com.google.gson.Gson().fromJson(jSONObject.toString(), RareModalInfo.class);
                // status is compared as a string, so only null or exactly "false" counts as no
                // info. Any other value starts MultiTask.
                if (rareModalInfo.getStatus() == null || Intrinsics.areEqual(rareModalInfo.getStatus(), "false")) {
                    rareModalOpener.openRareFragment();
                } else {
                    // MultiTask gets the activity, the parsed info and the opener. It is
                    // constructed without being stored.
                    new MultiTask(productFragment.getBaseActivity(), rareModalInfo, rareModalOpener);
                }
            }
        } catch (Exception e) {
            Log.i("AppError 10", e.toString());
            rareModalOpener.openRareFragment();
            if (productFragment.getActivity() != null) {
                Toast.makeText(productFragment.getContext(), 2131886324, 1).show();
            }
        }
    }

    public RareModalHandler(ProductFragment productFragment, RareModalOpener rareModalOpener) {
        this.fragment = productFragment;
        this.opener = rareModalOpener;
    }
}
