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
 * The brand page's product list: its scroll view (loads the next page at the bottom), the page
 * answer (a product array whose last element holds the pagination headers) and the page error
 * (the screen reloads).
 */
public final class ProductsListener implements NestedScrollView.OnScrollChangeListener, Response.Listener<Object>, Response.ErrorListener {
    public final BrandPageFragment2 fragment;

    public ProductsListener(BrandPageFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        BrandPageFragment2 fragment = this.fragment;
        View content = view.getChildAt(view.getChildCount() - 1);
        if (content == null || y < content.getMeasuredHeight() - view.getMeasuredHeight() || y <= oldY) {
            return;
        }
        if (fragment.currentPage < fragment.pageCount && !fragment.isLoading) {
            String url = fragment.requestUrl.replace("&page=1&", "&page=" + (fragment.currentPage + 1) + "&");
            fragment.requestQueue.add(fragment.createProductsRequest(url));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        fragment.isLoading = false;
        fragment.resetAndReload();
    }

    @Override
    public void onResponse(Object response) {
        BrandPageFragment2 fragment = this.fragment;
        try {
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), response, 1, fragment.isAdded(), 16)) {
                return;
            }
            JSONArray array = new JSONArray((String) response);
            if (array.length() <= 1) {
                fragment.showEmptyState();
            } else {
                for (int i = 0; i < array.length() - 1; i++) {
                    fragment.products.add(CatalogCallback.parseProduct(array.getJSONObject(i)));
                }
                JSONObject pages = array.getJSONObject(array.length() - 1);
                fragment.pageCount = pages.optInt("X-Pagination-Page-Count", 0);
                fragment.totalCount = pages.optInt("X-Pagination-Total-Count", 0);
                fragment.currentPage = pages.optInt("X-Pagination-Current-Page", 0);
                fragment.perPage = pages.optInt("X-Pagination-Per-Page", 0);
                fragment.showResults();
                // With 1 to 4 products on the first page, the banner row comes after all of them.
                if (fragment.products.size() < 5 && !fragment.products.isEmpty() && fragment.initialLoad) {
                    ProductListAdapter.bannerInterval = fragment.products.size();
                }
                if (fragment.initialLoad) {
                    fragment.setupRecyclerView();
                } else if (fragment.productsAdapter != null) {
                    fragment.productsAdapter.notifyDataSetChanged();
                }
            }
            fragment.isLoading = false;
            FragmentActivity host = fragment.getActivity();
            if (host instanceof MainActivity) {
                ((MainActivity) host).hideLoading();
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.isLoading = false;
            fragment.resetAndReload();
        }
    }
}
