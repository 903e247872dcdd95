/*
 * Loads and displays paged products for a promo subcategory fragment, acting as its scroll
 * listener and its Volley success and error listener. Near the bottom of the scroll view it builds
 * the next page URL from static ids and saved preferences and queues a request. String replies are
 * parsed from a JSON array into Product objects that are added to the fragment's product list. The
 * last array element supplies the pagination values that decide whether another scroll may load
 * more. All state lives on the fragment: currentPage, pageCount, isLoading, requestUrl and
 * products.
 */
package unnamed;
import app.model.Product;
import app.callbacks2.BaseActivity;
import app.core.UrlBuilder;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import android.util.Log;

import androidx.core.widget.NestedScrollView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListCallbacks implements ScrollListener2, Response.ErrorListener, Response.Listener {
    /**
     * Every callback reads and writes this fragment's fields, so one instance serves exactly one
     * fragment.
     */
    public final PromoSubcategoryFragment fragment;

    public ProductListCallbacks(PromoSubcategoryFragment promoProductsFragment) {
        this.fragment = promoProductsFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        // The error text is written to the info log under the same tag used for parse failures in
        // onResponse.
        Log.i("StoreError", requestError.toString());
        this.fragment.showLoadError();
    }

    @Override
    public void onScrollChanged(NestedScrollView nestedScrollView, int i, int i2) {
        // Requests the next page once the list is scrolled down to its end
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null
                && i >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()
                && i > i2) {
            PromoSubcategoryFragment promoProductsFragment = this.fragment;
            // A request goes out only while more pages remain and none is in flight; for example
            // currentPage 2 and pageCount 3 loads page 3, after which the check fails. Setting
            // isLoading before queueing stops repeated scroll events from adding duplicate
            // requests.
            if (promoProductsFragment.currentPage < promoProductsFragment.pageCount && !promoProductsFragment.isLoading) {
                promoProductsFragment.isLoading = true;
                FragmentActivity hostActivity = promoProductsFragment.getActivity();
                MainActivity mainActivity;
                // The progress indicator is shown only when the host is a MainActivity; any other
                // host, or none, skips it without failing.
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.showProgress();
                }
                String str = PromoSubcategoryFragment.promoId;
                Integer num = AppConstants.locationId;
                // The page number is one past the last current page the server reported, not a
                // local counter.
                int i3 = promoProductsFragment.currentPage + 1;
                String token = AppUtils.getToken(promoProductsFragment.requireActivity());
                // The finished URL is stored on the fragment as well as passed to createRequest,
                // and later steps append to it.
                promoProductsFragment.requestUrl = UrlBuilder.concat("https://api.store.example/v2/promo-page/products-view?id=", str, "&location=", num, "&page=")
                        .append(i3).append("&token=").append(token).append("&groupGift=1").toString();
                // Delivery street and drugstore parameters are appended only when the matching
                // AppUtils check passes; their values come from shared preferences with a null
                // default.
                if (AppUtils.hasDeliveryAddress(promoProductsFragment.requireContext())) {
                    promoProductsFragment.requestUrl = UrlBuilder.concat(promoProductsFragment.requestUrl, "&kladrId=", PrefsHelper.getPreferences(promoProductsFragment.requireContext()).getString("street_kladr_id", null));
                }
                if (AppUtils.hasSelectedDrugstore(promoProductsFragment.requireContext())) {
                    promoProductsFragment.requestUrl = UrlBuilder.concat(promoProductsFragment.requestUrl, "&drugstoreId=", PrefsHelper.getPreferences(promoProductsFragment.requireContext()).getString("drugstore_id", null));
                }
                RequestQueue queue = promoProductsFragment.queue;
                queue.add(promoProductsFragment.createRequest(promoProductsFragment.requestUrl));
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        PromoSubcategoryFragment promoProductsFragment = this.fragment;
        String str = (String) obj;
        try {
            FragmentActivity requireHostActivity = promoProductsFragment.requireActivity();
            ArrayList products = promoProductsFragment.products;
            // When this check returns true, the whole body is skipped, including hiding progress
            // and clearing isLoading.
            if (!AppUtils.handleErrorResponse(requireHostActivity, str, 1, promoProductsFragment.isAdded(), 16)) {
                JSONArray jSONArray = new JSONArray(str);
                // An array of zero or one elements holds no products, since the single element
                // would be the pagination object. The empty state is shown, then progress is
                // hidden and isLoading is cleared below.
                if (jSONArray.length() <= 1) {
                    promoProductsFragment.showEmptyState();
                } else {
                    // The last array element holds the pagination values
                    int length = jSONArray.length() - 1;
                    for (int i = 0; i < length; i++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        // Missing fields fall back to defaults: id "0", empty name and sale title,
                        // price 0.0. Flags such as isRare are true only when the value is exactly
                        // 1.
                        Product product = new Product(Objects.requireNonNull(jSONObject.optString("id", "0")),
                                AppUtils.cleanText(jSONObject.optString("name", "")), AppUtils.optStringOrNull(jSONObject, "firm"),
                                jSONObject.optDouble("price", 0.0d), AppUtils.optStringOrNull(jSONObject, "imagePath"),
                                AppUtils.optStringOrNull(jSONObject, "rlsImagePath"), jSONObject.optInt("isRare") == 1,
                                AppUtils.optIntOrNull(jSONObject, "saleNumber"), jSONObject.optString("saleTitle", ""));
                        product.recepture = jSONObject.optInt("recepture") == 1;
                        AppUtils.optStringOrNull(jSONObject, "cardTitle");
                        product.thumbnailCard = AppUtils.optStringOrNull(jSONObject, "thumbnailCard");
                        product.salePrice = jSONObject.optDouble("salePrice", 0.0d);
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
                        Integer favorite = AppUtils.optIntOrNull(jSONObject, "favorite");
                        // A missing favorite field yields null and so false, the same as any value
                        // other than 1.
                        product.favorite = favorite != null && favorite.intValue() == 1;
                        product.avgRating = jSONObject.optInt("avgRating", 0);
                        product.segmentSale = jSONObject.optBoolean("segmentSale");
                        products.add(product);
                    }
                    // On the first load the list view is built. A short first page of one to four
                    // items sets the static bannerInterval to that count, so 3 products give 3.
                    // Later pages are appended to the same list, so only the adapter is notified.
                    if (promoProductsFragment.isFirstLoad) {
                        if (products.size() < 5 && !products.isEmpty()) {
                            ProductListAdapter.bannerInterval = products.size();
                        }
                        promoProductsFragment.showProducts();
                    } else {
                        ProductListAdapter productsAdapter = promoProductsFragment.productsAdapter;
                        productsAdapter.notifyDataSetChanged();
                    }
                    if (jSONArray.length() >= 1) {
                        // The last element is re-parsed from its string form. If it is not a JSON
                        // object, the resulting exception reaches the outer catch and shows the
                        // load error.
                        JSONObject jSONObject2 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                        int pageCount;
                        // Each of the four pagination values follows the same rule: missing or not
                        // a plain integer gives 0. For example a value of 3 gives "3" and parses,
                        // but 3.0 gives "3.0", which throws NumberFormatException and is logged.
                        if (jSONObject2.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(jSONObject2.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StoreError", e.toString());
                                pageCount = 0;
                            }
                        } else {
                            pageCount = 0;
                        }
                        // A pageCount of 0 makes the scroll check currentPage < pageCount fail for
                        // any currentPage of 0 or more, so no further pages load.
                        promoProductsFragment.pageCount = pageCount;
                        int totalCount;
                        if (jSONObject2.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(jSONObject2.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StoreError", e.toString());
                                totalCount = 0;
                            }
                        } else {
                            totalCount = 0;
                        }
                        promoProductsFragment.totalCount = totalCount;
                        int currentPage;
                        if (jSONObject2.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(jSONObject2.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StoreError", e.toString());
                                currentPage = 0;
                            }
                        } else {
                            currentPage = 0;
                        }
                        // This server value becomes the base for the next request's page number in
                        // onScrollChanged.
                        promoProductsFragment.currentPage = currentPage;
                        int perPage;
                        if (jSONObject2.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(jSONObject2.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("StoreError", e.toString());
                                perPage = 0;
                            }
                        } else {
                            perPage = 0;
                        }
                        promoProductsFragment.perPage = perPage;
                    }
                }
                // This runs on both the empty and the filled path, so the indicator shown by
                // onScrollChanged is hidden either way.
                FragmentActivity hostActivity = promoProductsFragment.getActivity();
                MainActivity mainActivity;
                if (hostActivity instanceof MainActivity) {
                    mainActivity = (MainActivity) hostActivity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    mainActivity.hideProgress();
                }
                // Clearing the flag lets the next scroll to the bottom request another page.
                promoProductsFragment.isLoading = false;
            }
        } catch (Exception e) {
            // Any exception inside the try, from JSON parsing, requireActivity or an adapter call,
            // lands here. Progress and isLoading are left as they were, and the fragment shows its
            // error view.
            Log.i("StoreError", e.toString());
            promoProductsFragment.showLoadError();
        }
    }
}
