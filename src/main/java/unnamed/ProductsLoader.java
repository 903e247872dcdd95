/*
 * Handles the brand page's scroll, response and error events for a BrandPageFragment, reading and
 * writing that fragment's fields directly. onScrolled detects reaching the bottom, builds the next
 * product page URL from static filter settings and queues a request. onResponse turns the product
 * array into Product objects and paging values, or turns the brand info object into banners,
 * titles and three option lists. isLoading links these steps. It is set before a page request and
 * cleared after a product response that handleApiResponseDefaults does not take, after a failure
 * in the product branch, or after an error on a type 2 instance.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Brand page callbacks: loads the next page on scroll and handles request errors and responses.
// type 1 handles the product list response, any other type the brand info response.
public final class ProductsLoader implements ScrollListener2, Response.ErrorListener, Response.Listener {
    /**
     * Chooses the branch taken in onErrorResponse and onResponse; it is fixed by the constructor.
     */
    public final int type;
    /**
     * Each callback reads and updates this fragment's state in place.
     */
    public final BrandPageFragment fragment;

    public ProductsLoader(BrandPageFragment brandPageFragment, int i) {
        this.type = i;
        this.fragment = brandPageFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // Both cases log the error and call reloadPage, but only type 2 also clears isLoading
        // here.
        int type = this.type;
        BrandPageFragment fragment = this.fragment;
        switch (type) {
            case 2:
                {
                    Log.i("AppError", requestError.toString());
                    fragment.isLoading = false;
                    fragment.reloadPage();
                    return;
                }
            default:
                {
                    Log.i("AppError", requestError.toString());
                    fragment.reloadPage();
                    return;
                }
        }
    }

    @Override
    public void onScrolled(NestedScrollView nestedScrollView, int y, int oldY) {
        // Only react when scrolled down to the bottom of the last child
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && y >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()
                && y > oldY) {
            // At this point y has reached the largest scroll offset (the last child's height minus
            // the view's height) and the scroll moved down. Example: a 3000 px child in a 1000 px
            // view passes for any y of 2000 or more with y > oldY.
            BrandPageFragment brandPageFragment = this.fragment;
            // A page is requested only while the server-reported currentPage is below pageCount
            // and no request is in flight. A pageCount of 0, which a missing or unparsable value
            // gives, stops paging.
            if (brandPageFragment.currentPage < brandPageFragment.pageCount && !brandPageFragment.isLoading) {
                // Set before queuing, so further scroll events during the request fail the check
                // above.
                brandPageFragment.isLoading = true;
                FragmentActivity hostActivity = brandPageFragment.getActivity();
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showLoading();
                }
                // The base URL carries slug, location, token and the next page, so currentPage 1
                // requests page=2. groupGift=1 is appended on every request built here.
                String brandSlug = BrandPageFragment.brandSlug;
                Integer num = AppConstants.sortTitleId;
                String tokenId = AppUtils.getTokenId(brandPageFragment.requireActivity());
                int nextPage = brandPageFragment.currentPage + 1;
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.shop.example/v2/brand/get-products?slug=");
                sb.append(brandSlug);
                sb.append("&location=");
                sb.append(num);
                sb.append("&token=");
                sb.append(tokenId);
                sb.append("&page=");
                sb.append(nextPage);
                sb.append("&groupGift=1");
                brandPageFragment.productsUrl = sb.toString();
                // Optional parameters are appended in a fixed order. kladrId is added when a
                // delivery address is set and drugstoreId when a drugstore is selected. orderBy
                // and orderDir follow when their static strings are non-empty.
                if (AppUtils.hasDeliveryAddress(brandPageFragment.requireContext())) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&kladrId=", PrefsHelper.getPreferences(brandPageFragment.requireContext()).getString("street_kladr_id", null));
                }
                if (AppUtils.hasDrugstoreSelected(brandPageFragment.requireContext())) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(brandPageFragment.requireContext()).getString("drugstore_id", null));
                }
                if (!AppConstants.priceFilter.equals("")) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&orderBy=", AppConstants.priceFilter);
                }
                if (!AppConstants.ratingFilter.equals("")) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&orderDir=", AppConstants.ratingFilter);
                }
                // -1 marks an unset price bound; any other value, including 0, is sent.
                int minPrice = AppConstants.selectedSortIndex;
                if (minPrice != -1) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&minPrice=", minPrice);
                }
                int maxPrice = AppConstants.selectedFilterIndex;
                if (maxPrice != -1) {
                    brandPageFragment.productsUrl = UrlBuilder.concat(brandPageFragment.productsUrl, "&maxPrice=", maxPrice);
                }
                // Each selected Filter adds its own filters[key][]= pair, so several values under
                // one key repeat the key. Example: items k=a and k=b give
                // &filters[k][]=a&filters[k][]=b.
                ArrayList selectedItems = AppConstants.selectedItems;
                if (!selectedItems.isEmpty()) {
                    int size = selectedItems.size();
                    for (int index = 0; index < size; index++) {
                        String url = brandPageFragment.productsUrl;
                        ArrayList items = AppConstants.selectedItems;
                        brandPageFragment.productsUrl = url + "&filters[" + ((Filter) items.get(index)).key + "][]=" + ((Filter) items.get(index)).value;
                    }
                }
                // The finished URL stays in productsUrl on the fragment, and the request built
                // from it is queued.
                RequestQueue requestQueue = brandPageFragment.requestQueue;
                requestQueue.add(brandPageFragment.createProductsRequest(brandPageFragment.productsUrl));
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        // Each branch casts the body before its try block, so a body of the wrong type is not
        // caught by that block.
        int type = this.type;
        BrandPageFragment fragment = this.fragment;
        switch (type) {
            case 1:
                {
                    String result = (String) obj;
                    try {
                        FragmentActivity hostActivity = fragment.requireActivity();
                        ArrayList productsList = fragment.productsList;
                        // When handleApiResponseDefaults returns true, nothing else in this branch
                        // runs: the list is not updated, hideLoading is not called and isLoading
                        // keeps its value.
                        if (!AppUtils.handleApiResponseDefaults(hostActivity, result, 1, fragment.isAdded(), 16)) {
                            JSONArray jSONArray = new JSONArray(result);
                            // The last array element holds the pagination info
                            if (jSONArray.length() <= 1) {
                                // An array of one element or none carries no products. The empty
                                // state is shown only on the first load, and later pages leave the
                                // list unchanged.
                                if (fragment.isFirstLoad) {
                                    fragment.showEmptyState();
                                }
                            } else {
                                // length - 1 stops before the pagination element. Example: a
                                // 21-element array yields 20 products.
                                int length = jSONArray.length() - 1;
                                for (int index = 0; index < length; index++) {
                                    JSONObject jSONObject = jSONArray.getJSONObject(index);
                                    // Missing fields fall back to id "0", an empty name or
                                    // saleTitle, and price 0.0. The name passes through
                                    // capitalizeFirst, and isRare counts as true only for the
                                    // integer 1.
                                    Product product = new Product(jSONObject.optString("id", "0"),
                                            AppUtils.capitalizeFirst(jSONObject.optString("name", "")), AppUtils.optStringOrNull(jSONObject, "firm"),
                                            jSONObject.optDouble("price", 0.0), AppUtils.optStringOrNull(jSONObject, "imagePath"),
                                            AppUtils.optStringOrNull(jSONObject, "rlsImagePath"), jSONObject.optInt("isRare") == 1,
                                            AppUtils.optIntOrNull(jSONObject, "saleNumber"), jSONObject.optString("saleTitle", ""));
                                    product.recepture = jSONObject.optInt("recepture") == 1;
                                    AppUtils.optStringOrNull(jSONObject, "cardTitle");
                                    product.thumbnailCard = AppUtils.optStringOrNull(jSONObject, "thumbnailCard");
                                    product.salePrice = jSONObject.optDouble("salePrice", 0.0);
                                    product.label = AppUtils.optStringOrNull(jSONObject, "label");
                                    product.labelColor = AppUtils.optStringOrNull(jSONObject, "labelColor");
                                    product.labelKit = AppUtils.optStringOrNull(jSONObject, "labelKit");
                                    product.labelKitColor = AppUtils.optStringOrNull(jSONObject, "labelKitColor");
                                    product.labelGift = AppUtils.optStringOrNull(jSONObject, "labelGift");
                                    product.messageGift = AppUtils.optStringOrNull(jSONObject, "messageGift");
                                    product.giftPriceString = AppUtils.optStringOrNull(jSONObject, "giftPriceString");
                                    product.lenses = jSONObject.optBoolean("lenses");
                                    product.limitCount = AppUtils.optStringOrNull(jSONObject, "limitCount");
                                    product.adLabelHint = AppUtils.optStringOrNull(jSONObject, "adLabelHint");
                                    Integer optIntOrNull = AppUtils.optIntOrNull(jSONObject, "favorite");
                                    // True only for a present integer 1; a missing key gives null
                                    // and so false.
                                    product.favorite = optIntOrNull != null && optIntOrNull.intValue() == 1;
                                    product.avgRating = jSONObject.optInt("avgRating", 0);
                                    product.segmentSale = jSONObject.optBoolean("segmentSale");
                                    productsList.add(product);
                                }
                                // The first load shows the content and builds the list through
                                // setupProducts. Later pages only notify the existing adapter of
                                // the appended products.
                                if (fragment.isFirstLoad) {
                                    fragment.showProductsContent();
                                    // With 1 to 4 products the static bannerInterval is set to the
                                    // product count, so 3 products give 3. With 5 or more it keeps
                                    // its previous value.
                                    if (productsList.size() < 5 && !productsList.isEmpty()) {
                                        ProductListAdapter.bannerInterval = productsList.size();
                                    }
                                    fragment.setupProducts();
                                } else {
                                    fragment.productsAdapter.notifyDataSetChanged();
                                }
                                if (jSONArray.length() >= 1) {
                                    // The last element is re-parsed from its string form into a
                                    // JSONObject that holds the paging values.
                                    JSONObject pagination = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                                    int pageCount;
                                    // Each of the four values is read through toString and
                                    // parseInt. A missing key gives 0, and a value that is not a
                                    // plain int also gives 0 and is logged. Example: "7" gives 7
                                    // and "7.0" gives 0.
                                    if (pagination.has("X-Pagination-Page-Count")) {
                                        try {
                                            pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                        } catch (NumberFormatException e) {
                                            Log.i("AppError", e.toString());
                                            pageCount = 0;
                                        }
                                    } else {
                                        pageCount = 0;
                                    }
                                    // pageCount and currentPage set here drive the paging check in
                                    // onScrolled.
                                    fragment.pageCount = pageCount;
                                    int totalCount;
                                    if (pagination.has("X-Pagination-Total-Count")) {
                                        try {
                                            totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                        } catch (NumberFormatException e) {
                                            Log.i("AppError", e.toString());
                                            totalCount = 0;
                                        }
                                    } else {
                                        totalCount = 0;
                                    }
                                    fragment.totalCount = totalCount;
                                    int currentPage;
                                    if (pagination.has("X-Pagination-Current-Page")) {
                                        try {
                                            currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                        } catch (NumberFormatException e) {
                                            Log.i("AppError", e.toString());
                                            currentPage = 0;
                                        }
                                    } else {
                                        currentPage = 0;
                                    }
                                    fragment.currentPage = currentPage;
                                    int perPage;
                                    if (pagination.has("X-Pagination-Per-Page")) {
                                        try {
                                            perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                        } catch (NumberFormatException e) {
                                            Log.i("AppError", e.toString());
                                            perPage = 0;
                                        }
                                    } else {
                                        perPage = 0;
                                    }
                                    fragment.perPage = perPage;
                                }
                            }
                            // Reached after both the empty and the filled case, so loading is
                            // hidden and isLoading cleared either way.
                            FragmentActivity hostActivity2 = fragment.getActivity();
                            MainActivity mainActivity;
                            if (hostActivity2 instanceof MainActivity) {
                                mainActivity = (MainActivity) hostActivity2;
                            } else {
                                mainActivity = null;
                            }
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                            fragment.isLoading = false;
                        }
                    } catch (Exception e) {
                        // Any JSON or UI failure in this branch clears isLoading and reloads the
                        // page, as a type 2 network error does.
                        Log.i("AppError", e.toString());
                        fragment.isLoading = false;
                        fragment.reloadPage();
                    }
                    return;
                }
            default:
                {
                    JSONObject response = (JSONObject) obj;
                    try {
                        FragmentActivity hostActivity = fragment.requireActivity();
                        ArrayList needsList = fragment.needsList;
                        ArrayList gammasList = fragment.gammasList;
                        // A true result skips everything below, including hideLoading.
                        if (!AppUtils.handleApiResponseDefaults(hostActivity, response, 0, fragment.isAdded(), 16)) {
                            // Read under the key brendName. A missing key gives an empty string,
                            // which leaves the toolbar title unchanged.
                            String brandName = response.optString("brendName", "");
                            // The literal string "null" counts as a missing name. The title is set
                            // only when isAdded is true and a toolbar exists.
                            if (!Intrinsics.areEqual(brandName, "") && !Intrinsics.areEqual(brandName, "null")) {
                                if (fragment.isAdded() && !brandName.equals("")) {
                                    FragmentActivity hostActivity2 = fragment.getActivity();
                                    MainActivity mainActivity;
                                    if (hostActivity2 instanceof MainActivity) {
                                        mainActivity = (MainActivity) hostActivity2;
                                    } else {
                                        mainActivity = null;
                                    }
                                    ToolbarController filterToolbarController;
                                    if (mainActivity != null) {
                                        filterToolbarController = mainActivity.getFarmBar();
                                    } else {
                                        filterToolbarController = null;
                                    }
                                    if (filterToolbarController != null) {
                                        filterToolbarController.title.setText(brandName);
                                    }
                                }
                            }
                            // Without a brendzone object, no banners, titles or option lists are
                            // set, and only hideLoading follows.
                            JSONObject brandZone = response.optJSONObject("brendzone");
                            if (brandZone != null) {
                                fragment.topBannerUrl = AppUtils.optStringOrNull(brandZone, "firstBannerUrl");
                                fragment.bottomBannerUrl = AppUtils.optStringOrNull(brandZone, "secondBannerUrl");
                                fragment.needsTitle = AppUtils.optStringOrNull(brandZone, "titleOfNeeds");
                                fragment.gammasTitle = AppUtils.optStringOrNull(brandZone, "titleOfGamma");
                                fragment.catalogTitle = AppUtils.optStringOrNull(brandZone, "titleOfCategory");
                                fragment.contentTitle = AppUtils.optStringOrNull(brandZone, "titleOfText");
                                fragment.contentText = AppUtils.optStringOrNull(brandZone, "text");
                                fragment.footnote = AppUtils.optStringOrNull(brandZone, "footnote");
                                // bindBrandZone runs once all eight fields are stored and before
                                // the three lists are filled.
                                fragment.bindBrandZone();
                                // optJSONArray gives null for a missing or non-array value, so
                                // each section below is skipped in that case as well as when it is
                                // empty.
                                JSONArray needs = brandZone.optJSONArray("needs");
                                JSONArray gammas = brandZone.optJSONArray("gammas");
                                JSONArray categories = brandZone.optJSONArray("categories");
                                // Each element must be a JSON object; anything else fails the cast
                                // and falls to the catch, which reloads the page. Each element
                                // becomes a FilterOption of title, imageUrl, value and filterName.
                                if (needs != null && needs.length() != 0) {
                                    int length = needs.length();
                                    for (int index = 0; index < length; index++) {
                                        JSONObject item = (JSONObject) needs.get(index);
                                        needsList.add(new FilterOption(AppUtils.optStringOrNull(item, "title"), AppUtils.optStringOrNull(item, "imageUrl"),
                                                AppUtils.optStringOrNull(item, "value"), AppUtils.optStringOrNull(item, "filterName")));
                                    }
                                    // Visibility 0 is View.VISIBLE. The recycler and its header
                                    // appear and setupNeeds runs only when the list holds items.
                                    // Items are appended, so they add to whatever the fragment's
                                    // list already holds.
                                    if (!needsList.isEmpty()) {
                                        ((RecyclerView) fragment.binding.needsRecycler).setVisibility(0);
                                        fragment.binding.needsHeader.setVisibility(0);
                                        fragment.setupNeeds();
                                    }
                                }
                                // Same steps for gammas, shown through gammasRecycler and
                                // setupGammas.
                                if (gammas != null && gammas.length() != 0) {
                                    int length = gammas.length();
                                    for (int index = 0; index < length; index++) {
                                        JSONObject item = (JSONObject) gammas.get(index);
                                        gammasList.add(new FilterOption(AppUtils.optStringOrNull(item, "title"), AppUtils.optStringOrNull(item, "imageUrl"),
                                                AppUtils.optStringOrNull(item, "value"), AppUtils.optStringOrNull(item, "filterName")));
                                    }
                                    if (!gammasList.isEmpty()) {
                                        ((RecyclerView) fragment.binding.gammasRecycler).setVisibility(0);
                                        fragment.binding.gammasHeader.setVisibility(0);
                                        fragment.setupGammas();
                                    }
                                }
                                // Same steps for categories, collected in catalogList and shown
                                // through categoriesRecycler and setupCategories.
                                if (categories != null && categories.length() != 0) {
                                    int length = categories.length();
                                    for (int index = 0; index < length; index++) {
                                        JSONObject item = (JSONObject) categories.get(index);
                                        fragment.catalogList.add(new FilterOption(AppUtils.optStringOrNull(item, "title"), AppUtils.optStringOrNull(item, "imageUrl"),
                                                AppUtils.optStringOrNull(item, "value"), AppUtils.optStringOrNull(item, "filterName")));
                                    }
                                    if (!fragment.catalogList.isEmpty()) {
                                        ((RecyclerView) fragment.binding.categoriesRecycler).setVisibility(0);
                                        fragment.binding.categoriesHeader.setVisibility(0);
                                        fragment.setupCategories();
                                    }
                                }
                            }
                            // Loading is hidden whether or not brendzone was present, and this
                            // branch leaves isLoading untouched.
                            FragmentActivity hostActivity3 = fragment.getActivity();
                            MainActivity mainActivity;
                            if (hostActivity3 instanceof MainActivity) {
                                mainActivity = (MainActivity) hostActivity3;
                            } else {
                                mainActivity = null;
                            }
                            if (mainActivity != null) {
                                mainActivity.hideLoading();
                            }
                        }
                    } catch (Exception e) {
                        // A failure here reloads the page without clearing isLoading, unlike the
                        // product branch.
                        Log.i("AppError", e.toString());
                        fragment.reloadPage();
                    }
                    return;
                }
        }
    }
}
