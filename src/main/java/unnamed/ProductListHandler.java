/*
 * Serves Volley callbacks for a sub-catalog fragment: subcategory lists, paged product lists and a
 * brands filter, and it loads further product pages on scroll. The integer kind chosen at
 * construction decides which parsing and error path each callback takes. Every path reads and
 * writes fields of the shared fragment and static filter values in AppConstants, so these
 * callbacks and the fragment share one mutable state. Paging is a loop: onScroll sets isLoading
 * and requests currentPage + 1, and the kind 3 response appends products, updates currentPage and
 * pageCount from a trailing pagination object and clears isLoading again.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.helpers.AppUtilsKt;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance should be registered only for requests matching its kind, because onResponse casts
 * the payload to String for kinds 0 and 3 and to JSONObject for every other kind, and a mismatch
 * throws ClassCastException.
 */
public final class ProductListHandler implements Response.ErrorListener, Response.Listener, ScrollListener2 {
    /**
     * Selects the branch in onErrorResponse and onResponse; onScroll does not read it.
     */
    public final int kind;
    public final SubCatalogFragment4 fragment;

    public ProductListHandler(SubCatalogFragment4 fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Kinds 1 and 4 fall back to the visual first level, and every other kind, 0 and 3 included,
     * shows the fragment's request error instead.
     */
    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        int i = this.kind;
        SubCatalogFragment4 subCatalogFragment4 = this.fragment;
        switch (i) {
            case 1:
                String selectedCategoryId = SubCatalogFragment4.selectedCategoryId;
                // The error is only logged; no retry is made from here.
                Log.i("AppError", requestError.toString());
                subCatalogFragment4.openVisualLevelOne();
                return;
            case 4:
                String selectedCategoryId2 = SubCatalogFragment4.selectedCategoryId;
                Log.i("AppError", requestError.toString());
                // Kind 4 also clears isLoading, because onScroll starts no new page request while
                // the flag is true, so leaving it set would stop paging after a failed load.
                subCatalogFragment4.isLoading = false;
                subCatalogFragment4.openVisualLevelOne();
                return;
            default:
                String selectedCategoryId3 = SubCatalogFragment4.selectedCategoryId;
                Log.i("AppError", requestError.toString());
                subCatalogFragment4.showRequestError();
                return;
        }
    }

    /**
     * The condition treats i as the new scroll offset and i2 as the previous one, so i > i2 means
     * the view moved down.
     */
    @Override // unnamed.ScrollListener2
    public final void onScroll(NestedScrollView nestedScrollView, int i, int i2) {
        MainActivity mainActivity;
        String str = SubCatalogFragment4.selectedCategoryId;
        // The last child is the scrolled content; its measured height minus the viewport height is
        // the largest offset. For content 3000 px tall in a 1000 px viewport, the check passes
        // once i reaches 2000.
        View childAt = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
        // load the next page once the bottom is reached while scrolling down
        if (childAt != null && i >= childAt.getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && i > i2) {
            SubCatalogFragment4 subCatalogFragment4 = this.fragment;
            // A page is requested only while pages remain and none is in flight. For example, with
            // currentPage 2 and pageCount 5 it asks for page 3. With pageCount 0, no further page
            // is ever requested. Setting isLoading first stops the repeated scroll events near the
            // bottom from queueing duplicate requests.
            if (subCatalogFragment4.currentPage < subCatalogFragment4.pageCount && !subCatalogFragment4.isLoading) {
                subCatalogFragment4.isLoading = true;
                FragmentActivity firstActivity = subCatalogFragment4.getActivity();
                // getActivity can return null or another activity type, so the loading indicator
                // is shown only when the host is MainActivity.
                if (firstActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) firstActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                String categoryLevel = subCatalogFragment4.categoryLevel;
                Integer sortTitleId = AppConstants.sortTitleId;
                String token = AppUtilsKt.getToken(subCatalogFragment4.requireActivity());
                // The path is built from the fragment's categoryLevel and the static
                // selectedCategoryId, followed by location, token, the next page number
                // (currentPage + 1) and a fixed groupGift=1. The result is stored in productsUrl,
                // because the optional parameters below are appended to it in place.
                subCatalogFragment4.productsUrl = UrlBuilder.concat("https://api.shop.example/v2/subcategory-level-", categoryLevel, "/", str, "?location=").append(sortTitleId).append("&token=").append(token).append("&page=").append(subCatalogFragment4.currentPage + 1).append("&groupGift=1").toString();
                // The optional parameters are appended in a fixed order. The address and drugstore
                // ids come from preferences and are added only when the matching selection check
                // passes.
                if (AppUtilsKt.isAddressSelected(subCatalogFragment4.requireContext())) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&kladrId=", PrefsHelper.getPreferences(subCatalogFragment4.requireContext()).getString("street_kladr_id", null));
                }
                if (AppUtilsKt.isDrugstoreSelected(subCatalogFragment4.requireContext())) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(subCatalogFragment4.requireContext()).getString("drugstore_id", null));
                }
                // An empty string marks both text filters as unset. The query names used here,
                // orderBy and orderDir, not the field names, decide what the server receives.
                if (!AppConstants.priceFilter.equals("")) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&orderBy=", AppConstants.priceFilter);
                }
                if (!AppConstants.ratingFilter.equals("")) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&orderDir=", AppConstants.ratingFilter);
                }
                // For both index fields, -1 means unset. Any other value is sent as minPrice or
                // maxPrice.
                if (AppConstants.selectedSortIndex != -1) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&minPrice=", AppConstants.selectedSortIndex);
                }
                if (AppConstants.selectedFilterIndex != -1) {
                    subCatalogFragment4.productsUrl = UrlBuilder.concat(subCatalogFragment4.productsUrl, "&maxPrice=", AppConstants.selectedFilterIndex);
                }
                // Each selected Filter adds its own filters[name][] pair, so several values under
                // one name form an array. Two filters named brand with values a and b give
                // "&filters[brand][]=a&filters[brand][]=b".
                if (!AppConstants.selectedItems.isEmpty()) {
                    int size = AppConstants.selectedItems.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        subCatalogFragment4.productsUrl += "&filters[" + ((Filter) AppConstants.selectedItems.get(i3)).name + "][]=" + ((Filter) AppConstants.selectedItems.get(i3)).value;
                    }
                }
                // requestQueue is a late-initialised property. If it was never set, Intrinsics
                // throws UninitializedPropertyAccessException naming "queue", and nothing is
                // queued.
                RequestQueue requestQueue = subCatalogFragment4.requestQueue;
                if (requestQueue != null) {
                    requestQueue.add(subCatalogFragment4.createProductsRequest(subCatalogFragment4.productsUrl));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }
        }
    }

    /**
     * Kind 0 expects a String holding a category array, kind 3 a String holding a product page,
     * and any other kind a JSONObject describing brands.
     */
    @Override // Response.Listener
    public final void onResponse(Object obj) {
        int i = this.kind;
        SubCatalogFragment4 subCatalogFragment4 = this.fragment;
        MainActivity mainActivity = null;
        switch (i) {
            case 0:
                String str = (String) obj;
                String selectedCategoryId = SubCatalogFragment4.selectedCategoryId;
                try {
                    // A true result from handleApiError ends this branch without parsing the body
                    // or hiding the loading indicator.
                    if (!AppUtilsKt.handleApiError(subCatalogFragment4.requireActivity(), str, 1, subCatalogFragment4.isAdded(), 16)) {
                        JSONArray jSONArray = new JSONArray(str);
                        // An empty array leaves the container as it was but still hides the
                        // loading indicator below.
                        if (jSONArray.length() != 0) {
                            ((LinearLayoutCompat) subCatalogFragment4.binding.container).setVisibility(0);
                            // The "more" button appears only for more than six categories: 7 shows
                            // it and 6 does not. Visibility 0 is View.VISIBLE.
                            if (jSONArray.length() > 6) {
                                ((TextView) subCatalogFragment4.binding.moreButton).setVisibility(0);
                                TextView textView = (TextView) subCatalogFragment4.binding.moreButton;
                                // 8 underlines the text
                                textView.setPaintFlags(((TextView) subCatalogFragment4.binding.moreButton).getPaintFlags() | 8);
                            }
                            int length = jSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                                ArrayList arrayList = subCatalogFragment4.catalogSource;
                                String string = jSONObject.getString("id");
                                String name = AppUtilsKt.cleanText(jSONObject.getString("name"));
                                // categoryLvl and imagePath may be JSON null and become Java null.
                                // showProducts, visualMenu and showBrands are read with
                                // getBoolean, so a missing or non-boolean value throws
                                // JSONException and ends in the catch below.
                                String categoryLevel = !jSONObject.isNull("categoryLvl") ? jSONObject.getString("categoryLvl") : null;
                                arrayList.add(new Category(string, name, false, categoryLevel, Boolean.valueOf(jSONObject.getBoolean("showProducts")), Boolean.valueOf(jSONObject.getBoolean("visualMenu")), Boolean.valueOf(jSONObject.getBoolean("showBrands")), jSONObject.isNull("imagePath") ? null : jSONObject.getString("imagePath"), 256));
                            }
                            // Runs once, after every category has been appended to catalogSource.
                            subCatalogFragment4.showCategories();
                        }
                        FragmentActivity firstActivity = subCatalogFragment4.getActivity();
                        if (firstActivity instanceof MainActivity) {
                            mainActivity = (MainActivity) firstActivity;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    subCatalogFragment4.openVisualLevelOne();
                    return;
                }
            case 3:
                String str3 = (String) obj;
                String selectedCategoryId4 = SubCatalogFragment4.selectedCategoryId;
                try {
                    if (!AppUtilsKt.handleApiError(subCatalogFragment4.requireActivity(), str3, 1, subCatalogFragment4.isAdded(), 16)) {
                        ArrayList arrayList4 = subCatalogFragment4.productsSource;
                        JSONArray jSONArray4 = new JSONArray(str3);
                        // An array of zero or one element holds no products. showNoProducts runs,
                        // and the pagination fields keep their old values.
                        if (jSONArray4.length() <= 1) {
                            subCatalogFragment4.showNoProducts();
                        } else {
                            // the last element holds the pagination data, not a product
                            int length4 = jSONArray4.length() - 1;
                            for (int i5 = 0; i5 < length4; i5++) {
                                JSONObject jSONObject5 = jSONArray4.getJSONObject(i5);
                                // The opt readers with defaults keep a missing field from
                                // throwing. A missing id becomes "0" and a missing price 0.0, and
                                // isRare and recepture are true only when the value is exactly 1.
                                String optString = jSONObject5.optString("id", "0");
                                Product product = new Product(optString, AppUtilsKt.cleanText(jSONObject5.optString("name", "")), AppUtilsKt.optStringOrNull(jSONObject5, "firm"), jSONObject5.optDouble("price", 0.0d), AppUtilsKt.optStringOrNull(jSONObject5, "imagePath"), AppUtilsKt.optStringOrNull(jSONObject5, "rlsImagePath"), jSONObject5.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(jSONObject5, "saleNumber"), jSONObject5.optString("saleTitle", ""));
                                product.recepture = jSONObject5.optInt("recepture") == 1;
                                AppUtilsKt.optStringOrNull(jSONObject5, "cardTitle");
                                product.thumbnailCard = AppUtilsKt.optStringOrNull(jSONObject5, "thumbnailCard");
                                product.salePrice = jSONObject5.optDouble("salePrice", 0.0d);
                                product.label = AppUtilsKt.optStringOrNull(jSONObject5, "label");
                                product.labelColor = AppUtilsKt.optStringOrNull(jSONObject5, "labelColor");
                                product.labelKit = AppUtilsKt.optStringOrNull(jSONObject5, "labelKit");
                                product.labelKitColor = AppUtilsKt.optStringOrNull(jSONObject5, "labelKitColor");
                                product.labelGift = AppUtilsKt.optStringOrNull(jSONObject5, "labelGift");
                                product.messageGift = AppUtilsKt.optStringOrNull(jSONObject5, "messageGift");
                                product.giftPriceString = AppUtilsKt.optStringOrNull(jSONObject5, "giftPriceString");
                                product.lenses = jSONObject5.optBoolean("lenses");
                                product.limitCount = AppUtilsKt.optStringOrNull(jSONObject5, "limitCount");
                                product.adLabelHint = AppUtilsKt.optStringOrNull(jSONObject5, "adLabelHint");
                                Integer favoriteFlag = AppUtilsKt.optIntOrNull(jSONObject5, "favorite");
                                // favorite is true only when the field is present and equals 1. A
                                // missing field and any other number both give false.
                                product.favorite = favoriteFlag != null && favoriteFlag.intValue() == 1;
                                product.avgRating = jSONObject5.optInt("avgRating", 0);
                                product.segmentSale = jSONObject5.optBoolean("segmentSale");
                                // Products accumulate in productsSource across pages, so each new
                                // page is appended after the earlier ones.
                                arrayList4.add(product);
                            }
                            // The first page builds the list through showProducts, while later
                            // pages only tell the existing adapter that its data changed. On the
                            // first page, one to four products set
                            // ProductListAdapter.bannerInterval to that count; three products set
                            // it to 3.
                            if (subCatalogFragment4.isFirstLoad) {
                                if (arrayList4.size() < 5 && !arrayList4.isEmpty()) {
                                    int i6 = ProductListAdapter.minVisibleCount;
                                    ProductListAdapter.bannerInterval = arrayList4.size();
                                }
                                subCatalogFragment4.showProducts();
                            } else {
                                // productsAdapter is late-initialised; if it is missing,
                                // Intrinsics throws and the catch below handles the failure.
                                RecyclerView.Adapter recyclerAdapter2 = subCatalogFragment4.productsAdapter;
                                if (recyclerAdapter2 != null) {
                                    recyclerAdapter2.notifyDataSetChanged();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                    throw null;
                                }
                            }
                            if (jSONArray4.length() >= 1) {
                                // The trailing element is re-parsed as a JSONObject from its
                                // string form, so it may arrive either as an object or as JSON
                                // text.
                                JSONObject jSONObject6 = new JSONObject(jSONArray4.get(jSONArray4.length() - 1).toString());
                                int pageCount;
                                // Each pagination value is parsed from its string form, and a
                                // missing or non-numeric value becomes 0.
                                // "X-Pagination-Page-Count": "5" gives pageCount 5, while "abc"
                                // logs and gives 0, which stops onScroll from requesting more
                                // pages.
                                if (jSONObject6.has("X-Pagination-Page-Count")) {
                                    try {
                                        pageCount = Integer.parseInt(jSONObject6.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException e4) {
                                        Log.i("AppError", e4.toString());
                                        pageCount = 0;
                                    }
                                } else {
                                    pageCount = 0;
                                }
                                subCatalogFragment4.pageCount = pageCount;
                                int totalCount;
                                if (jSONObject6.has("X-Pagination-Total-Count")) {
                                    try {
                                        totalCount = Integer.parseInt(jSONObject6.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException e5) {
                                        Log.i("AppError", e5.toString());
                                        totalCount = 0;
                                    }
                                } else {
                                    totalCount = 0;
                                }
                                // totalProductCount is read and stored here only; this handler
                                // does not use it.
                                subCatalogFragment4.totalProductCount = totalCount;
                                int currentPage;
                                if (jSONObject6.has("X-Pagination-Current-Page")) {
                                    try {
                                        currentPage = Integer.parseInt(jSONObject6.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException e6) {
                                        Log.i("AppError", e6.toString());
                                        currentPage = 0;
                                    }
                                } else {
                                    currentPage = 0;
                                }
                                // Because currentPage comes from the server, the next request made
                                // in onScroll asks for the page after the one the server reports,
                                // not a locally counted one.
                                subCatalogFragment4.currentPage = currentPage;
                                int perPage;
                                if (jSONObject6.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(jSONObject6.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException e7) {
                                        Log.i("AppError", e7.toString());
                                        perPage = 0;
                                    }
                                } else {
                                    perPage = 0;
                                }
                                // perPage follows the same rule as the other pagination values: it
                                // is 0 when the field is missing or cannot be parsed.
                                subCatalogFragment4.perPage = perPage;
                            }
                        }
                        FragmentActivity firstActivity4 = subCatalogFragment4.getActivity();
                        if (firstActivity4 instanceof MainActivity) {
                            mainActivity = (MainActivity) firstActivity4;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                        // This line, the answer that the check consumes and the catch block clear isLoading for kind 3.
                        subCatalogFragment4.isLoading = false;
                        return;
                    }
                    // The error-handled path returns here without hiding the loading indicator.
                    subCatalogFragment4.isLoading = false;
                    return;
                } catch (Exception e8) {
                    // Any failure, including a malformed pagination object or a missing adapter,
                    // ends here and falls back to the visual first level.
                    Log.i("AppError", e8.toString());
                    subCatalogFragment4.isLoading = false;
                    subCatalogFragment4.openVisualLevelOne();
                    return;
                }
            default:
                // Every kind other than 0 and 3 arrives here, so the payload must already be a
                // parsed JSONObject.
                JSONObject jSONObject3 = (JSONObject) obj;
                String selectedCategoryId3 = SubCatalogFragment4.selectedCategoryId;
                try {
                    // A true result from isErrorObject ends the branch without reading fields or
                    // hiding the loading indicator.
                    if (!AppUtilsKt.isErrorObject(subCatalogFragment4.requireActivity(), jSONObject3, 0, subCatalogFragment4.isAdded(), 16)) {
                        // filterName and title are stored on the fragment only when present and
                        // not JSON null; otherwise earlier values remain. The title is also
                        // written to titleView.
                        if (jSONObject3.has("filterName") && !jSONObject3.isNull("filterName")) {
                            String string2 = jSONObject3.getString("filterName");
                            subCatalogFragment4.brandsFilterName = string2;
                        }
                        if (jSONObject3.has("title") && !jSONObject3.isNull("title")) {
                            String string3 = jSONObject3.getString("title");
                            subCatalogFragment4.brandsFilterTitle = string3;
                            subCatalogFragment4.binding.titleView.setText(jSONObject3.getString("title"));
                        }
                        if (jSONObject3.has("values")) {
                            JSONArray jSONArray3 = jSONObject3.getJSONArray("values");
                            // The title and the values list are made visible only for a non-empty
                            // values array. Each entry becomes a Brand whose optional strings may
                            // be null, with withBrendzone defaulting to false and brendzoneId to
                            // 0.
                            if (jSONArray3.length() != 0) {
                                subCatalogFragment4.binding.titleView.setVisibility(0);
                                ((RecyclerView) subCatalogFragment4.binding.valuesView).setVisibility(0);
                                int length3 = jSONArray3.length();
                                for (int i4 = 0; i4 < length3; i4++) {
                                    JSONObject jSONObject4 = jSONArray3.getJSONObject(i4);
                                    ArrayList arrayList3 = subCatalogFragment4.brandsSource;
                                    String title = AppUtilsKt.optStringOrNull(jSONObject4, "title");
                                    String value = AppUtilsKt.optStringOrNull(jSONObject4, "value");
                                    String imagePath = AppUtilsKt.optStringOrNull(jSONObject4, "imagePath");
                                    Boolean valueOf = Boolean.valueOf(jSONObject4.optBoolean("withBrendzone"));
                                    Integer valueOf2 = Integer.valueOf(jSONObject4.optInt("brendzoneId", 0));
                                    arrayList3.add(new Brand(title, value, imagePath, valueOf.booleanValue(), valueOf2.intValue(), AppUtilsKt.optStringOrNull(jSONObject4, "slug")));
                                }
                                // Runs once, after every brand has been added to brandsSource.
                                subCatalogFragment4.showBrands();
                            }
                        }
                        FragmentActivity firstActivity3 = subCatalogFragment4.getActivity();
                        if (firstActivity3 instanceof MainActivity) {
                            mainActivity = (MainActivity) firstActivity3;
                        }
                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    // Unlike kinds 0 and 3, a parse failure here shows the request error instead
                    // of falling back to the visual first level.
                    Log.i("AppError", e3.toString());
                    subCatalogFragment4.showRequestError();
                    return;
                }
        }
    }
}
