/*
 * Handles the server reply to a request that adds or removes a pharmacy from favorites on the map
 * screen, and writes the result back into the owning DrugstoreMapFragment. The constructor stores
 * the fragment and two optional keys, and onResponse first passes the reply to
 * AppUtils.handleApiError. On a TRUE status it hides the fragment's loading indicator, shows a
 * toast, swaps the icon in the map binding and sets the favorite flag both in the fragment's
 * workshops lookup and in the static drugstores collection. A false status or any exception hides
 * the indicator and shows an error toast instead.
 */
package app.catalog;

import unnamed.LoadingIndicator;
import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import android.util.Log;
import android.widget.Toast;

import app.helpers.AppUtils;
import app.model.PharmacyItem;
import app.ui.binding.MapBinding;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Volley success listener. The same class serves both the add request and the remove request, so
 * the caller must pass the mode that matches the request it actually sent.
 */
public final class FavoriteResultCallback implements Response.Listener {
    // 0 adds the pharmacy to favorites, any other value removes it.
    public final int mode;
    /**
     * The fragment whose loader, binding and cached pharmacy data are updated when the reply
     * arrives. The success path calls requireContext on it, so it must still be attached at that
     * point.
     */
    public final DrugstoreMapFragment owner;
    /**
     * Key into owner.workshops. When it is null, that lookup is left untouched.
     */
    public final Integer pharmacyId;
    /**
     * Key into the static DrugstoreMapFragment.drugstores. When it is null, that entry is left
     * untouched. The fetched value is cast to PharmacyItem.
     */
    public final Integer productId;

    /**
     * The argument order differs from the field order: num is the pharmacy key, num2 the product
     * key and i the mode.
     */
    public FavoriteResultCallback(DrugstoreMapFragment drugstoreMapFragment, Integer num, Integer num2, int i) {
        this.mode = i;
        this.owner = drugstoreMapFragment;
        this.pharmacyId = num;
        this.productId = num2;
    }

    @Override
    public final void onResponse(Object obj) {
        Integer productId = this.productId;
        Integer pharmacyId = this.pharmacyId;
        DrugstoreMapFragment this$0 = this.owner;
        int i = this.mode;
        // Volley hands over the parsed body as Object. This cast runs before either try block, so
        // a reply that is not a JSONObject throws ClassCastException out of onResponse.
        JSONObject jSONObject = (JSONObject) obj;
        switch (i) {
            case 0:
                {
                    Double d = DrugstoreMapFragment.pendingLatitude;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    try {
                        BaseActivity activity = this$0.getBaseActivity();
                        Intrinsics.checkNotNull(jSONObject);
                        // When handleApiError returns true, nothing else happens here: the loader
                        // is not hidden, no toast is shown and no flag changes.
                        if (!AppUtils.handleApiError(activity, jSONObject, 0)) {
                            // Only a Boolean TRUE under "status" counts as success. A string
                            // "true" or a number fails areEqual and takes the error branch. A
                            // missing key makes JSONObject.get throw JSONException, which ends in
                            // the catch.
                            if (Intrinsics.areEqual(jSONObject.get("status"), Boolean.TRUE)) {
                                LoadingIndicator requestHolder = this$0.activeRequest;
                                if (requestHolder != null) {
                                    requestHolder.hide();
                                }
                                Toast.makeText(this$0.requireContext(), "Аптека добавлена в любимые", 1).show();
                                MapBinding mapBinding = this$0.binding;
                                Intrinsics.checkNotNull(mapBinding);
                                mapBinding.iconThree.setImageResource(2131689473);
                                if (pharmacyId != null) {
                                    // If this lookup or the one below throws, the catch still
                                    // shows the error toast, after the success toast and the icon
                                    // change have already happened.
                                    this$0.workshops.get(pharmacyId).isFavorite = true;
                                }
                                if (productId != null) {
                                    ((PharmacyItem) DrugstoreMapFragment.drugstores.get(productId)).favorite = true;
                                }
                            } else {
                                LoadingIndicator requestHolder2 = this$0.activeRequest;
                                if (requestHolder2 != null) {
                                    requestHolder2.hide();
                                }
                                Toast.makeText(this$0.requireContext(), 2131886324, 1).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.i("ObnerixError", e.toString());
                        LoadingIndicator requestHolder3 = this$0.activeRequest;
                        if (requestHolder3 != null) {
                            requestHolder3.hide();
                        }
                        // Here the error toast is skipped when the fragment no longer has a view.
                        if (this$0.getView() != null) {
                            Toast.makeText(this$0.requireContext(), 2131886324, 1).show();
                        }
                    }
                    return;
                }
            // The removal path mirrors case 0, with the flags set to false and the icon resource
            // paired with the one set in case 0. Unlike case 0, its catch shows the toast without
            // first checking getView.
            default:
                {
                    Double d2 = DrugstoreMapFragment.pendingLatitude;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    try {
                        BaseActivity activity2 = this$0.getBaseActivity();
                        Intrinsics.checkNotNull(jSONObject);
                        if (!AppUtils.handleApiError(activity2, jSONObject, 0)) {
                            if (Intrinsics.areEqual(jSONObject.get("status"), Boolean.TRUE)) {
                                LoadingIndicator requestHolder4 = this$0.activeRequest;
                                if (requestHolder4 != null) {
                                    requestHolder4.hide();
                                }
                                Toast.makeText(this$0.requireContext(), "Аптека удалена из любимых", 1).show();
                                MapBinding mapBinding2 = this$0.binding;
                                Intrinsics.checkNotNull(mapBinding2);
                                // This is the counterpart of the icon set in the add path, so the
                                // two modes toggle between these two resources.
                                mapBinding2.iconThree.setImageResource(2131689509);
                                if (pharmacyId != null) {
                                    this$0.workshops.get(pharmacyId).isFavorite = false;
                                }
                                if (productId != null) {
                                    ((PharmacyItem) DrugstoreMapFragment.drugstores.get(productId)).favorite = false;
                                }
                            } else {
                                LoadingIndicator requestHolder5 = this$0.activeRequest;
                                if (requestHolder5 != null) {
                                    requestHolder5.hide();
                                }
                                Toast.makeText(this$0.requireContext(), 2131886324, 1).show();
                            }
                        }
                    } catch (Exception e2) {
                        Log.i("ObnerixError", e2.toString());
                        LoadingIndicator requestHolder6 = this$0.activeRequest;
                        if (requestHolder6 != null) {
                            requestHolder6.hide();
                        }
                        Toast.makeText(this$0.requireContext(), 2131886324, 1).show();
                    }
                    return;
                }
        }
    }
}
