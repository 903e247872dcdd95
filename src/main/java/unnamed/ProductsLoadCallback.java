/*
 * Handles the outcome of a Volley request for a PromocodeFragment's catalog. A network error is
 * logged and passed to the fragment's onLoadError. A string response first goes to
 * handleApiResponseDefaults, and only when that returns false is it parsed as a JSON array. Every
 * element except the last becomes a Product appended to the fragment's list, and the last element
 * supplies four pagination counters. The list is set up on the first load and refreshed through
 * its adapter on later loads. Then the host's loading indicator is hidden and isLoading is
 * cleared. Any exception along the way is logged and sent to onLoadError.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;
import app.catalog.PromocodeFragment;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsLoadCallback implements Response.ErrorListener, RequestListener {
    public final PromocodeFragment catalogFragment;

    public ProductsLoadCallback(PromocodeFragment catalogFragment) {
        this.catalogFragment = catalogFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Integer num = PromocodeFragment.cachedValue;
        Log.i("StorefrontError5", error.toString());
        this.catalogFragment.onLoadError();
    }

    @Override
    public void onResponse(Object result) {
        PromocodeFragment catalogFragment = this.catalogFragment;
        String response = (String) result;
        Integer num = PromocodeFragment.cachedValue;
        try {
            FragmentActivity hostActivity = catalogFragment.requireHostActivity();
            // When this returns true, nothing below runs: there is no parsing, the loading
            // indicator is not hidden and isLoading keeps its value.
            if (!AppUtilsKt.handleApiResponseDefaults(hostActivity, response, 1, catalogFragment.getHostContext(), 16)) {
                JSONArray jSONArray = new JSONArray(response);
                // Length 0 or 1 means no products, so the empty state is shown and the fragment's
                // pagination fields keep their previous values.
                if (jSONArray.length() <= 1) {
                    catalogFragment.showEmptyState();
                } else {
                    // The last element carries the pagination data, not a product.
                    int length = jSONArray.length() - 1;
                    // Example: a 21-element array yields 20 products, from indexes 0 to 19, and
                    // index 20 is read afterwards for pagination.
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Missing id, name and price default to "0", "" and 0.0.
                        String optString = jSONObject.optString("id", "0");
                        String capitalizeFirst = AppUtilsKt.capitalizeFirst(jSONObject.optString("name", ""));
                        String optStringOrNull = AppUtilsKt.optStringOrNull(jSONObject, "firm");
                        double optDouble = jSONObject.optDouble("price", 0.0d);
                        String optStringOrNull2 = AppUtilsKt.optStringOrNull(jSONObject, "imagePath");
                        String optStringOrNull3 = AppUtilsKt.optStringOrNull(jSONObject, "rlsImagePath");
                        // isRare, and recepture below, are true only when the field equals 1. A
                        // missing field reads as 0 through optInt, which gives false.
                        boolean isRare = jSONObject.optInt("isRare") == 1;
                        Integer optIntOrNull = AppUtilsKt.optIntOrNull(jSONObject, "saleNumber");
                        String optString2 = jSONObject.optString("saleTitle", "");
                        Product product = new Product(optString, capitalizeFirst, optStringOrNull, optDouble, optStringOrNull2, optStringOrNull3, isRare, optIntOrNull, optString2);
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
                        // lenses and segmentSale use optBoolean, so absent keys give false.
                        product.lenses = jSONObject.optBoolean("lenses");
                        product.limitCount = AppUtilsKt.optStringOrNull(jSONObject, "limitCount");
                        product.adLabelHint = AppUtilsKt.optStringOrNull(jSONObject, "adLabelHint");
                        Integer optIntOrNull2 = AppUtilsKt.optIntOrNull(jSONObject, "favorite");
                        // favorite is true only for a present value of exactly 1. Null or any
                        // other number gives false.
                        product.isFavorite = optIntOrNull2 != null && optIntOrNull2.intValue() == 1;
                        // avgRating defaults to 0 when absent.
                        product.avgRating = jSONObject.optInt("avgRating", 0);
                        product.segmentSale = jSONObject.optBoolean("segmentSale");
                        // Products are appended, so entries from earlier loads stay in the list.
                        catalogFragment.products.add(product);
                    }
                    // On the first load the list and its view are set up. Afterwards the existing
                    // adapter is notified of a full data change. If productsAdapter is still unset
                    // at that point, Kotlin's uninitialized-property exception is thrown, and the
                    // outer catch turns it into onLoadError.
                    if (catalogFragment.isFirstLoad) {
                        catalogFragment.setupProductsList();
                        catalogFragment.updateProductsView();
                    } else {
                        RecyclerAdapter recyclerAdapter = catalogFragment.productsAdapter;
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        recyclerAdapter.notifyDataSetChanged();
                    }
                    if (jSONArray.length() >= 1) {
                        // The trailing element is re-parsed from its string form into a
                        // JSONObject. If it is not an object, the JSONException reaches the outer
                        // catch and no pagination field is updated.
                        JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                        // Each pagination value defaults to 0 when its key is absent or is not an
                        // integer. A parse failure is only logged, so the remaining keys are still
                        // read. Example: {"X-Pagination-Page-Count": "5"} gives pageCount 5
                        // through toString and parseInt, and the other three fields become 0.
                        int pageCount = 0;
                        if (jSONObject2.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StorefrontError1", e.toString());
                            }
                        }
                        catalogFragment.pageCount = pageCount;
                        int totalCount = 0;
                        if (jSONObject2.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StorefrontError2", e.toString());
                            }
                        }
                        catalogFragment.totalCount = totalCount;
                        int currentPage = 0;
                        if (jSONObject2.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StorefrontError3", e.toString());
                            }
                        }
                        catalogFragment.currentPage = currentPage;
                        int perPage = 0;
                        if (jSONObject2.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StorefrontError", e.toString());
                            }
                        }
                        catalogFragment.perPage = perPage;
                    }
                }
                // The loading indicator is hidden only when the host is a MainActivity. isLoading
                // is reset on every path that reaches here, the empty state included.
                FragmentActivity activity = catalogFragment.getHostActivity();
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                catalogFragment.isLoading = false;
            }
        } catch (Exception e) {
            // Any exception from the steps above, JSON errors included, is logged and sent to
            // onLoadError, the same handler used for network errors.
            Log.i("StorefrontError4", e.toString());
            catalogFragment.onLoadError();
        }
    }
}
