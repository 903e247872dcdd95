/*
 * Drives paged product loading and response handling for a SubcatalogFragment, with mode choosing
 * which response shape each instance handles. A downward scroll to the end sets the fragment's
 * isLoading, builds the next-page products URL from the fragment and the static filter state in
 * AppConstants, and queues the request. In mode 1, onResponse reads a JSON array of products whose
 * last element carries pagination values, appends the products to the fragment's list and stores
 * the page numbers that gate the next scroll load. Other modes read a filter object and fill the
 * brands list. All mode-1 response paths clear isLoading so another page can be requested.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.model.Product;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListCallbacks2
        implements ScrollListener2, Response.Listener, Response.ErrorListener {
    /**
     * Selects behaviour: onResponse treats 1 as a products page (String) and anything else as a
     * filter object (JSONObject); onErrorResponse treats 2 as a load failure to recover from and
     * anything else as a screen error.
     */
    public final int mode;

    /**
     * The fragment whose fields these callbacks read and change; its fields are the only state
     * shared between the scroll trigger and the response handlers.
     */
    public final SubcatalogFragment owner;

    public ProductListCallbacks2(SubcatalogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Mode 2 clears isLoading so a later scroll can retry, then calls openVisualLevel2; every
     * other mode only logs and calls showError, leaving isLoading as it is.
     */
    @Override
    public void onErrorResponse(VolleyError listener) {
        int mode = this.mode;
        SubcatalogFragment owner = this.owner;
        switch (mode) {
            case 2 :
                {
                    String tag = SubcatalogFragment.categoryId;
                    Log.i("ShopError", listener.toString());

                    owner.isLoading = false;
                    owner.openVisualLevel2();

                    return;
                }

            default :
                {
                    String tag = SubcatalogFragment.categoryId;
                    Log.i("ShopError", listener.toString());

                    owner.showError();

                    return;
                }
        }
    }

    /**
     * Example: with the last child measured at 3000 px inside a 1000 px view, scrollX must be at
     * least 2000 and greater than oldScrollX; a smaller value, an upward move or a view with no
     * children returns early.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int oldScrollX) {
        String tag = SubcatalogFragment.categoryId;

        // only load the next page when scrolled down to the bottom of the last child
        View view = v.getChildAt(v.getChildCount() - 1);
        if (view == null
                || scrollX < view.getMeasuredHeight() - v.getMeasuredHeight()
                || scrollX <= oldScrollX) {
            return;
        }

        SubcatalogFragment fragment = this.owner;
        // No request is made once the last known page is reached or while a request is in flight;
        // currentPage and pageCount come from the previous response, so a response that left both
        // at 0 stops further loads.
        if (fragment.currentPage >= fragment.pageCount || fragment.isLoading) {
            return;
        }

        // Set before any URL work so later scroll events fall through the isLoading check above
        // until a handler clears it.
        fragment.isLoading = true;
        // getActivity may be null or another activity type; the loader is shown only for
        // MainActivity.
        FragmentActivity host = fragment.getActivity();
        MainActivity mainActivity = null;
        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        String categoryLevel = fragment.categoryLevel;
        String idPath = SubcatalogFragment.categoryId;

        Integer locationId = AppConstants.sortTitleId;
        // requireActivity throws IllegalStateException when the fragment is not attached, unlike
        // the getActivity call above.
        String tokenId = AppUtils.getTokenId(fragment.requireActivity());
        String paginationSuffix = "&groupGift=1";

        StringBuilder sb = new StringBuilder(UrlBuilder.concat("https://api.shop.example/v2/subcategory-level-", categoryLevel, "/", idPath, "?location="));
        sb.append(locationId);
        sb.append("&token=");
        sb.append(tokenId);
        sb.append("&page=");

        // The URL asks for the page after currentPage; for currentPage 3 it passes 4, together
        // with the "&groupGift=1" suffix, and the result replaces any previous productsUrl.
        fragment.productsUrl = UrlBuilder.finish(fragment.currentPage + 1, paginationSuffix, sb);

        // Each optional parameter is appended only when its condition holds, in a fixed order:
        // kladrId, drugstoreId, orderBy, orderDir, minPrice, maxPrice, then filters.
        if (AppUtils.hasDeliveryAddress(fragment.requireContext())) {
            String productsUrl = fragment.productsUrl;
            String kladrPath = "&kladrId=";

            // getString returns null when the key is absent, and that value is passed to concat as
            // it is.
            String streetKladrId =
                    PrefsHelper.getPreferences(fragment.requireContext()).getString("street_kladr_id", null);
            fragment.productsUrl = UrlBuilder.concat(productsUrl, kladrPath, streetKladrId);
        }

        if (AppUtils.hasDrugstoreSelected(fragment.requireContext())) {
            String productsUrl = fragment.productsUrl;
            String drugstorePath = "&drugstoreId=";

            String drugstoreId =
                    PrefsHelper.getPreferences(fragment.requireContext()).getString("drugstore_id", null);
            fragment.productsUrl = UrlBuilder.concat(productsUrl, drugstorePath, drugstoreId);
        }

        // An empty string means nothing was chosen; priceFilter is sent as orderBy and
        // ratingFilter as orderDir.
        if (!AppConstants.priceFilter.equals("")) {
            String productsUrl = fragment.productsUrl;
            String pricePath = "&orderBy=";

            String priceFilter = AppConstants.priceFilter;
            fragment.productsUrl = UrlBuilder.concat(productsUrl, pricePath, priceFilter);
        }

        if (!AppConstants.ratingFilter.equals("")) {
            String productsUrl = fragment.productsUrl;
            String ratingPath = "&orderDir=";

            String ratingFilter = AppConstants.ratingFilter;
            fragment.productsUrl = UrlBuilder.concat(productsUrl, ratingPath, ratingFilter);
        }

        // -1 marks an unset index; otherwise selectedSortIndex is sent as minPrice and
        // selectedFilterIndex as maxPrice, as plain ints.
        int selectedSort = AppConstants.selectedSortIndex;
        if (selectedSort != -1) {
            String productsUrl = fragment.productsUrl;
            String minPricePath = "&minPrice=";

            fragment.productsUrl = UrlBuilder.concat(productsUrl, minPricePath, selectedSort);
        }

        int selectedFilter = AppConstants.selectedFilterIndex;
        if (selectedFilter != -1) {
            String productsUrl = fragment.productsUrl;
            String maxPricePath = "&maxPrice=";

            fragment.productsUrl = UrlBuilder.concat(productsUrl, maxPricePath, selectedFilter);
        }

        // Each selected Filter adds one filters[name][]=value pair, so several values for one name
        // repeat the same key. Example: name "brand" with values "a" and "b" appends
        // &filters[brand][]=a&filters[brand][]=b.
        ArrayList selectedItems = AppConstants.selectedItems;
        if (!selectedItems.isEmpty()) {
            int size = selectedItems.size();
            for (int i = 0; i < size; i++) {
                String url = fragment.productsUrl;

                ArrayList currentList = AppConstants.selectedItems;
                String filterKey = ((Filter) currentList.get(i)).name;
                String filterValue = ((Filter) currentList.get(i)).value;

                fragment.productsUrl =
                        url + "&filters[" + filterKey + "][]=" + filterValue;
            }
        }

        // When the queue was never assigned, the Kotlin intrinsic throws
        // UninitializedPropertyAccessException before any request is queued.
        RequestQueue queue = fragment.queue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }

        // In this class, isLoading is cleared only by the mode-1 response paths and the mode-2
        // error path.
        queue.add(fragment.createProductsRequest(fragment.productsUrl));
    }

    /**
     * Both branches cast the response to the type their mode expects; a wrong type throws
     * ClassCastException before the try block, outside its handler.
     */
    @Override
    public void onResponse(Object response) {
        int mode = this.mode;
        SubcatalogFragment fragment = this.owner;
        switch (mode) {
            case 1 :
                {
                    String result = (String) response;
                    String tag = SubcatalogFragment.categoryId;

                    try {
                        FragmentActivity host = fragment.requireActivity();
                        // getClass() on a null result throws NullPointerException, which the catch
                        // below turns into the recovery path.
                        result.getClass();

                        boolean handled = AppUtils.handleResponseError(
                                host,
                                result,
                                1,
                                fragment.isAdded(),
                                16);

                        // When handleResponseError reports handling, the method returns without
                        // hiding the loader, but clears isLoading so a later scroll can retry.
                        if (handled) {
                            fragment.isLoading = false;
                            return;
                        }

                        // A body that is not a JSON array throws JSONException and ends in the
                        // catch block.
                        JSONArray sites = new JSONArray(result);

                        // Length 0 or 1 means no products, at most the pagination element.
                        // Pagination is then not read, so currentPage and pageCount keep their
                        // previous values.
                        if (sites.length() <= 1) {
                            fragment.showEmptyState();
                        } else {

                            // the last element holds the pagination info
                            int index = sites.length() - 1;

                            // Example: an array of 21 elements yields products from indices 0 to
                            // 19, and index 20 is read below as the pagination object.
                            for (int i = 0; i < index; i++) {

                                JSONObject siteDetail = sites.getJSONObject(i);

                                // Missing fields fall back to defaults: id "0", empty name and
                                // saleTitle, and 0.0 for price and salePrice; the AppUtils helpers
                                // supply nullable strings and ints.
                                String id = siteDetail.optString("id", "0");

                                String name = AppUtils.capitalizeFirst(
                                        siteDetail.optString("name", ""));
                                String firm = AppUtils
                                        .optStringOrNull(siteDetail, "firm");
                                Double price = siteDetail.optDouble("price", 0.0);
                                String image = AppUtils
                                        .optStringOrNull(siteDetail, "imagePath");
                                String rlsImgPath = AppUtils
                                        .optStringOrNull(siteDetail, "rlsImagePath");
                                // isRare and recepture are true only for the integer 1; a missing
                                // key reads as 0 and gives false.
                                boolean isRare = siteDetail.optInt("isRare") == 1;

                                Integer saleNumber = AppUtils
                                        .optIntOrNull(siteDetail, "saleNumber");
                                String saleTitle = siteDetail.optString("saleTitle", "");

                                Product p = new Product(
                                        id,
                                        name,
                                        firm,
                                        price,
                                        image,
                                        rlsImgPath,
                                        isRare,
                                        saleNumber,
                                        saleTitle);

                                p.recepture = siteDetail.optInt("recepture") == 1;

                                AppUtils.optStringOrNull(siteDetail, "cardTitle");

                                p.thumbnailCard = AppUtils.optStringOrNull(
                                        siteDetail, "thumbnailCard");
                                p.salePrice = siteDetail.optDouble("salePrice", 0.0);
                                p.label = AppUtils
                                        .optStringOrNull(siteDetail, "label");
                                p.labelColor = AppUtils
                                        .optStringOrNull(siteDetail, "labelColor");
                                p.labelKit = AppUtils
                                        .optStringOrNull(siteDetail, "labelKit");
                                p.labelKitColor = AppUtils
                                        .optStringOrNull(siteDetail, "labelKitColor");
                                p.labelGift = AppUtils
                                        .optStringOrNull(siteDetail, "labelGift");
                                p.messageGift = AppUtils
                                        .optStringOrNull(siteDetail, "messageGift");
                                p.giftPriceString = AppUtils
                                        .optStringOrNull(siteDetail, "giftPriceString");
                                p.lenses = siteDetail.optBoolean("lenses");
                                p.limitCount = AppUtils
                                        .optStringOrNull(siteDetail, "limitCount");
                                p.adLabelHint = AppUtils
                                        .optStringOrNull(siteDetail, "adLabelHint");

                                // favorite is false both for a missing value and for any integer
                                // other than 1.
                                Integer fav = AppUtils
                                        .optIntOrNull(siteDetail, "favorite");
                                p.favorite = fav != null && fav.intValue() == 1;

                                p.avgRating = siteDetail.optInt("avgRating", 0);
                                p.segmentSale = siteDetail.optBoolean("segmentSale");

                                // Products go onto the list the fragment already holds, so pages
                                // accumulate in arrival order.
                                ArrayList productsList = fragment.productsList;
                                productsList.add(p);
                            }

                            // On the first load the list is set up; on later pages the existing
                            // adapter is told the whole data set changed. With 1 to 4 products in
                            // total, bannerInterval is set to that count first, so 3 products set
                            // it to 3, while 0 or 5 and more leave it unchanged.
                            if (fragment.isFirstLoad) {
                                ArrayList productsList = fragment.productsList;
                                int count = productsList.size();
                                if (count < 5 && !productsList.isEmpty()) {
                                    int num = ProductListAdapter.minVisibleCount;
                                    ProductListAdapter.bannerInterval = productsList.size();
                                }
                                fragment.setupProductsList();
                            } else {
                                RecyclerView.Adapter productsAdapter =
                                        fragment.productsAdapter;
                                if (productsAdapter != null) {
                                    productsAdapter.notifyDataSetChanged();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                    throw null;
                                }
                            }

                            if (sites.length() >= 1) {

                                // The last element is turned into text and parsed again as an
                                // object, so it must be a JSON object; otherwise the JSONException
                                // goes to the catch block.
                                Object last = sites.get(sites.length() - 1);
                                String csvFile = last.toString();

                                JSONObject obj = new JSONObject(csvFile);

                                // Each pagination value defaults to 0 when its key is missing or
                                // its text is not an integer; a parse failure is logged and the
                                // remaining keys are still read. Example: Current-Page 2 and
                                // Page-Count 5 allow three more scroll loads, for pages 3, 4 and
                                // 5.
                                int pageCount = 0;

                                if (obj.has("X-Pagination-Page-Count")) {
                                    try {
                                        pageCount = Integer.parseInt(obj.get(
                                                        "X-Pagination-Page-Count")
                                                .toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                    }
                                }

                                fragment.pageCount = pageCount;

                                int totalCount = 0;

                                if (obj.has("X-Pagination-Total-Count")) {
                                    try {
                                        totalCount = Integer.parseInt(obj.get(
                                                        "X-Pagination-Total-Count")
                                                .toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                    }
                                }

                                fragment.totalCount = totalCount;

                                int currentPage = 0;

                                if (obj.has("X-Pagination-Current-Page")) {
                                    try {
                                        currentPage = Integer.parseInt(obj.get(
                                                        "X-Pagination-Current-Page")
                                                .toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                    }
                                }

                                // currentPage comes from the server, and the next scroll requests
                                // currentPage + 1.
                                fragment.currentPage = currentPage;

                                int perPage = 0;

                                if (obj.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(obj.get(
                                                        "X-Pagination-Per-Page")
                                                .toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                    }
                                }

                                fragment.perPage = perPage;
                            }
                        }

                        // Reached for both the empty and non-empty results.
                        FragmentActivity activityHost = fragment.getActivity();
                        MainActivity mainActivity = null;
                        if (activityHost instanceof MainActivity) {
                            mainActivity = (MainActivity) activityHost;
                        }

                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }

                        fragment.isLoading = false;
                    } catch (Exception e) {
                        // Any failure, from JSON parsing to Product construction, clears isLoading
                        // and takes the same openVisualLevel2 path as a mode-2 network error; this
                        // block does not call hideLoading.
                        Log.i("ShopError", e.toString());
                        fragment.isLoading = false;
                        fragment.openVisualLevel2();
                    }
                    return;
                }

            default :
                {
                    // The handledResponseError arguments here use 0 where the products branch
                    // passes 1.
                    JSONObject result = (JSONObject) response;
                    String tag = SubcatalogFragment.categoryId;
                    try {
                        FragmentActivity host = fragment.requireActivity();
                        result.getClass();

                        boolean handled = AppUtils.handleResponseError(
                                host,
                                result,
                                0,
                                fragment.isAdded(),
                                16);

                        // A handled response returns without hiding the loader and without
                        // touching isLoading, the brands list or the views.
                        if (handled) {
                            return;
                        }

                        // filterName is stored only when present and not JSON null; otherwise the
                        // previous brandsFilterName is kept.
                        if (result.has("filterName") && !result.isNull("filterName")) {
                            String filterName = result.getString("filterName");
                            filterName.getClass();
                            fragment.brandsFilterName = filterName;
                        }

                        // title is only taken when it is present and not JSON null.
                        if (result.has("title") && !result.isNull("title")) {
                            String filterName = result.getString("title");
                            filterName.getClass();
                            fragment.brandsFilterTitle = filterName;

                            // binding.getClass() throws NullPointerException when the binding is
                            // null, sending control to showError.
                            FilterViews views = fragment.binding;
                            views.getClass();

                            views.titleView.setText(result.getString("title"));
                        }

                        // The title and list views are made visible (0 is View.VISIBLE) only when
                        // values is non-empty; a missing or empty array leaves them as they were
                        // and skips setupBrandsList.
                        if (result.has("values")) {
                            JSONArray values = result.getJSONArray("values");
                            if (values.length() != 0) {
                                FilterViews views = fragment.binding;
                                views.getClass();

                                views.titleView.setVisibility(0);

                                views = fragment.binding;
                                views.getClass();

                                RecyclerView recyclerView = (RecyclerView) views.listView;
                                recyclerView.setVisibility(0);

                                int len = values.length();

                                for (int i = 0; i < len; i++) {

                                    JSONObject filterValueDetail = values.getJSONObject(i);

                                    // Brands are appended to the existing brandsList, which this
                                    // method never clears, so a second response adds to the
                                    // earlier entries.
                                    ArrayList brandsList = fragment.brandsList;
                                    filterValueDetail.getClass();

                                    // Missing optional fields give null strings, false for
                                    // withBrendzone and 0 for brendzoneId.
                                    brandsList.add(
                                            new Brand(
                                                    AppUtils.optStringOrNull(
                                                            filterValueDetail, "title"),
                                                    AppUtils.optStringOrNull(
                                                            filterValueDetail, "value"),
                                                    AppUtils.optStringOrNull(
                                                            filterValueDetail,
                                                            "imagePath"),
                                                    filterValueDetail.optBoolean(
                                                            "withBrendzone"),
                                                    filterValueDetail.optInt(
                                                            "brendzoneId", 0),
                                                    AppUtils.optStringOrNull(
                                                            filterValueDetail, "slug")));
                                }

                                fragment.setupBrandsList();
                            }
                        }

                        FragmentActivity activityHost = fragment.getActivity();
                        MainActivity mainActivity = null;
                        if (activityHost instanceof MainActivity) {
                            mainActivity = (MainActivity) activityHost;
                        }

                        if (mainActivity != null) {
                            mainActivity.hideLoading();
                        }
                    } catch (Exception e) {
                        // Any failure shows the error state; this block does not hide the loader.
                        Log.i("ShopError", e.toString());
                        fragment.showError();
                    }
                    return;
                }
        }
    }
}
