/*
 * Volley listener that handles both outcomes of a product-list request for a SubCatalogFragment.
 * On success the response is parsed as a JSON array. Every element except the last becomes a
 * Product appended to the fragment's productList, and the last element supplies pagination
 * counters. The adapter is then created on first load or refreshed on later pages. Finally the
 * loading indicator is hidden and isLoading is cleared. Any error response, or any exception while
 * parsing, logs the problem and asks the fragment to reset and reload.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import app.helpers.AppUtilsKt;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsResponseHandler implements Response.ErrorListener, Response.Listener {
    public final SubCatalogFragment fragment;

    public ProductsResponseHandler(SubCatalogFragment subCatalogFragment) {
        this.fragment = subCatalogFragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        String categoryId = SubCatalogFragment.categoryId;
        Log.i("AppError", error.toString());
        this.fragment.resetAndReload();
    }


    @Override
    public void onResponse(Object obj) {
        MainActivity mainActivity;
        SubCatalogFragment subCatalogFragment = this.fragment;
        String response = (String) obj;
        String categoryId = SubCatalogFragment.categoryId;
        try {
            FragmentActivity host = subCatalogFragment.requireActivity();
            ArrayList productList = subCatalogFragment.productList;
            // If the shared API-error check reports that it handled the response, nothing more is
            // done here.
            if (AppUtilsKt.handleApiError(host, response, 1, subCatalogFragment.isAdded(), 16)) {
                return;
            }
            JSONArray jsonArray = new JSONArray(response);
            // A one-element array holds only pagination data and no products, so it is treated as
            // empty.
            if (jsonArray.length() > 1) {
                // The last element carries the pagination info, the rest are products.
                int length = jsonArray.length() - 1;
                // Products are appended and never cleared here, so each page adds to the items
                // already loaded.
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Missing fields fall back to defaults: id "0", name "" (capitalized), price
                    // 0.0 and sale title "". The optional strings come back null when absent.
                    Product product = new Product(jsonObject.optString("id", "0"), AppUtilsKt.capitalizeFirst(jsonObject.optString("name", "")), AppUtilsKt.optStringOrNull(jsonObject, "firm"), jsonObject.optDouble("price", 0.0d), AppUtilsKt.optStringOrNull(jsonObject, "imagePath"), AppUtilsKt.optStringOrNull(jsonObject, "rlsImagePath"), jsonObject.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(jsonObject, "saleNumber"), jsonObject.optString("saleTitle", ""));
                    product.recepture = jsonObject.optInt("recepture") == 1;
                    AppUtilsKt.optStringOrNull(jsonObject, "cardTitle");
                    product.thumbnailCard = AppUtilsKt.optStringOrNull(jsonObject, "thumbnailCard");
                    product.salePrice = jsonObject.optDouble("salePrice", 0.0d);
                    product.label = AppUtilsKt.optStringOrNull(jsonObject, "label");
                    product.labelColor = AppUtilsKt.optStringOrNull(jsonObject, "labelColor");
                    product.labelKit = AppUtilsKt.optStringOrNull(jsonObject, "labelKit");
                    product.labelKitColor = AppUtilsKt.optStringOrNull(jsonObject, "labelKitColor");
                    product.labelGift = AppUtilsKt.optStringOrNull(jsonObject, "labelGift");
                    product.messageGift = AppUtilsKt.optStringOrNull(jsonObject, "messageGift");
                    product.giftPriceString = AppUtilsKt.optStringOrNull(jsonObject, "giftPriceString");
                    product.lenses = jsonObject.optBoolean("lenses");
                    product.limitCount = AppUtilsKt.optStringOrNull(jsonObject, "limitCount");
                    product.adLabelHint = AppUtilsKt.optStringOrNull(jsonObject, "adLabelHint");
                    Integer favorite = AppUtilsKt.optIntOrNull(jsonObject, "favorite");
                    // Only an explicit favorite value of 1 marks the product as a favorite; absent
                    // or other values give false.
                    product.favorite = favorite != null && favorite.intValue() == 1;
                    product.avgRating = jsonObject.optInt("avgRating", 0);
                    product.segmentSale = jsonObject.optBoolean("segmentSale");
                    productList.add(product);
                }
                if (subCatalogFragment.isFirstLoad) {
                    // With 1 to 4 products, bannerInterval becomes the product count. For example,
                    // 3 products set it to 3.
                    if (productList.size() < 5 && !productList.isEmpty()) {
                        int minVisible = ProductListAdapter.minVisibleCount;
                        ProductListAdapter.bannerInterval = productList.size();
                    }
                    subCatalogFragment.setupAdapter();
                } else {
                    RecyclerView.Adapter recyclerAdapter = subCatalogFragment.productsAdapter;
                    if (recyclerAdapter == null) {
                        // productsAdapter must already exist on later pages; if it does not, this
                        // throws instead of refreshing.
                        Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                        throw null;
                    }
                    recyclerAdapter.notifyDataSetChanged();
                }
                if (jsonArray.length() >= 1) {
                    // The last element is re-parsed from its string form as a JSONObject.
                    JSONObject pagination = new JSONObject(jsonArray.get(jsonArray.length() - 1).toString());
                    int pageCount;
                    if (pagination.has("X-Pagination-Page-Count")) {
                        try {
                            // Each pagination value is parsed as an int. A missing key or a value
                            // that is not a number gives 0, so for example
                            // {"X-Pagination-Page-Count":"4"} alone sets pageCount 4 and the other
                            // counters 0.
                            pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError", e.toString());
                            pageCount = 0;
                        }
                    } else {
                        pageCount = 0;
                    }
                    subCatalogFragment.pageCount = pageCount;
                    int totalCount;
                    if (pagination.has("X-Pagination-Total-Count")) {
                        try {
                            totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                        } catch (NumberFormatException e2) {
                            Log.i("AppError", e2.toString());
                            totalCount = 0;
                        }
                    } else {
                        totalCount = 0;
                    }
                    subCatalogFragment.totalCount = totalCount;
                    int currentPage;
                    if (pagination.has("X-Pagination-Current-Page")) {
                        try {
                            currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                        } catch (NumberFormatException e3) {
                            Log.i("AppError", e3.toString());
                            currentPage = 0;
                        }
                    } else {
                        currentPage = 0;
                    }
                    subCatalogFragment.currentPage = currentPage;
                    int perPage;
                    if (pagination.has("X-Pagination-Per-Page")) {
                        try {
                            perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                        } catch (NumberFormatException e4) {
                            Log.i("AppError", e4.toString());
                            perPage = 0;
                        }
                    } else {
                        perPage = 0;
                    }
                    subCatalogFragment.paginationPerPage = perPage;
                }
            } else {
                // With no products, the fragment shows its empty state, and pagination fields keep
                // their old values.
                subCatalogFragment.showEmptyState();
            }
            FragmentActivity currentHost = subCatalogFragment.getActivity();
            // The loader is hidden only when the host is MainActivity; any other host or a
            // detached fragment skips this step.
            if (currentHost instanceof MainActivity) {
                mainActivity = (MainActivity) currentHost;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.hideLoading();
            }
            subCatalogFragment.isLoading = false;
        } catch (Exception e) {
            // Any exception, including requireActivity failing on a detached fragment or malformed
            // JSON, ends in a reset and reload.
            Log.i("AppError", e.toString());
            subCatalogFragment.resetAndReload();
        }
    }
}
