/*
 * Handles scroll events and Volley results for a catalog fragment, with one class acting as scroll
 * listener, success listener and error listener, and the mode given at construction picking the
 * branch. Scrolling down to the bottom builds the next page's URL, sets the owner's loading flag
 * and queues a products request. A product response appends the parsed items to the owner's list,
 * refreshes the list and stores pagination counters from the array's last element, which the next
 * scroll check reads. Mode 1 responses fill the brand list instead. All shared state (isLoading,
 * currentPage, pageCount, productsUrl, item lists) lives on the owner fragment.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import app.core.UrlBuilder;
import app.model.Product;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductPageListener implements ScrollListener2, Response.ErrorListener, Response.Listener {
    /**
     * Only onResponse and onErrorResponse read this value; onScrollChanged behaves the same in
     * every mode. Responses treat 1 as the brand path and any other value as the product path.
     * Errors treat 2 as the onRequestError path and any other value as the reset-and-navigate
     * path.
     */
    public final int mode;
    public final SubCatalogFragment2 owner;

    public ProductPageListener(SubCatalogFragment2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        SubCatalogFragment2 owner = this.owner;
        switch (mode) {
            case 2: {
                String subtitle = SubCatalogFragment2.toolbarSubtitle;
                Log.i("ShopError", error.toString());
                // Unlike the default branch, this one leaves owner.isLoading as it is.
                owner.onRequestError();
                return;
            }
            default: {
                String subtitle = SubCatalogFragment2.toolbarSubtitle;
                Log.i("ShopError", error.toString());
                // Clearing the flag before navigating reopens the gate in onScrollChanged; if it
                // stayed true, no later scroll could queue another page request.
                owner.isLoading = false;
                owner.navigateToLevel2();
                return;
            }
        }
    }

    @Override
    public void onScrollChanged(NestedScrollView view, int scrollY, int oldScrollY) {
        // The bottom test subtracts the viewport height from the last child's height. With content
        // 3000 px tall and an 800 px viewport the threshold is 2200, so scrollY 2200 reached from
        // 2150 qualifies, while the same position reached by scrolling up does not.
        String subtitle = SubCatalogFragment2.toolbarSubtitle;
        // Requests the next page once the bottom of the content is reached while scrolling down
        if (view.getChildAt(view.getChildCount() - 1) != null
                && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()
                && scrollY > oldScrollY) {
            SubCatalogFragment2 owner = this.owner;
            // After a response reporting page 2 of 5, 2 < 5 lets page 3 be requested; on page 5
            // paging stops. If the metadata was missing both counters are 0, so no further page is
            // requested. The isLoading check drops the many scroll events that arrive before the
            // pending response or error clears the flag.
            if (owner.currentPage < owner.pageCount && !owner.isLoading) {
                owner.isLoading = true;
                // getActivity can return null or a different activity type, so the loading
                // indicator is only shown when the host is a MainActivity.
                FragmentActivity host = owner.getActivity();
                MainActivity activity;
                if (host instanceof MainActivity) {
                    activity = (MainActivity) host;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    activity.showLoading();
                }
                String promoId = SubCatalogFragment2.promoId;
                Integer location = AppConstants.sortTitleId;
                // currentPage is not advanced here; it only changes when the response's pagination
                // data is stored, so a failed request leaves the same page to be requested again.
                int nextPage = owner.currentPage + 1;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                String token = AppUtilsKt.getTokenId(owner.requireActivity());
                owner.productsUrl = UrlBuilder.concat("https://api.shop.example/v2/promo-page/products-view?id=", promoId, "&location=", location, "&page=")
                        .append(nextPage).append("&token=").append(token).append("&groupGift=1").toString();
                // Each optional parameter is appended only when the matching helper reports the
                // setting exists, so the URL gains zero, one or both of these parts.
                if (AppUtilsKt.hasDeliveryAddress(owner.requireContext())) {
                    owner.productsUrl = UrlBuilder.concat(owner.productsUrl, "&kladrId=", PrefsHelper.getPreferences(owner.requireContext()).getString("street_kladr_id", null));
                }
                if (AppUtilsKt.hasDrugstoreSelected(owner.requireContext())) {
                    owner.productsUrl = UrlBuilder.concat(owner.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(owner.requireContext()).getString("drugstore_id", null));
                }
                RequestQueue queue = owner.requestQueue;
                // requestQueue must be initialized before the first qualifying scroll; otherwise
                // the Kotlin helper throws UninitializedPropertyAccessException, and the following
                // throw never runs.
                if (queue == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
                queue.add(owner.createProductsRequest(owner.productsUrl));
                return;
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        int mode = this.mode;
        SubCatalogFragment2 owner = this.owner;
        switch (mode) {
            case 1: {
                String response = (String) o;
                String subtitle = SubCatalogFragment2.toolbarSubtitle;
                try {
                    FragmentActivity host = owner.requireActivity();
                    // Parsing runs only when the helper returns false; when it returns true,
                    // nothing else in this branch runs, including hiding the loading indicator.
                    if (!AppUtilsKt.handleApiResponseDefaults(host, response, 1, owner.isAdded(), 16)) {
                        JSONArray array = new JSONArray(response);
                        // An empty array leaves the brand title and list untouched and skips
                        // setupBrands, but the loading indicator is still hidden below.
                        if (array.length() != 0) {
                            FilterViews binding = owner.binding;
                            binding.categoriesTitle.setVisibility(0);
                            FilterViews listBinding = owner.binding;
                            ((RecyclerView) listBinding.categoriesList).setVisibility(0);
                            int length = array.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Brands are appended to the owner's list rather than replacing
                                // it, so repeated responses accumulate entries.
                                ArrayList list = owner.brandItems;
                                String title = AppUtilsKt.optStringOrNull(jsonObject, "title");
                                String id = AppUtilsKt.optStringOrNull(jsonObject, "id");
                                String image = AppUtilsKt.optStringOrNull(jsonObject, "image");
                                String slug = AppUtilsKt.optStringOrNull(jsonObject, "slug");
                                list.add(new Brand(title, id, image, false, 0, slug));
                            }
                            owner.setupBrands();
                        }
                        FragmentActivity currentHost = owner.getActivity();
                        MainActivity activity;
                        if (currentHost instanceof MainActivity) {
                            activity = (MainActivity) currentHost;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            activity.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the block, such as malformed JSON or a detached fragment, is
                    // logged and passed to onRequestError; this branch does not change isLoading.
                    Log.i("ShopError", e.toString());
                    owner.onRequestError();
                }
                return;
            }
            default: {
                String response = (String) o;
                String subtitle = SubCatalogFragment2.toolbarSubtitle;
                try {
                    FragmentActivity host = owner.requireActivity();
                    // Products from every page are appended to the same owner list, which the
                    // adapter displays.
                    ArrayList list = owner.productItems;
                    if (!AppUtilsKt.handleApiResponseDefaults(host, response, 1, owner.isAdded(), 16)) {
                        JSONArray array = new JSONArray(response);
                        // An array of one element holds only the pagination object, so it counts
                        // as no products; in that case the pagination counters are not updated.
                        if (array.length() <= 1) {
                            owner.showEmptyProducts();
                        } else {
                            // The last element holds the pagination data, not a product
                            int count = array.length() - 1;
                            // With 21 elements, count is 20: indexes 0 to 19 become products and
                            // index 20 is read as metadata further down.
                            for (int i = 0; i < count; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Missing fields fall back to defaults: id "0", name "", price
                                // 0.0.
                                String id = jsonObject.optString("id", "0");
                                String name = AppUtilsKt.capitalizeFirst(jsonObject.optString("name", ""));
                                String firm = AppUtilsKt.optStringOrNull(jsonObject, "firm");
                                Double price = jsonObject.optDouble("price", 0.0);
                                String imagePath = AppUtilsKt.optStringOrNull(jsonObject, "imagePath");
                                String rlsImagePath = AppUtilsKt.optStringOrNull(jsonObject, "rlsImagePath");
                                // optInt yields 0 for a missing or non-numeric field, so isRare is
                                // true only when the field holds 1; recepture below follows the
                                // same rule.
                                boolean isRare = jsonObject.optInt("isRare") == 1;
                                Integer saleNumber = AppUtilsKt.optIntOrNull(jsonObject, "saleNumber");
                                String saleTitle = jsonObject.optString("saleTitle", "");
                                Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle);
                                product.recepture = jsonObject.optInt("recepture") == 1;
                                AppUtilsKt.optStringOrNull(jsonObject, "cardTitle");
                                product.thumbnailCard = AppUtilsKt.optStringOrNull(jsonObject, "thumbnailCard");
                                product.salePrice = jsonObject.optDouble("salePrice", 0.0);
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
                                // The null check keeps a missing favorite field from being
                                // unboxed; it then counts as false.
                                product.favorite = favorite != null && favorite.intValue() == 1;
                                product.avgRating = jsonObject.optInt("avgRating", 0);
                                product.segmentSale = jsonObject.optBoolean("segmentSale");
                                list.add(product);
                            }
                            // The first response builds the list through setupProducts; later
                            // pages only notify the existing adapter, which must already be set
                            // up, or the lateinit check below throws. firstLoad is not changed in
                            // this class.
                            if (owner.firstLoad) {
                                // With 3 products on the first load, bannerInterval becomes 3;
                                // with 5 or more it keeps its current value.
                                if (list.size() < 5 && !list.isEmpty()) {
                                    int minVisibleCount = ProductListAdapter.minVisibleCount;
                                    ProductListAdapter.bannerInterval = list.size();
                                }
                                owner.setupProducts();
                            } else {
                                RecyclerView.Adapter adapter = owner.productsAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                    throw null;
                                }
                                adapter.notifyDataSetChanged();
                            }
                            if (array.length() >= 1) {
                                // The last element is turned into text and parsed again as an
                                // object; if it is not a JSON object, the JSONException reaches
                                // the outer catch.
                                String meta = array.get(array.length() - 1).toString();
                                JSONObject object = new JSONObject(meta);
                                int pageCount;
                                if (object.has("X-Pagination-Page-Count")) {
                                    try {
                                        // Values are read through toString, so both "5" and 5
                                        // parse to 5, while a value such as "5.0" fails and falls
                                        // back to 0, which stops further paging.
                                        pageCount = Integer.parseInt(object.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                        pageCount = 0;
                                    }
                                } else {
                                    pageCount = 0;
                                }
                                owner.pageCount = pageCount;
                                int totalCount;
                                if (object.has("X-Pagination-Total-Count")) {
                                    try {
                                        totalCount = Integer.parseInt(object.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                        totalCount = 0;
                                    }
                                } else {
                                    totalCount = 0;
                                }
                                owner.totalCount = totalCount;
                                int currentPage;
                                if (object.has("X-Pagination-Current-Page")) {
                                    try {
                                        // For metadata with page count 5 and current page 2, the
                                        // owner ends with pageCount 5 and currentPage 2, and the
                                        // next bottom scroll requests page 3.
                                        currentPage = Integer.parseInt(object.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                        currentPage = 0;
                                    }
                                } else {
                                    currentPage = 0;
                                }
                                owner.currentPage = currentPage;
                                int perPage;
                                if (object.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(object.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("ShopError", e.toString());
                                        perPage = 0;
                                    }
                                } else {
                                    perPage = 0;
                                }
                                owner.perPage = perPage;
                            }
                        }
                        FragmentActivity currentHost = owner.getActivity();
                        MainActivity activity;
                        if (currentHost instanceof MainActivity) {
                            activity = (MainActivity) currentHost;
                        } else {
                            activity = null;
                        }
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        // The flag is cleared only after the counters are stored, so the next
                        // scroll check already sees the new currentPage.
                        owner.isLoading = false;
                    }
                } catch (Exception e) {
                    // Any exception in this branch clears isLoading so paging can resume, then
                    // calls navigateToLevel2.
                    Log.i("ShopError", e.toString());
                    owner.isLoading = false;
                    owner.navigateToLevel2();
                }
                return;
            }
        }
    }
}
