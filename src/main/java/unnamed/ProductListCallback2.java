/*
 * Serves AddGiftToCartFragment both as a scroll listener that pages the product list and as a
 * Volley callback for two requests, with state choosing which response is expected. State 1 takes
 * a JSONObject of gift texts, stores them on the fragment and refreshes its button and text views.
 * Any other state takes a String holding a JSON array of products whose last element carries
 * pagination counts. New products are appended to fragment.products, the adapter is told of the
 * inserted range, and the list and empty views are switched. Failures are logged, loading is
 * hidden, and a toast appears while the fragment is attached.
 */
package unnamed;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// AddGiftToCartFragment - scrolling and server responses for the product list and texts
public final class ProductListCallback2 implements ScrollListener2, Response.ErrorListener, Response.Listener {
    public final AddGiftToCartFragment fragment;
    public final int state;

    public ProductListCallback2(AddGiftToCartFragment fragment, int state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Integer id = AddGiftToCartFragment.giftId;
        Log.i("AppError", error.toString());
        // Loading is hidden in every case, but the toast needs isAdded because requireContext
        // throws on a detached fragment.
        fragment.hideLoading();
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY) {
        Integer id = AddGiftToCartFragment.giftId;
        // getChildAt returns null for an empty scroll view (index -1), which is why the check
        // below starts with a null test.
        View view = (View) v.getChildAt(v.getChildCount() - 1);

        if (view != null &&
                scrollX >= view.getMeasuredHeight() - v.getMeasuredHeight() &&
                scrollX > scrollY
        ) {
            // scrolled to the bottom: load the next page if there is one and nothing is loading
            if (fragment.page < fragment.pagesLoaded && !fragment.isLoading)
                fragment.loadProducts(fragment.page + 1, fragment.searchQuery);
        }
    }

    @Override
    public void onResponse(Object response) {
        switch (state) {
            case 1:
                // AddGiftToCartFragment - server with texts
                JSONObject resp = (JSONObject) response;
                Integer id = AddGiftToCartFragment.giftId;
                try {
                    // Texts are taken only when the helper returns false and the body's status is
                    // true; a missing status reads as false through optBoolean.
                    if (
                            !AppUtilsKt.handleApiResponseDefaults(
                                    fragment.requireActivity(),
                                    resp,
                                    0,
                                    fragment.isAdded(),
                                    16) &&
                            resp.optBoolean("status")
                    ) {
                        fragment.giftTexts = fragment.parseGiftTexts(resp);
                        fragment.textsLoaded = true;
                        fragment.updateButtonText();
                        fragment.updateTexts();
                    }
                } catch (Exception e) {
                    // A failure here is only logged; the loading indicator and views are left as
                    // they were.
                    Log.i("AppError", e.toString());
                }
                break;
            default:
                // AddGiftToCartFragment - server with product list
                String resp2 = (String) response;
                Integer id2 = AddGiftToCartFragment.giftId;
                // productList is the fragment's own list, not a copy, so items added below change
                // fragment.products directly.
                ArrayList productList = fragment.products;
                try {
                    if (!AppUtilsKt.handleApiResponseDefaults(
                                    fragment.requireActivity(),
                                    resp2,
                                    1,
                                    fragment.isAdded(),
                                    16)
                    ) {
                        // skip leading whitespace before checking for a JSON object
                        int length = resp2.length();
                        int start = 0;
                        CharSequence trimmed;
                        while (true) {
                            if (start >= length) {
                                trimmed = "";
                                break;
                            }
                            if (!Character.isWhitespace(resp2.charAt(start))) {
                                trimmed = resp2.subSequence(start, resp2.length());
                                break;
                            }
                            start++;
                        }
                        // A body that starts with an opening brace is an object rather than the
                        // expected array, so it is treated as an error. Example: for "  {..."
                        // start stops at index 2, and the toast is shown without parsing.
                        if (StringsKt.startsWith(trimmed.toString(), "{", false)
                        ) {
                            fragment.hideLoading();
                            Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                            return;
                        }
                        JSONArray responseArr = new JSONArray(resp2);
                        // An empty array holds neither products nor pagination, so the list is
                        // hidden, the empty view is shown and the paging fields keep their values.
                        if (responseArr.length() == 0) {
                            fragment.hideLoading();
                            GiftListBinding listBinding = fragment.binding;
                            ((RecyclerView) listBinding.listView).setVisibility(View.GONE);
                            ((TextView) fragment.binding.emptyView).setVisibility(View.VISIBLE);
                        } else {
                            // The last element is pagination metadata; if it is not an object, an
                            // empty one is used so the optInt defaults below apply.
                            JSONObject pagination = responseArr.optJSONObject(responseArr.length() - 1);
                            if (pagination == null) {
                                pagination = new JSONObject();
                            }
                            int sizeOld = productList.size();
                            // Every element except the last is a product, and non-object entries
                            // are skipped. Example: an 11-element array yields up to 10 products.
                            int length2 = responseArr.length() - 1;
                            for (int i = 0; i < length2; i++) {
                                JSONObject jsonObject = responseArr.optJSONObject(i);
                                if (jsonObject != null) {
                                    productList.add(AddGiftToCartFragment.parseProduct(jsonObject));
                                }
                            }
                            fragment.pagesLoaded = pagination.optInt("X-Pagination-Page-Count", 0);
                            // When the keys are absent, pagesLoaded becomes 0, totalPages becomes
                            // the list size and page keeps its old value; with pagesLoaded 0, the
                            // scroll check page < pagesLoaded fails for any page of 0 or more.
                            fragment.totalPages = pagination.optInt("X-Pagination-Total-Count", productList.size());
                            fragment.page = pagination.optInt("X-Pagination-Current-Page", fragment.page);
                            // Only the new tail is announced. Example: with 20 items before and 10
                            // added, this calls notifyItemRangeInserted(20, 10).
                            int sizeItems = productList.size() - sizeOld;
                            if (sizeItems > 0) {
                                RecyclerView.Adapter productsAdapter = fragment.productsAdapter;
                                if (productsAdapter == null) {
                                    // An unset adapter throws an
                                    // UninitializedPropertyAccessException, a RuntimeException, so
                                    // the catch below logs it and shows the error toast.
                                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                    throw null;
                                }
                                productsAdapter.notifyItemRangeInserted(sizeOld, sizeItems);
                            }
                            ((RecyclerView) fragment.binding.listView).setVisibility(productList.isEmpty() ? View.GONE : View.VISIBLE);
                            ((TextView) fragment.binding.emptyView).setVisibility(!productList.isEmpty() ? View.GONE : View.VISIBLE);
                            fragment.hideLoading();
                        }
                        return;
                    }
                    // Reached only when the helper returns true: loading is hidden and nothing
                    // else changes.
                    fragment.hideLoading();
                } catch (Exception e2) {
                    Log.i("AppError", e2.toString());
                    // Any exception, such as a body that is not a JSON array, hides loading and
                    // shows the toast if the fragment is still attached.
                    fragment.hideLoading();
                    if (fragment.isAdded()) {
                        Toast.makeText(fragment.requireContext(), R.string.error_request_message, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
