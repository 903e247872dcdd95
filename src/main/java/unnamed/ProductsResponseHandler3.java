/*
 * Turns the string reply of a Volley request into favourite products for FavoriteProductsFragment,
 * and reacts to request errors. On success the reply is parsed as a JSON array, unless a shared
 * helper reports it has already dealt with it. Every element but the last becomes a Product
 * appended to the fragment's list, and the last element supplies the pagination counts stored on
 * the fragment. On the first load the list is shown and the recycler is built; on later loads the
 * existing adapter is only notified. Errors are logged, then either reset the fragment or show its
 * error view, depending on the kind passed to the constructor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsResponseHandler3 implements Response.Listener, Response.ErrorListener {

    /**
     * Chooses the error reaction: 1 makes a failed request call returnToStart, and any other value
     * calls showError. onResponse does not read it.
     */
    public final int kind;
    /**
     * The fragment whose product list, adapter, pagination fields and loading flag each response
     * writes to directly.
     */
    public final FavoriteProductsFragment fragment;

    public ProductsResponseHandler3(FavoriteProductsFragment favoriteProductsFragment, int i) {
        this.kind = i;
        this.fragment = favoriteProductsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = this.kind;
        FavoriteProductsFragment favoriteProductsFragment = this.fragment;
        switch (i) {
            case 1:
                Bundle bundle = FavoriteProductsFragment.savedState;
                Log.i("AppError", error.toString());
                favoriteProductsFragment.returnToStart();
                break;
            default:
                Log.i("AppError", error.toString());
                Bundle bundle2 = FavoriteProductsFragment.savedState;
                favoriteProductsFragment.showError();
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        FavoriteProductsFragment favoriteProductsFragment = this.fragment;
        String responseParam = (String) response;
        Bundle bundle = FavoriteProductsFragment.savedState;
        try {
            // When the helper returns true, none of the parsing, view updates, loader hiding or
            // loading reset below runs.
            if (!AppUtilsKt.handleApiResponseDefaults(favoriteProductsFragment.getHostActivity(), responseParam, 1, favoriteProductsFragment.isFirstPageRequest(), 16)) {
                JSONArray jSONArray = new JSONArray(responseParam);
                // An array of length 0 or 1 counts as empty, since a single element is only the
                // pagination object. In that case showEmptyState runs and the pagination fields
                // keep their earlier values.
                if (jSONArray.length() > 1) {
                    // the last element holds pagination data, not a product
                    int length = jSONArray.length() - 1;
                    // For an array of length 4, indexes 0 to 2 become products and index 3 is read
                    // as pagination below.
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // A missing id becomes "0" instead of failing, and products are appended
                        // without any duplicate check.
                        String optString = Objects.requireNonNull(jSONObject.optString("id", "0"));
                        String capitalizeFirst = AppUtilsKt.capitalizeFirst(jSONObject.optString("name", ""));
                        String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "firm");
                        double optDouble = jSONObject.optDouble("price", 0.0d);
                        String optStringOrNull2 = AppUtilsKt.optStringOrNull(jSONObject, "imagePath");
                        String optStringOrNull3 = AppUtilsKt.optStringOrNull(jSONObject, "rlsImagePath");
                        // This flag and recepture below are true only for the integer 1; a missing
                        // key reads as 0 and so gives false.
                        boolean z = jSONObject.optInt("isRare") == 1;
                        Integer optIntOrNull = AppUtilsKt.optIntOrNull(jSONObject, "saleNumber");
                        String optString2 = jSONObject.optString("saleTitle", "");
                        Product product = new Product(optString, capitalizeFirst, optStringOrNull, optDouble, optStringOrNull2, optStringOrNull3, z, optIntOrNull, optString2);
                        product.isRecepture = jSONObject.optInt("recepture") == 1;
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
                        product.lenses = jSONObject.optBoolean("lenses");
                        product.limitCount = AppUtilsKt.optStringOrNull(jSONObject, "limitCount");
                        product.adLabelHint = AppUtilsKt.optStringOrNull(jSONObject, "adLabelHint");
                        product.quantity = AppUtilsKt.optIntOrNull(jSONObject, "quantity");
                        product.avgRating = jSONObject.optInt("avgRating", 0);
                        // inStock is set to true for every parsed product, whatever the JSON
                        // holds.
                        product.inStock = true;
                        product.segmentSale = jSONObject.optBoolean("segmentSale");
                        // Products are appended, not replaced, so each page adds to the items that
                        // earlier pages loaded.
                        favoriteProductsFragment.products.add(product);
                    }
                    // firstLoad decides between building the list view and recycler now or only
                    // refreshing the adapter; the flag is not changed here.
                    if (favoriteProductsFragment.firstLoad) {
                        favoriteProductsFragment.showList();
                        favoriteProductsFragment.setupRecycler();
                    } else {
                        RecyclerAdapter recyclerAdapter = favoriteProductsFragment.adapter;
                        // On a later load with no adapter, the Kotlin intrinsic throws. The outer
                        // catch then logs the failure and calls returnToStart.
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("favoriteProductsAdapter");
                            throw null;
                        }
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    if (jSONArray.length() >= 1) {
                        // The last element is parsed again from its string form. If it is not a
                        // JSON object, the resulting JSONException reaches the outer catch.
                        JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                        int i2 = 0;
                        // Each pagination value falls back to 0 when its key is absent or its
                        // value is not an integer. A parse failure is logged but does not stop the
                        // other keys. For example, "X-Pagination-Page-Count": "5" gives pageCount
                        // 5, while "abc" gives 0.
                        if (jSONObject2.has("X-Pagination-Page-Count")) {
                            try {
                                i2 = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        favoriteProductsFragment.pageCount = i2;
                        int i3 = 0;
                        if (jSONObject2.has("X-Pagination-Total-Count")) {
                            try {
                                i3 = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e2) {
                                Log.i("AppError", e2.toString());
                            }
                        }
                        favoriteProductsFragment.totalCount = i3;
                        int i4 = 0;
                        if (jSONObject2.has("X-Pagination-Current-Page")) {
                            try {
                                i4 = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e3) {
                                Log.i("AppError", e3.toString());
                            }
                        }
                        favoriteProductsFragment.currentPage = i4;
                        int i5 = 0;
                        if (jSONObject2.has("X-Pagination-Per-Page")) {
                            try {
                                i5 = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e4) {
                                Log.i("AppError", e4.toString());
                            }
                        }
                        favoriteProductsFragment.perPage = i5;
                    }
                } else {
                    favoriteProductsFragment.showEmptyState();
                }
                // The loader is hidden only when the host is a MainActivity; the loading flag is
                // cleared either way.
                FragmentActivity host = favoriteProductsFragment.getHost();
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                // The flag is cleared after both the populated and the empty outcome. An exception
                // before this point leaves it unchanged.
                favoriteProductsFragment.loading = false;
            }
        } catch (Exception e5) {
            // Any exception from the helper, parsing or view updates ends here. The loader stays
            // visible and the fragment returns to its start state.
            Log.i("AppError", e5.toString());
            favoriteProductsFragment.returnToStart();
        }
    }
}
