/*
 * Handles the replies of two kinds of Volley request made by SearchSubCatalogFragment, and the
 * mode field picks which handler runs. On success, mode 0 reads a JSON array of products whose
 * last element holds pagination data, and appends the products to the fragment's list. On the
 * first load it also logs an event, queues a banner request and may show a modal banner; on later
 * loads it only refreshes the adapter. Any other mode reads a "count" value into static fields and
 * shows the results. The handlers share state through fields on the fragment and statics on
 * SearchSubCatalogFragment, ProductListAdapter and AppConstants.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.model.Product;
import app.helpers.AppUtilsKt;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves as both the success and the error callback of a request, so its mode must
 * match the request it was attached to.
 */
public final class ResponseListenerC implements Response.ErrorListener, Response.Listener {
    /**
     * The two callbacks split on mode differently. onResponse treats 0 as the product page and any
     * other value as the count reply. onErrorResponse treats 1 as the reset case and any other
     * value, 0 included, as the hide-loading case.
     */
    public final int mode;
    public final SearchSubCatalogFragment fragment;

    public ResponseListenerC(SearchSubCatalogFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FragmentActivity hostC2;
        switch (this.mode) {
            case 1:
                SearchSubCatalogFragment fragment = this.fragment;
                String str = SearchSubCatalogFragment.searchQuery;
                Log.i("AppError", error.toString());
                // For mode 1, a failed request restores the search screen instead of only logging
                // the error.
                fragment.resetSearch();
                return;
            default:
                SearchSubCatalogFragment fragment2 = this.fragment;
                String str2 = SearchSubCatalogFragment.searchQuery;
                hostC2 = fragment2.getActivity();
                // getActivity gives null when the fragment is detached, and the instanceof test
                // also gives null for a host that is not MainActivity, so hideLoading is skipped
                // in both cases.
                MainActivity mainActivity = hostC2 instanceof MainActivity ? (MainActivity) hostC2 : null;
                if (mainActivity != null) {
                    mainActivity.hideLoading();
                }
                Log.i("AppError", error.toString());
                return;
        }
    }

    @Override
    public void onResponse(Object response) {
        int i = this.mode;
        SearchSubCatalogFragment fragment = this.fragment;
        // The response must be a String. The cast sits before either try block, so it is not
        // covered by their catch clauses.
        String response2 = (String) response;
        switch (i) {
            case 0:
                String str = SearchSubCatalogFragment.searchQuery;
                try {
                    // requireActivity throws when the fragment is detached; the catch below then
                    // logs the error and calls resetSearch.
                    FragmentActivity hostContext = fragment.requireActivity();
                    ArrayList<Product> arrayList = fragment.products;
                    Intrinsics.checkNotNull(response2);
                    // When the helper returns true, the method returns at once with no parsing.
                    // hideLoading and the isLoading reset further down then do not run.
                    if (!AppUtilsKt.handleApiResponseDefaults(hostContext, response2, 1, fragment.isAdded(), 16)) {
                        JSONArray jSONArray = new JSONArray(response2);
                        // An array of length 0 or 1 holds no products, since its single element is
                        // the metadata object, so the empty state is shown. The code still goes on
                        // to hide loading and clear isLoading.
                        if (jSONArray.length() <= 1) {
                            fragment.showEmptyState();
                        } else {
                            // The last array element carries pagination metadata, not a product.
                            int length = jSONArray.length() - 1;
                            boolean mascotMarked = false;
                            // For example, an array of length 21 yields products from indices 0 to
                            // 19, and index 20 is left for the pagination block.
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                                // The id falls back to "0". It is later parsed as an int when ids
                                // are collected, so a non-numeric id there raises an exception
                                // that ends in resetSearch.
                                String optString = jSONObject.optString("id", "0");
                                Objects.requireNonNull(optString);
                                // isRare is true only when the field equals 1 exactly. A missing
                                // price falls back to 0.0.
                                Product product = new Product(optString, AppUtilsKt.capitalizeFirst(jSONObject.optString("name", "")), AppUtilsKt.optStringOrNull(jSONObject, "firm"), jSONObject.optDouble("price", 0.0d), AppUtilsKt.optStringOrNull(jSONObject, "imagePath"), AppUtilsKt.optStringOrNull(jSONObject, "rlsImagePath"), jSONObject.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(jSONObject, "saleNumber"), jSONObject.optString("saleTitle", ""));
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
                                product.lenses = jSONObject.optBoolean("lenses");
                                product.limitCount = AppUtilsKt.optStringOrNull(jSONObject, "limitCount");
                                product.adLabelHint = AppUtilsKt.optStringOrNull(jSONObject, "adLabelHint");
                                Integer optIntOrNull = AppUtilsKt.optIntOrNull(jSONObject, "favorite");
                                product.favorite = optIntOrNull != null && optIntOrNull.intValue() == 1;
                                product.avgRating = jSONObject.optInt("avgRating", 0);
                                // A product counts as a video only when the server flag is set and
                                // the global mascotEnabled switch is on.
                                product.isVideo = jSONObject.optBoolean("hasMascot", false) && AppConstants.mascotEnabled;
                                product.segmentSale = jSONObject.optBoolean("segmentSale");
                                String optString2 = jSONObject.optString("type", "product");
                                Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                                product.type = optString2;
                                FragmentActivity hostC2 = fragment.getActivity();
                                MainActivity mainActivity2 = hostC2 instanceof MainActivity ? (MainActivity) hostC2 : null;
                                ToolbarController farmBar = mainActivity2 != null ? mainActivity2.getFarmBar() : null;
                                // segmentDate is read only while the toolbar's sortOrder is 3, so
                                // under any other sort it keeps whatever value Product gives it.
                                if (farmBar != null && farmBar.sortOrder == 3) {
                                    product.segmentDate = AppUtilsKt.optStringOrNull(jSONObject, "segmentDate");
                                }
                                // Only the first mascot product gets marked.
                                if (product.isVideo && !mascotMarked) {
                                    SearchSubCatalogFragment.hasRareProduct = true;
                                    product.autoplay = true;
                                    mascotMarked = true;
                                }
                                // Products are appended to the fragment's existing list, which is
                                // never cleared here, so successive pages add up in one list.
                                arrayList.add(product);
                            }
                            if (fragment.firstLoad) {
                                // Only a list with 1 to 4 products changes bannerInterval. For
                                // example, 3 products set it to 3, while 0 or 7 products leave it
                                // as it was.
                                if (arrayList.size() < 5 && !arrayList.isEmpty()) {
                                    ProductListAdapter.bannerInterval = arrayList.size();
                                }
                                int i3 = ProductListAdapter.minVisibleCount;
                                Analytics.logEvent("SearchSubCatalogFragment:" + SearchSubCatalogFragment.searchQuery);
                                RequestQueue requestQueue = fragment.requestQueue;
                                // An unset queue throws, and the outer catch turns that into a
                                // logged error and resetSearch, so no banner request is queued.
                                if (requestQueue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                                    throw null;
                                }
                                requestQueue.add(fragment.createBannerRequest());
                                FragmentActivity hostC3 = fragment.getActivity();
                                MainActivity mainActivity3 = hostC3 instanceof MainActivity ? (MainActivity) hostC3 : null;
                                ToolbarController farmBar2 = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
                                // With sortOrder 1, the product ids are converted to Integers and
                                // passed to the modal banner. The banner is skipped when there are
                                // no ids.
                                if (farmBar2 != null && farmBar2.sortOrder == 1) {
                                    ArrayList arrayList2 = new ArrayList();
                                    int size = arrayList.size();
                                    for (int i4 = 0; i4 < size; i4++) {
                                        arrayList2.add(Integer.valueOf(Integer.parseInt(arrayList.get(i4).id)));
                                    }
                                    if (!arrayList2.isEmpty()) {
                                        AppUtilsKt.showModalBanner(fragment.getContext(), fragment.getChildFragmentManager(), 2, arrayList2);
                                    }
                                }
                            } else {
                                // Later pages only notify the adapter, because the new products
                                // already sit in the list it displays.
                                fragment.getProductsAdapter().notifyDataSetChanged();
                            }
                            if (jSONArray.length() >= 1) {
                                // The last element is turned into a string and parsed again as a
                                // standalone JSONObject.
                                JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                                // Each pagination field is set to 0 first and then overwritten
                                // only when its key exists and parses as an int. For example, "5"
                                // or 5 gives 5, while "abc" or a missing key leaves 0.
                                fragment.pageCount = 0;
                                if (jSONObject2.has("X-Pagination-Page-Count")) {
                                    try {
                                        fragment.pageCount = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                fragment.totalCount = 0;
                                if (jSONObject2.has("X-Pagination-Total-Count")) {
                                    try {
                                        fragment.totalCount = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                fragment.currentPage = 0;
                                if (jSONObject2.has("X-Pagination-Current-Page")) {
                                    try {
                                        fragment.currentPage = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                fragment.perPage = 0;
                                if (jSONObject2.has("X-Pagination-Per-Page")) {
                                    try {
                                        fragment.perPage = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                        }
                        // This runs after both the empty-state path and the normal parse path.
                        FragmentActivity hostC4 = fragment.getActivity();
                        MainActivity mainActivity4 = hostC4 instanceof MainActivity ? (MainActivity) hostC4 : null;
                        if (mainActivity4 != null) {
                            mainActivity4.hideLoading();
                        }
                        // This is the only place where the method clears isLoading. The early
                        // return and the catch do not touch it here.
                        fragment.isLoading = false;
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    fragment.resetSearch();
                    return;
                }
            default:
                String str2 = SearchSubCatalogFragment.searchQuery;
                try {
                    FragmentActivity hostContext2 = fragment.requireActivity();
                    Intrinsics.checkNotNull(response2);
                    if (!AppUtilsKt.handleApiResponseDefaults(hostContext2, response2, 1, fragment.isAdded(), 16)) {
                        // The reply must be a JSON object. An array or malformed text throws
                        // before loading is hidden, so the catch hides it instead.
                        JSONObject jSONObject3 = new JSONObject(response2);
                        FragmentActivity hostC5 = fragment.getActivity();
                        MainActivity mainActivity5 = hostC5 instanceof MainActivity ? (MainActivity) hostC5 : null;
                        if (mainActivity5 != null) {
                            mainActivity5.hideLoading();
                        }
                        // A missing "count" key or a non-numeric value throws, which skips
                        // showResults. A negative count, for example "-1", leaves both statics
                        // unchanged but still shows results.
                        int parseInt = Integer.parseInt(jSONObject3.getString("count"));
                        if (parseInt >= 0) {
                            // The same count is written to both static fields, so they always
                            // agree after a successful reply.
                            ProductListAdapter.minVisibleCount = parseInt;
                            AppConstants.currentPage = parseInt;
                        }
                        fragment.showResults();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    // Loading may still be showing if the exception happened before the earlier
                    // hideLoading call, so it is hidden again here. showResults is not called on
                    // failure.
                    FragmentActivity hostC6 = fragment.getActivity();
                    MainActivity mainActivity6 = hostC6 instanceof MainActivity ? (MainActivity) hostC6 : null;
                    if (mainActivity6 != null) {
                        mainActivity6.hideLoading();
                    }
                    Log.i("AppError", e2.toString());
                    return;
                }
        }
    }
}
