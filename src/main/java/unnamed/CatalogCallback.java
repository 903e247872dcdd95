package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.model.Product;

/**
 * Callbacks of the visual catalog's level-0 screen, by kind: 0 the scroll view (loads the next
 * product page at the bottom), 1 and 2 the catalog (section) request (answer, error,
 * DispatchingHandler), 3 and 4 the product page request (answer, error), 5 and 6 the brands
 * request (answer, error).
 */
public final class CatalogCallback implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final SubCatalogFragment3 fragment;
    public final int kind;

    public CatalogCallback(SubCatalogFragment3 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /** At the bottom, while scrolling down, the page after the last one received is requested. */
    @Override
    public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        SubCatalogFragment3 fragment = this.fragment;
        View content = view.getChildAt(view.getChildCount() - 1);
        if (content == null || y < content.getMeasuredHeight() - view.getMeasuredHeight() || y <= oldY) {
            return;
        }
        if (fragment.currentPage < fragment.pageCount && !fragment.isLoading) {
            fragment.productsUrl = fragment.currentUrl.replace("&page=1&", "&page=" + (fragment.currentPage + 1) + "&");
            fragment.requestQueue.add(fragment.createProductsRequest(fragment.productsUrl));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        if (kind == 4) {
            fragment.isLoading = false;
            fragment.openRootCatalog();
        } else {
            fragment.showLoadError();
        }
    }

    @Override
    public void onResponse(Object response) {
        SubCatalogFragment3 fragment = this.fragment;
        try {
            if (kind == 1) {
                showCatalog(fragment, (String) response);
            } else if (kind == 3) {
                showProducts(fragment, (String) response);
            } else {
                showBrands(fragment, (JSONObject) response);
            }
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.isLoading = false;
            if (kind == 3) {
                fragment.openRootCatalog();
            } else {
                fragment.showLoadError();
            }
        }
    }

    /** The section's subcategories, shown as the catalog grid (with "show all" past six). */
    static void showCatalog(SubCatalogFragment3 fragment, String body) throws Exception {
        if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)) {
            return;
        }
        JSONArray array = new JSONArray(body);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            String categoryLvl = !item.isNull("categoryLvl") ? item.getString("categoryLvl") : null;
            String imagePath = !item.isNull("imagePath") ? item.getString("imagePath") : null;
            fragment.catalogItems.add(new Category(item.getString("id"), AppUtilsKt.capitalizeFirst(item.getString("name")), false,
                    categoryLvl, item.getBoolean("showProducts"), item.getBoolean("visualMenu"), item.getBoolean("showBrands"),
                    imagePath, (Boolean) null));
        }
        if (!fragment.catalogItems.isEmpty()) {
            if (fragment.catalogItems.size() > 6) {
                android.widget.TextView showAll = (android.widget.TextView) fragment.binding.showAllButton;
                showAll.setVisibility(View.VISIBLE);
                showAll.setPaintFlags(showAll.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            }
            fragment.binding.catalogContainer.setVisibility(View.VISIBLE);
            fragment.setupCatalogList();
        }
    }

    /** The array's last element holds the pagination headers; the others are products. */
    static void showProducts(SubCatalogFragment3 fragment, String body) throws Exception {
        if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)) {
            return;
        }
        JSONArray array = new JSONArray(body);
        if (array.length() <= 1) {
            fragment.isLoading = false;
            fragment.showEmptyState();
            return;
        }
        for (int i = 0; i < array.length() - 1; i++) {
            fragment.productItems.add(parseProduct(array.getJSONObject(i)));
        }
        JSONObject pages = array.getJSONObject(array.length() - 1);
        fragment.pageCount = pages.optInt("X-Pagination-Page-Count", 0);
        fragment.totalProductCount = pages.optInt("X-Pagination-Total-Count", 0);
        fragment.currentPage = pages.optInt("X-Pagination-Current-Page", 0);
        fragment.perPage = pages.optInt("X-Pagination-Per-Page", 0);
        // With 1 to 4 products on the first page, the banner row comes after all of them.
        if (fragment.productItems.size() < 5 && !fragment.productItems.isEmpty() && fragment.firstLoad) {
            ProductListAdapter.bannerInterval = fragment.productItems.size();
        }
        if (fragment.firstLoad) {
            fragment.setupProductsList();
        } else if (fragment.productsAdapter != null) {
            fragment.productsAdapter.notifyDataSetChanged();
        }
        fragment.isLoading = false;
    }

    /** One product card of a list answer; missing fields keep their defaults. */
    static Product parseProduct(JSONObject json) {
        Product product = new Product(json.optString("id", "0"), json.optString("name", ""), AppUtilsKt.optStringOrNull(json, "firm"),
                json.optDouble("price", 0.0d), AppUtilsKt.optStringOrNull(json, "imagePath"), AppUtilsKt.optStringOrNull(json, "rlsImagePath"),
                json.optInt("isRare") == 1, AppUtilsKt.optIntOrNull(json, "saleNumber"), json.optString("saleTitle", ""));
        product.recepture = json.optInt("recepture") == 1;
        product.thumbnailCard = AppUtilsKt.optStringOrNull(json, "thumbnailCard");
        product.salePrice = json.optDouble("salePrice", 0.0d);
        product.label = AppUtilsKt.optStringOrNull(json, "label");
        product.labelColor = AppUtilsKt.optStringOrNull(json, "labelColor");
        product.favorite = json.optInt("favorite") == 1;
        product.avgRating = json.optInt("avgRating", 0);
        return product;
    }

    /** Brands answer: filterName, title and the brand values, shown in the brands row. */
    static void showBrands(SubCatalogFragment3 fragment, JSONObject json) throws Exception {
        if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), json, 0, fragment.isAdded(), 16)) {
            return;
        }
        if (!json.isNull("filterName")) {
            fragment.brandsFilterName = json.optString("filterName");
        }
        if (!json.isNull("title")) {
            fragment.brandsFilterTitle = json.optString("title");
        }
        JSONArray values = json.optJSONArray("values");
        if (values == null || values.length() == 0) {
            return;
        }
        for (int i = 0; i < values.length(); i++) {
            JSONObject brand = values.getJSONObject(i);
            fragment.brandItems.add(new Brand(AppUtilsKt.optStringOrNull(brand, "title"), AppUtilsKt.optStringOrNull(brand, "value"),
                    AppUtilsKt.optStringOrNull(brand, "imagePath"), brand.optBoolean("withBrendzone"), brand.optInt("brendzoneId", 0),
                    AppUtilsKt.optStringOrNull(brand, "slug")));
        }
        fragment.binding.brandsContainer.setVisibility(View.VISIBLE);
        fragment.binding.brandsList.setVisibility(View.VISIBLE);
        fragment.setupBrandsList();
    }
}
