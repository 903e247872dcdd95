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

/**
 * Callbacks of the brand zone, by kind: 0 the scroll view (loads the next page at the bottom), 1
 * the page answer (a product array whose last element holds the pagination headers), 2 the page
 * error (the screen reloads), 3 the brand zone's answer (banners, texts, needs, gammas and
 * categories, DispatchingHandler), 4 its error.
 */
public final class BrandzoneListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final BrandzoneFragment fragment;
    public final int kind;

    public BrandzoneListener(BrandzoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        BrandzoneFragment fragment = this.fragment;
        View content = view.getChildAt(view.getChildCount() - 1);
        if (content == null || y < content.getMeasuredHeight() - view.getMeasuredHeight() || y <= oldY) {
            return;
        }
        if (fragment.currentPage < fragment.productsPageCount && !fragment.productsLoading) {
            String url = fragment.productsUrl.replace("&page=1&", "&page=" + (fragment.currentPage + 1) + "&");
            fragment.requestQueue.add(fragment.requestProducts(url));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        if (kind == 4) {
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
            fragment.reload();
            return;
        }
        fragment.productsLoading = false;
        fragment.reload();
    }

    @Override
    public void onResponse(Object response) {
        BrandzoneFragment fragment = this.fragment;
        if (kind == 3) {
            onBrandzone((JSONObject) response);
            return;
        }
        try {
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), response, 1, fragment.isAdded(), 16)) {
                return;
            }
            JSONArray array = new JSONArray((String) response);
            if (array.length() <= 1) {
                fragment.showEmptyState();
            } else {
                for (int i = 0; i < array.length() - 1; i++) {
                    fragment.productItems.add(CatalogCallback.parseProduct(array.getJSONObject(i)));
                }
                JSONObject pages = array.getJSONObject(array.length() - 1);
                fragment.productsPageCount = pages.optInt("X-Pagination-Page-Count", 0);
                fragment.productsTotalCount = pages.optInt("X-Pagination-Total-Count", 0);
                fragment.currentPage = pages.optInt("X-Pagination-Current-Page", 0);
                fragment.pageSize = pages.optInt("X-Pagination-Per-Page", 0);
                fragment.showProductsList();
                // With 1 to 4 products on the first page, the banner row comes after all of them.
                if (fragment.productItems.size() < 5 && !fragment.productItems.isEmpty() && fragment.firstLoad) {
                    ProductListAdapter.bannerInterval = fragment.productItems.size();
                }
                if (fragment.firstLoad) {
                    fragment.setupProducts();
                } else if (fragment.productsAdapter != null) {
                    fragment.productsAdapter.notifyDataSetChanged();
                }
            }
            fragment.productsLoaded = true;
            fragment.productsLoading = false;
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.productsLoading = false;
            fragment.reload();
        }
    }

    /** The brand zone's texts and lists; each section is shown when its list holds an item. */
    private void onBrandzone(JSONObject response) {
        BrandzoneFragment fragment = this.fragment;
        try {
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), response, 0, fragment.isAdded(), 16)) {
                return;
            }
            JSONObject zone = response.optJSONObject("brendzone");
            if (zone != null) {
                fragment.topBannerUrl = AppUtils.optStringOrNull(zone, "firstBannerUrl");
                fragment.bottomBannerUrl = AppUtils.optStringOrNull(zone, "secondBannerUrl");
                fragment.needsTitle = AppUtils.optStringOrNull(zone, "titleOfNeeds");
                fragment.gammasTitle = AppUtils.optStringOrNull(zone, "titleOfGamma");
                fragment.catalogTitle = AppUtils.optStringOrNull(zone, "titleOfCategory");
                fragment.contentTitle = AppUtils.optStringOrNull(zone, "titleOfText");
                fragment.contentText = AppUtils.optStringOrNull(zone, "text");
                fragment.footnote = AppUtils.optStringOrNull(zone, "footnote");
                fragment.bindBanners();
                addOptions(zone.optJSONArray("needs"), fragment.needItems);
                if (!fragment.needItems.isEmpty()) {
                    fragment.binding.needsRecyclerView.setVisibility(View.VISIBLE);
                    fragment.binding.needsLayout.setVisibility(View.VISIBLE);
                    fragment.setupNeeds();
                }
                addOptions(zone.optJSONArray("gammas"), fragment.gammaItems);
                if (!fragment.gammaItems.isEmpty()) {
                    fragment.binding.gammasRecyclerView.setVisibility(View.VISIBLE);
                    fragment.binding.gammasLayout.setVisibility(View.VISIBLE);
                    fragment.setupGammas();
                }
                JSONArray categories = zone.optJSONArray("categories");
                if (categories != null) {
                    for (int i = 0; i < categories.length(); i++) {
                        JSONObject item = categories.getJSONObject(i);
                        fragment.catalogItems.add(new Category(AppUtils.optStringOrNull(item, "value"), AppUtils.optStringOrNull(item, "title"),
                                false, AppUtils.optStringOrNull(item, "categoryLevel"), null, null, null,
                                AppUtils.optStringOrNull(item, "imageUrl"), (Boolean) null));
                    }
                }
                if (!fragment.catalogItems.isEmpty()) {
                    fragment.binding.catalogRecyclerView.setVisibility(View.VISIBLE);
                    fragment.binding.catalogLayout.setVisibility(View.VISIBLE);
                    fragment.setupCatalog();
                }
            }
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.reload();
        }
    }

    private static void addOptions(JSONArray array, java.util.ArrayList list) throws org.json.JSONException {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new FilterOption(AppUtils.optStringOrNull(item, "title"), AppUtils.optStringOrNull(item, "imageUrl"),
                    AppUtils.optStringOrNull(item, "value"), AppUtils.optStringOrNull(item, "filterName")));
        }
    }
}
