/*
 * Handles Volley results and scroll events for a SubcatalogFragment, with the integer mode fixed
 * at construction choosing the branch. In onResponse, mode 2 parses a JSON string array of
 * products whose last element holds pagination counts, mode 4 parses an array of subcategories,
 * and any other mode parses a JSONObject of brand filter values. Each branch appends to the
 * fragment's lists and calls its setup methods. The error paths hide the shared loader and show
 * either a toast or an error screen. onScrollChange pages through products, and the fragment's
 * isLoading flag links the two sides: scrolling sets it before queuing the next page, and the
 * product response and error paths clear it, so only one page request is in flight at a time.
 */
package app.catalog;

import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ProductAdapter;
import unnamed.AppConstants;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import unnamed.FilterEntry;
import app.model.Product;
import app.model.SearchOptions;
import app.model.TextTriple;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class CatalogResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.ErrorListener, Response.Listener {

    /**
     * The fragment whose lists, pagination fields, binding and request queue every branch reads
     * and writes.
     */
    public final SubcatalogFragment fragment;
    /**
     * Selects the branch in onErrorResponse and onResponse. onResponse casts the response to
     * String for 2 and 4 and to JSONObject for any other value, so the mode has to match the kind
     * of request this handler is attached to, or the cast throws.
     */
    public final int mode;

    public CatalogResponseHandler(SubcatalogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // All three branches do the same cleanup. Mode 1 reports the failure with a toast, while
        // mode 3 and every other mode replace the screen with an error fragment.
        switch (mode) {
            case 1: {
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                String search = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // Clearing isLoading lets onScrollChange request a page again. If it stayed true
                // after a failure, paging would stop for the life of the fragment.
                subcatalogFragment.isLoading = false;
                // Loader and flag cleanup run even when the fragment is detached. The UI calls run
                // only while it is added, since getActivity and getParentFragmentManager need an
                // attached fragment.
                if (subcatalogFragment.isAdded()) {
                    subcatalogFragment.handleLoadError();
                    Toast.makeText(subcatalogFragment.getActivity(), 2131886324, 1).show();
                }
                Log.i("ShopError", error.toString());
                break;
            }
            case 3: {
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                String search = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                subcatalogFragment.isLoading = false;
                if (subcatalogFragment.isAdded()) {
                    subcatalogFragment.handleLoadError();
                    AppUtilsKt.showErrorFragmentDefault(subcatalogFragment.getParentFragmentManager(), new SubcatalogFragment(), "Sub Catalog Visual Level 0", 8);
                }
                Log.i("ShopError", error.toString());
                break;
            }
            default: {
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                String search = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                subcatalogFragment.isLoading = false;
                if (subcatalogFragment.isAdded()) {
                    subcatalogFragment.handleLoadError();
                    AppUtilsKt.showErrorFragmentDefault(subcatalogFragment.getParentFragmentManager(), new SubcatalogFragment(), "Sub Catalog Visual Level 0", 8);
                }
                Log.i("ShopError", error.toString());
                break;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        int pageCount;
        int totalCount;
        int currentPage;
        int perPage;
        // Case 2 handles a page of products, case 4 handles subcategories, and the default handles
        // brand filter values. Each case breaks out on both success and failure, so no case falls
        // through into the next.
        switch (mode) {
            case 2: {
                String json = (String) response;
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                try {
                    BaseActivity activity = subcatalogFragment.getBaseActivity();
                    // On an error response this hides progress, clears isLoading and returns
                    // at once.
                    if (AppUtilsKt.handleApiError(activity, json, 1)) {
                        SessionManager.getLoader().hide();
                        subcatalogFragment.isLoading = false;
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(json);
                    // The last array element is pagination data, so a length of 0 or 1 means no
                    // products. For example, an array holding only the pagination object shows the
                    // fixed empty-state message and hides the list and hint. Pagination fields are
                    // left untouched in that case.
                    if (jsonArray.length() <= 1) {
                        ((TextView) subcatalogFragment.binding.emptyText).setVisibility(0);
                        ((TextView) subcatalogFragment.binding.emptyText).setText("Не найдено ни одного товара. Измените параметры фильтров.");
                        ((RecyclerView) subcatalogFragment.binding.productsRecycler).setVisibility(8);
                        ((TextView) subcatalogFragment.binding.hintText).setVisibility(8);
                    } else {
                        int index = 0;
                        // The last element holds pagination data, not a product.
                        while (true) {
                            // Stops one short of the end, so an array of length 21 yields products
                            // from indices 0 to 19 and leaves index 20 for pagination.
                            if (!(index < jsonArray.length() - 1)) {
                                break;
                            }
                            // Products are appended, not replaced, so successive pages accumulate
                            // in productsList.
                            ArrayList products = subcatalogFragment.productsList;
                            JSONObject jsonObject = jsonArray.getJSONObject(index);
                            // getString throws when id, name, firm or price is missing. The outer
                            // catch then abandons the rest of the page, and products already added
                            // from it stay in the list.
                            String id = jsonObject.getString("id");
                            String rawName = jsonObject.getString("name");
                            String name = AppUtilsKt.capitalizeFirst(rawName);
                            String firm = jsonObject.getString("firm");
                            String price = jsonObject.getString("price");
                            String rlsImagePath = null;
                            // isNull is true both for a missing key and for a JSON null, so either
                            // case leaves the path null.
                            String imagePath = !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null;
                            if (!jsonObject.isNull("rlsImagePath")) {
                                rlsImagePath = jsonObject.getString("rlsImagePath");
                            }
                            boolean isRare = false;
                            if (jsonObject.has("isRare")) {
                                // Only a value whose string form equals "1" marks a product as
                                // rare. A missing key leaves it false.
                                isRare = jsonObject.getString("isRare").equals("1");
                            }
                            // Yields null when the key is absent or its value prints as "null", so
                            // a saleNumber of "12" becomes 12. A non-numeric value throws
                            // NumberFormatException, which the outer catch handles for the whole
                            // response.
                            Integer saleNumber = (!jsonObject.has("saleNumber") || jsonObject.get("saleNumber").toString().equals("null")) ? null : Integer.valueOf(Integer.parseInt(jsonObject.get("saleNumber").toString()));
                            // Defaults to an empty string rather than null under the same
                            // absent-or-"null" test.
                            String saleTitle = (!jsonObject.has("saleTitle") || jsonObject.get("saleTitle").toString().equals("null")) ? "" : jsonObject.get("saleTitle").toString();
                            // The optional fields start out empty here and are filled one by one
                            // by the checks that follow.
                            Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                            // Presence alone decides this: any non-null value, whatever it is,
                            // sets recepture to true.
                            if (jsonObject.has("recepture") && !jsonObject.get("recepture").toString().equals("null")) {
                                product.recepture = true;
                            }
                            if (jsonObject.has("cardTitle") && !jsonObject.get("cardTitle").toString().equals("null")) {
                                product.cardTitle = jsonObject.get("cardTitle").toString();
                            }
                            if (jsonObject.has("thumbnailCard") && !jsonObject.get("thumbnailCard").toString().equals("null")) {
                                product.thumbnailCard = jsonObject.get("thumbnailCard").toString();
                            }
                            if (jsonObject.has("salePrice") && !jsonObject.get("salePrice").toString().equals("null")) {
                                // Parsed as a float, so "99.5" gives 99.5. Text that is not a
                                // number throws and ends parsing of this page in the catch.
                                product.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                            }
                            if (jsonObject.has("label") && !jsonObject.get("label").toString().equals("null")) {
                                product.label = jsonObject.get("label").toString();
                            }
                            if (jsonObject.has("labelColor") && !jsonObject.get("labelColor").toString().equals("null")) {
                                product.labelColor = jsonObject.get("labelColor").toString();
                            }
                            if (jsonObject.has("labelKit") && !jsonObject.get("labelKit").toString().equals("null")) {
                                product.labelKit = jsonObject.get("labelKit").toString();
                            }
                            if (jsonObject.has("labelKitColor") && !jsonObject.get("labelKitColor").toString().equals("null")) {
                                product.labelKitColor = jsonObject.get("labelKitColor").toString();
                            }
                            // These last fields use isNull rather than comparing the string form
                            // with "null", but they skip the same absent or JSON-null values.
                            if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                                product.labelGift = jsonObject.getString("labelGift");
                            }
                            if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                                product.messageGift = jsonObject.getString("messageGift");
                            }
                            if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                                product.giftPriceString = jsonObject.getString("giftPriceString");
                            }
                            if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                                // getBoolean throws for values it cannot read as a boolean, which
                                // sends the whole response to the catch.
                                product.lenses = jsonObject.getBoolean("lenses");
                            }
                            products.add(product);
                            index++;
                        }
                        // setupProducts runs only on the first load. Later pages reach the screen
                        // through notifyDataSetChanged below. With 3 products, bannerInterval
                        // becomes 3; with 0 or with 5 or more, it keeps its current value.
                        if (subcatalogFragment.firstLoad) {
                            if (subcatalogFragment.productsList.size() < 5 && subcatalogFragment.productsList.size() != 0) {
                                ProductAdapter.bannerInterval = subcatalogFragment.productsList.size();
                            }
                            subcatalogFragment.setupProducts();
                        }
                        if (jsonArray.length() >= 1) {
                            // The last element is turned back into a JSONObject from its string
                            // form. If it is not an object, parsing throws and the catch path
                            // runs.
                            String lastItem = jsonArray.get(jsonArray.length() - 1).toString();
                            JSONObject pagination = new JSONObject(lastItem);
                            // Each pagination value falls back to 0 when its key is absent or is
                            // not an integer; the parse error is logged. A pageCount of 0 makes
                            // the check in onScrollChange fail, so no further pages are requested.
                            if (pagination.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ShopError", e.toString());
                                    pageCount = 0;
                                }
                            } else {
                                pageCount = 0;
                            }
                            // pageCount and currentPage saved here are what onScrollChange
                            // compares before asking for the next page.
                            subcatalogFragment.pageCount = pageCount;
                            if (pagination.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ShopError", e.toString());
                                    totalCount = 0;
                                }
                            } else {
                                totalCount = 0;
                            }
                            subcatalogFragment.totalProductCount = totalCount;
                            if (pagination.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ShopError", e.toString());
                                    currentPage = 0;
                                }
                            } else {
                                currentPage = 0;
                            }
                            subcatalogFragment.currentPage = currentPage;
                            if (pagination.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("ShopError", e.toString());
                                    perPage = 0;
                                }
                            } else {
                                perPage = 0;
                            }
                            subcatalogFragment.perPage = perPage;
                        }
                        subcatalogFragment.productsAdapter.notifyDataSetChanged();
                    }
                    // Reached after both the empty-result and the filled-list paths. Clearing
                    // isLoading here re-enables paging.
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    subcatalogFragment.isLoading = false;
                    break;
                } catch (Exception e) {
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    subcatalogFragment.isLoading = false;
                    if (subcatalogFragment.isAdded()) {
                        subcatalogFragment.handleLoadError();
                        AppUtilsKt.showErrorFragmentDefault(subcatalogFragment.getParentFragmentManager(), new SubcatalogFragment(), "Sub Catalog Visual Level 0", 8);
                    }
                    Log.i("ShopError", e.toString());
                    break;
                }
            }
            // Every element of this array is a subcategory; no pagination element is expected.
            // This case never changes isLoading, so it does not affect product paging.
            case 4: {
                String json = (String) response;
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                try {
                    BaseActivity activity = subcatalogFragment.getBaseActivity();
                    if (AppUtilsKt.handleApiError(activity, json, 1)) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(json);
                    // An empty array leaves catalogLayout as it was and skips setupCatalog.
                    if (jsonArray.length() != 0) {
                        ((LinearLayoutCompat) subcatalogFragment.binding.catalogLayout).setVisibility(0);
                        // Only with more than 6 subcategories, for example 7, is strikeText shown,
                        // with paint flag 8 ORed into its existing flags.
                        if (jsonArray.length() > 6) {
                            ((TextView) subcatalogFragment.binding.strikeText).setVisibility(0);
                            TextView textView = (TextView) subcatalogFragment.binding.strikeText;
                            textView.setPaintFlags(((TextView) subcatalogFragment.binding.strikeText).getPaintFlags() | 8);
                        }
                        // Appends to catalogList. getBoolean throws if showProducts, visualMenu or
                        // showBrands is missing, which sends control to the catch.
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject item = jsonArray.getJSONObject(index);
                            ArrayList categories = subcatalogFragment.catalogList;
                            String id = item.getString("id");
                            String rawName = item.getString("name");
                            String name = AppUtilsKt.capitalizeFirst(rawName);
                            String categoryLevel = !item.isNull("categoryLvl") ? item.getString("categoryLvl") : null;
                            Boolean showProducts = Boolean.valueOf(item.getBoolean("showProducts"));
                            Boolean visualMenu = Boolean.valueOf(item.getBoolean("visualMenu"));
                            Boolean showBrands = Boolean.valueOf(item.getBoolean("showBrands"));
                            String imagePath = !item.isNull("imagePath") ? item.getString("imagePath") : null;
                            categories.add(new SearchOptions(id, name, false, categoryLevel, showProducts, visualMenu, showBrands, imagePath));
                        }
                        subcatalogFragment.setupCatalog();
                    }
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    break;
                } catch (Exception e) {
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (subcatalogFragment.isAdded()) {
                        subcatalogFragment.handleLoadError();
                        AppUtilsKt.showErrorFragmentDefault(subcatalogFragment.getParentFragmentManager(), new SubcatalogFragment(), "Sub Catalog Visual Level 0", 8);
                    }
                    Log.i("ShopError", e.toString());
                    break;
                }
            }
            default: {
                // Any mode other than 2 and 4 expects a JSONObject, so the error check below gets
                // 0 where the string cases pass 1.
                JSONObject json = (JSONObject) response;
                String slug = SubcatalogFragment.categorySlug;
                SubcatalogFragment subcatalogFragment = fragment;
                try {
                    BaseActivity activity = subcatalogFragment.getBaseActivity();
                    if (AppUtilsKt.handleApiError(activity, json, 0)) {
                        return;
                    }
                    // The filter name and title are stored on the fragment for later use, and the
                    // title is also shown in brandsTitle.
                    if (json.has("filterName") && !json.isNull("filterName")) {
                        String filterName = json.getString("filterName");
                        subcatalogFragment.brandFilterName = filterName;
                    }
                    if (json.has("title") && !json.isNull("title")) {
                        String filterTitle = json.getString("title");
                        subcatalogFragment.brandFilterTitle = filterTitle;
                        subcatalogFragment.binding.brandsTitle.setText(json.getString("title"));
                    }
                    // Without a values key, or with an empty values array, the brands title and
                    // list stay hidden and setupBrands is not called.
                    if (json.has("values")) {
                        JSONArray values = json.getJSONArray("values");
                        if (values.length() != 0) {
                            subcatalogFragment.binding.brandsTitle.setVisibility(View.VISIBLE);
                            ((RecyclerView) subcatalogFragment.binding.valuesRecycler).setVisibility(0);
                            for (int index = 0; index < values.length(); index++) {
                                JSONObject item = values.getJSONObject(index);
                                // get throws if title, value or imagePath is missing. A JSON null
                                // becomes the text "null" through toString.
                                subcatalogFragment.brandsList.add(new TextTriple(item.get("title").toString(), item.get("value").toString(), item.get("imagePath").toString()));
                            }
                            subcatalogFragment.setupBrands();
                        }
                    }
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    break;
                } catch (Exception e) {
                    String search = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (subcatalogFragment.isAdded()) {
                        subcatalogFragment.handleLoadError();
                        Toast.makeText(subcatalogFragment.getActivity(), 2131886324, 1).show();
                    }
                    Log.i("ShopError", e.toString());
                    break;
                }
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String slug = SubcatalogFragment.categorySlug;
        SubcatalogFragment subcatalogFragment = fragment;
        // Measures how far the scroll position is past the bottom of the last child. With a child
        // 3000 tall, a view 1000 tall and scrollY 2000, the offset is 0, which triggers loading.
        // With no child the value is -99999, which never triggers.
        int scrollOffset = view.getChildAt(view.getChildCount() - 1) != null ? scrollY - (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight()) : -99999;
        // Only a downward scroll that reaches the bottom counts, so scrolling back up near the end
        // does not start a load.
        if (scrollOffset >= 0 && scrollY > oldScrollY) {
            int currentPage = subcatalogFragment.currentPage;
            int pageCount = subcatalogFragment.pageCount;
            // With currentPage 2 and pageCount 5, page 3 is requested. Once currentPage equals
            // pageCount, or a request is in flight, nothing happens.
            if (currentPage < pageCount && !subcatalogFragment.isLoading) {
                // Set before the request is built, so further scroll events are ignored until a
                // product response or error clears it.
                subcatalogFragment.isLoading = true;
                String search = MainActivity.currentSection;
                StringBuilder urlBuilder = new StringBuilder("https://api.shop.example/v2/subcategory-level-");
                urlBuilder.append(subcatalogFragment.categoryLevel);
                urlBuilder.append('/');
                urlBuilder.append(SubcatalogFragment.categorySlug);
                urlBuilder.append("?location=");
                urlBuilder.append(AppConstants.location);
                urlBuilder.append("&token=");
                urlBuilder.append(AppUtilsKt.getToken(subcatalogFragment.requireActivity()));
                urlBuilder.append("&page=");
                urlBuilder.append(subcatalogFragment.currentPage + 1);
                // productsUrl is overwritten on the fragment, so it always holds the URL of the
                // most recent page request.
                subcatalogFragment.productsUrl = urlBuilder.toString();
                // Delivery and drugstore parameters are added only when the matching preferences
                // exist.
                if (AppUtilsKt.hasDeliveryType(subcatalogFragment.requireContext())) {
                    subcatalogFragment.productsUrl += "&kladrId=" + AppUtilsKt.getPrefString(subcatalogFragment.requireContext(), "street_kladr_id");
                }
                if (AppUtilsKt.hasDrugstoreId(subcatalogFragment.requireContext())) {
                    subcatalogFragment.productsUrl += "&drugstoreId=" + AppUtilsKt.getPrefString(subcatalogFragment.requireContext(), "drugstore_id");
                }
                // An empty string marks an unset sort field and -1 marks an unset price bound.
                // Those are left out of the URL.
                if (!AppConstants.orderBy.equals("")) {
                    subcatalogFragment.productsUrl += "&orderBy=" + AppConstants.orderBy;
                }
                if (!AppConstants.orderDir.equals("")) {
                    subcatalogFragment.productsUrl += "&orderDir=" + AppConstants.orderDir;
                }
                if (AppConstants.minPrice != -1) {
                    subcatalogFragment.productsUrl += "&minPrice=" + AppConstants.minPrice;
                }
                if (AppConstants.maxPrice != -1) {
                    subcatalogFragment.productsUrl += "&maxPrice=" + AppConstants.maxPrice;
                }
                // The XOR with true is the negation of isEmpty, so this runs only when at least
                // one filter is selected.
                if (true ^ AppConstants.selectedFilters.isEmpty()) {
                    int size = AppConstants.selectedFilters.size();
                    for (int index = 0; index < size; index++) {
                        String url = subcatalogFragment.productsUrl;
                        ArrayList filters = AppConstants.selectedFilters;
                        // Each filter adds its own pair, so key "brand" with value "5" appends
                        // &filters[brand][]=5, and repeated keys produce repeated pairs.
                        subcatalogFragment.productsUrl = url + "&filters[" + ((FilterEntry) filters.get(index)).key + "][]=" + ((FilterEntry) filters.get(index)).value;
                    }
                }
                // The request is added to the fragment's queue. Its response comes back to a
                // handler like this one, which clears isLoading.
                subcatalogFragment.queue.add(subcatalogFragment.createProductsRequest(subcatalogFragment.productsUrl));
            }
        }
    }
}
