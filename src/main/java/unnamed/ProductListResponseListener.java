/*
 * Parses a paged product list response into the fragment and renders it, and turns a failed
 * request into navigation or an error view. onResponse reads the raw JSON array body and builds a
 * Product from every element except the last. It appends them to the fragment's products list,
 * then either sets the list up or refreshes its adapter, and finally copies pagination counts from
 * the last element into the fragment. Both callbacks write straight into fields of the one
 * DeferProductsFragment passed in; mode matters only on failure.
 */
package unnamed;
import androidx.recyclerview.widget.RecyclerView;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces so one object can be passed as the success and the
 * error callback.
 */
public final class ProductListResponseListener implements Response.ErrorListener, Response.Listener {
    /**
     * Read only in onErrorResponse: 1 sends the user back, and any other value shows the
     * fragment's error view.
     */
    public final int mode;
    public final DeferProductsFragment fragment;

    @Override
    public void onResponse(Object obj) {
        DeferProductsFragment deferProductsFragment = fragment;
        String str = (String) obj;
        int i = 0;
        try {
            FragmentActivity requireHostActivity = deferProductsFragment.requireActivity();
            // Throws NullPointerException on a null body; the outer catch then logs it and calls
            // goBack.
            str.getClass();
            // Parsing continues only when the shared helper returns false; on true nothing below
            // runs, so the list, the loading indicator and the loading flag are left as they were.
            if (!AppUtilsKt.handleApiResponseDefaults(requireHostActivity, str, 1, deferProductsFragment.isAdded(), 16)) {
                JSONArray jSONArray = new JSONArray(str);
                // A body needs at least two elements to carry any product, because the last one is
                // always treated as pagination; for example 21 elements give 20 products at
                // indexes 0 to 19, while a one-element array falls through to the empty state.
                if (jSONArray.length() > 1) {
                    // The last element carries pagination data, not a product
                    int length = jSONArray.length() - 1;
                    for (int i3 = 0; i3 < length; i3++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i3);
                        String optString = jSONObject.optString("id", "0");
                        optString.getClass();
                        String capitalizeFirst = AppUtilsKt.capitalizeFirst(jSONObject.optString("name", ""));
                        String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "firm");
                        double optDouble = jSONObject.optDouble("price", 0.0d);
                        String optStringOrNull2 = AppUtilsKt.optStringOrNull(jSONObject, "imagePath");
                        String optStringOrNull3 = AppUtilsKt.optStringOrNull(jSONObject, "rlsImagePath");
                        // isRare counts as true only when it is exactly 1, so 0, 2 or a missing
                        // key all give false; a missing id becomes "0", saleNumber may stay null,
                        // and saleTitle falls back to an empty string.
                        Product product = new Product(optString, capitalizeFirst, optStringOrNull, optDouble, optStringOrNull2, optStringOrNull3, jSONObject.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(jSONObject, "saleNumber"), jSONObject.optString("saleTitle", ""));
                        product.recepture = jSONObject.optInt("recepture") == 1;
                        AppUtilsKt.optStringOrNull(jSONObject, "cardTitle");
                        product.thumbnailCard = AppUtilsKt.optStringOrNull(jSONObject, "thumbnailCard");
                        product.salePrice = jSONObject.optDouble("salePrice", 0.0d);
                        product.label = AppUtilsKt.optStringOrNull(jSONObject, "label");
                        product.labelColor = AppUtilsKt.optStringOrNull(jSONObject, "labelColor");
                        product.labelKit = AppUtilsKt.optStringOrNull(jSONObject, "labelKit");
                        product.labelKitColor = AppUtilsKt.optStringOrNull(jSONObject, "labelKitColor");
                        product.labelGift = AppUtilsKt.optStringOrNull(jSONObject, "labelGift");
                        product.messageGift = AppUtilsKt.optStringOrNull(jSONObject, "messageGift");
                        product.giftPriceString = AppUtilsKt.optStringOrNull(jSONObject, "giftPriceString");
                        // optBoolean yields false when lenses is missing or cannot be read as a
                        // boolean.
                        product.lenses = jSONObject.optBoolean("lenses");
                        product.limitCount = AppUtilsKt.optStringOrNull(jSONObject, "limitCount");
                        product.adLabelHint = AppUtilsKt.optStringOrNull(jSONObject, "adLabelHint");
                        product.quantity = AppUtilsKt.optIntOrNull(jSONObject, "quantity");
                        product.avgRating = jSONObject.optInt("avgRating", 0);
                        product.segmentSale = jSONObject.optBoolean("segmentSale");
                        // Products are appended rather than replacing earlier ones, so each later
                        // page extends the list already shown.
                        deferProductsFragment.products.add(product);
                    }
                    // The first successful load builds the list view; later loads only tell the
                    // existing adapter that its data changed.
                    if (deferProductsFragment.firstLoad) {
                        deferProductsFragment.showContent();
                        deferProductsFragment.setupRecyclerView();
                    } else {
                        RecyclerView.Adapter recyclerAdapter = deferProductsFragment.deferProductsAdapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyDataSetChanged();
                        } else {
                            // Reached when the adapter was never assigned; the thrown exception
                            // lands in the outer catch, which logs it and calls goBack.
                            Intrinsics.throwUninitializedPropertyAccessException("deferProductsAdapter");
                            throw null;
                        }
                    }
                    if (jSONArray.length() >= 1) {
                        // The last element is re-parsed from its text, so it must itself be a JSON
                        // object, or the outer catch takes over.
                        JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                        if (jSONObject2.has("X-Pagination-Page-Count")) {
                            try {
                                // A missing or non-integer value leaves the count at 0; for
                                // example "5" and 5 both give 5 through toString, while "5.0" logs
                                // a NumberFormatException and keeps 0.
                                i = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        // Each pagination field is parsed on its own, so one bad value does not
                        // stop the others from being stored.
                        deferProductsFragment.pageCount = i;
                        int totalCount = 0;
                        if (jSONObject2.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        deferProductsFragment.totalCount = totalCount;
                        int currentPage = 0;
                        if (jSONObject2.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        deferProductsFragment.currentPage = currentPage;
                        int perPage = 0;
                        if (jSONObject2.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        deferProductsFragment.perPage = perPage;
                    }
                } else {
                    // Reached for an empty array or one holding only the pagination element;
                    // products already in the list are not removed here.
                    deferProductsFragment.showEmptyState();
                }
                FragmentActivity activity = deferProductsFragment.getActivity();
                // The loading indicator is hidden only when the host is MainActivity; other hosts,
                // or a detached fragment, skip it.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // Cleared only on this path; the catch below logs and navigates back without
                // touching the flag itself.
                deferProductsFragment.loading = false;
            }
        } catch (Exception e2) {
            // Covers malformed JSON, a product element that is not an object, and the unassigned
            // adapter alike.
            Log.i("AppError", e2.toString());
            deferProductsFragment.goBack();
        }
    }

    public ProductListResponseListener(DeferProductsFragment deferProductsFragment, int i) {
        this.mode = i;
        this.fragment = deferProductsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        DeferProductsFragment deferProductsFragment = fragment;
        // Both branches log the Volley error first; only the reaction differs by mode.
        switch (this.mode) {
            case 1:
                Log.i("AppError", requestError.toString());
                deferProductsFragment.goBack();
                return;
            default:
                Log.i("AppError", requestError.toString());
                deferProductsFragment.showError();
                return;
        }
    }
}
