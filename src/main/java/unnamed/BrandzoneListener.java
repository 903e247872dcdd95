/*
 * One class fills three roles, so the brand zone screen can hand the same type to its scroll view,
 * its page request and that request's errors. None of the methods checks kind, so each runs
 * whatever kind the instance was built with. The paging state (currentPage, productsPageCount,
 * productsLoading, productItems) lives on BrandzoneFragment and is read and updated here.
 */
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
 * Callbacks of the brand zone's product list, by kind: 0 the scroll view (loads the next page at
 * the bottom), 1 the page answer (a product array whose last element holds the pagination
 * headers), 2 the page error (the screen reloads).
 */
public final class BrandzoneListener implements NestedScrollView.OnScrollChangeListener, Response.Listener<Object>, Response.ErrorListener {
    public final BrandzoneFragment fragment;
    public final int kind;

    public BrandzoneListener(BrandzoneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {
        BrandzoneFragment fragment = this.fragment;
        // The last child is the scroll content. Loading starts only once y reaches content height
        // minus viewport height, and only while scrolling down: with 2000 px of content in an 800
        // px view, that means y of 1200 or more.
        View content = view.getChildAt(view.getChildCount() - 1);
        if (content == null || y < content.getMeasuredHeight() - view.getMeasuredHeight() || y <= oldY) {
            return;
        }
        // Requests run only while pages remain and none is already in flight.
        if (fragment.currentPage < fragment.productsPageCount && !fragment.productsLoading) {
            // The first-page URL is reused with its page segment replaced. On page 2 of 5 it asks
            // for "&page=3&", which needs productsUrl to contain "&page=1&" exactly.
            String url = fragment.productsUrl.replace("&page=1&", "&page=" + (fragment.currentPage + 1) + "&");
            fragment.requestQueue.add(fragment.requestProducts(url));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("AppError", String.valueOf(error));
        // The in-flight flag is cleared first, so paging can start again after the reload.
        fragment.productsLoading = false;
        fragment.reload();
    }

    @Override
    public void onResponse(Object response) {
        BrandzoneFragment fragment = this.fragment;
        try {
            // When this returns true, the answer was already dealt with there, and the loading
            // flags are left unchanged.
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), response, 1, fragment.isAdded(), 16)) {
                return;
            }
            JSONArray array = new JSONArray((String) response);
            // An array of 0 or 1 elements holds no products, at most the pagination object.
            if (array.length() <= 1) {
                fragment.showEmptyState();
            } else {
                // Stops before the last element, which holds the headers. With 6 elements, indices
                // 0 to 4 are products.
                for (int i = 0; i < array.length() - 1; i++) {
                    fragment.productItems.add(CatalogCallback.parseProduct(array.getJSONObject(i)));
                }
                JSONObject pages = array.getJSONObject(array.length() - 1);
                // Missing headers become 0, and then currentPage < productsPageCount is false, so
                // scrolling asks for no more pages.
                fragment.productsPageCount = pages.optInt("X-Pagination-Page-Count", 0);
                fragment.productsTotalCount = pages.optInt("X-Pagination-Total-Count", 0);
                fragment.currentPage = pages.optInt("X-Pagination-Current-Page", 0);
                fragment.pageSize = pages.optInt("X-Pagination-Per-Page", 0);
                fragment.showProductsList();
                // With 1 to 4 products on the first page, the banner row comes after all of them.
                if (fragment.productItems.size() < 5 && !fragment.productItems.isEmpty() && fragment.firstLoad) {
                    ProductListAdapter.minVisibleCount = fragment.productItems.size();
                }
                // The first load builds the adapter. Later pages are appended to the same list and
                // only trigger a refresh.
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
            // Any parse failure also clears the flag and reloads the screen.
            fragment.productsLoading = false;
            fragment.reload();
        }
    }
}
