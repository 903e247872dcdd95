/*
 * Handles Volley results for a favorite-products list fragment, for both successful string
 * responses and errors. onResponse reads a JSON array whose last element carries pagination
 * headers and whose earlier elements are products. It appends those products to the fragment's
 * list, copies the page counters onto the fragment and refreshes its adapter. Failures hide the
 * shared loader and either show a toast or clear the saved request URLs and swap in a fresh
 * fragment through the error screen helper, depending on kind.
 */
package app.account;
import unnamed.FavoriteProductsFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.Product;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * One instance serves as both listener and error listener, so a request can be wired to a single
 * object.
 */
public final class ProductsResponseHandler implements Response.Listener, Response.ErrorListener {
    // 1 — ошибка загрузки списка, иначе — ошибка прочих запросов фрагмента
    public final int kind;
    /**
     * All state this handler changes lives on this fragment or its static fields, so the fragment
     * must outlive the request.
     */
    public final FavoriteProductsFragment fragment;

    /**
     * Only onErrorResponse reads kind; onResponse behaves the same for every value.
     */
    public ProductsResponseHandler(FavoriteProductsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        FavoriteProductsFragment fragment = this.fragment;
        // Only the exact value 1 takes the list-load path; any other value falls to the toast
        // path.
        switch (this.kind) {
            case 1: {
                Bundle bundle = FavoriteProductsFragment.savedState;
                Log.i("AppError6", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.loading = false;
                // getParentFragmentManager throws when the fragment is not attached, so the reset
                // and error screen are skipped for a detached fragment.
                if (fragment.isAdded()) {
                    // Both the instance URL and the static saved URL are cleared, so the
                    // replacement fragment does not reuse the failed request.
                    fragment.currentUrl = "";
                    FavoriteProductsFragment.savedRequestUrl = "";
                    AppUtilsKt.showErrorFragmentDefault$default(fragment.getParentFragmentManager(), new FavoriteProductsFragment(), null, 12);
                }
                return;
            }
            default: {
                Bundle bundle = FavoriteProductsFragment.savedState;
                Log.i("AppError10", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                // requireContext would throw without a context, so the toast is shown only while
                // one exists.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.requireContext(), R.string.error_try_again, Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        Bundle bundle = FavoriteProductsFragment.savedState;
        FavoriteProductsFragment fragment = this.fragment;
        try {
            // When handleApiError returns true, nothing below runs, so the loader is not hidden
            // and loading is not reset here.
            if (!AppUtilsKt.handleApiError(fragment.requireActivity(), response, 1)) {
                JSONArray array = new JSONArray(response);
                // The trailing element is always pagination, so a length of 1 (or 0) means no
                // products: for [ {pagination} ] the empty text is made visible and the list and
                // header invisible.
                if (array.length() <= 1) {
                    fragment.binding.emptyText.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(4);
                    fragment.binding.headerText.setVisibility(4);
                } else {
                    // Последний элемент массива содержит данные пагинации
                    int length = array.length() - 1;
                    // The loop stops before the last index. For an array of 4 elements it reads
                    // products 0, 1 and 2 and leaves element 3 for pagination.
                    for (int i = 0; i < length; i++) {
                        JSONObject item = array.getJSONObject(i);
                        String id = item.getString("id");
                        String name = item.getString("name");
                        String firm = item.getString("firm");
                        String price = item.getString("price");
                        String imagePath = item.getString("imagePath");
                        String rlsImagePath = item.getString("rlsImagePath");
                        String quantity = item.getString("quantity");
                        if (item.has("favorite")) {
                            Intrinsics.areEqual(item.getString("favorite"), "1");
                        }
                        // Absent or literal "null" gives a null sale number; any other non-integer
                        // text throws NumberFormatException, which the outer catch turns into the
                        // error screen.
                        Integer saleNumber = (!item.has("saleNumber") || Intrinsics.areEqual(item.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(item.get("saleNumber").toString()));
                        // A missing or "null" sale title becomes the empty string rather than
                        // null.
                        Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, quantity, saleNumber, (!item.has("saleTitle") || Intrinsics.areEqual(item.get("saleTitle").toString(), "null")) ? "" : item.get("saleTitle").toString());
                        // get returns the raw JSON value, so only a string "1" matches here.
                        if (item.has("isRare") && Intrinsics.areEqual(item.get("isRare"), "1")) {
                            product.isRare = true;
                        }
                        // Any present, non-null recepture value marks the product, whatever that
                        // value is.
                        if (item.has("recepture") && !Intrinsics.areEqual(item.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (item.has("thumbnailCard") && !Intrinsics.areEqual(item.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = item.get("thumbnailCard").toString();
                        }
                        if (item.has("salePrice") && !Intrinsics.areEqual(item.get("salePrice").toString(), "null")) {
                            // A non-numeric salePrice throws and aborts the whole page through the
                            // outer catch.
                            product.salePrice = Float.parseFloat(item.get("salePrice").toString());
                        }
                        if (item.has("label") && !Intrinsics.areEqual(item.get("label").toString(), "null")) {
                            product.label = item.get("label").toString();
                        }
                        if (item.has("labelColor") && !Intrinsics.areEqual(item.get("labelColor").toString(), "null")) {
                            product.labelColor = item.get("labelColor").toString();
                        }
                        if (item.has("labelKit") && !Intrinsics.areEqual(item.get("labelKit").toString(), "null")) {
                            product.labelKit = item.get("labelKit").toString();
                        }
                        if (item.has("labelKitColor") && !Intrinsics.areEqual(item.get("labelKitColor").toString(), "null")) {
                            product.labelKitColor = item.get("labelKitColor").toString();
                        }
                        // These three fields use isNull, so a JSON null leaves the product's
                        // default value in place.
                        if (item.has("labelGift") && !item.isNull("labelGift")) {
                            product.labelGift = item.getString("labelGift");
                        }
                        if (item.has("messageGift") && !item.isNull("messageGift")) {
                            product.messageGift = item.getString("messageGift");
                        }
                        if (item.has("giftPriceString") && !item.isNull("giftPriceString")) {
                            product.giftPriceString = item.getString("giftPriceString");
                        }
                        // Products are appended and never cleared here, so successive pages
                        // accumulate in the same list.
                        fragment.products.add(product);
                    }
                    // The recycler is set up only when firstLoad is set; later pages rely on the
                    // existing adapter.
                    if (fragment.firstLoad) {
                        fragment.setupRecycler();
                    }
                    // The last element is turned into a string and parsed again as a JSONObject.
                    String pagination = array.get(array.length() - 1).toString();
                    JSONObject paginationObject = new JSONObject(pagination);
                    // Each pagination value defaults to 0 when its key is missing or not an
                    // integer; a bad value is only logged and does not stop the rest.
                    int pageCount = 0;
                    if (paginationObject.has("X-Pagination-Page-Count")) {
                        try {
                            pageCount = Integer.parseInt(paginationObject.get("X-Pagination-Page-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError1", e.toString());
                        }
                    }
                    fragment.pageCount = pageCount;
                    int totalCount = 0;
                    if (paginationObject.has("X-Pagination-Total-Count")) {
                        try {
                            totalCount = Integer.parseInt(paginationObject.get("X-Pagination-Total-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError2", e.toString());
                        }
                    }
                    fragment.totalCount = totalCount;
                    int currentPage = 0;
                    if (paginationObject.has("X-Pagination-Current-Page")) {
                        try {
                            currentPage = Integer.parseInt(paginationObject.get("X-Pagination-Current-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError3", e.toString());
                        }
                    }
                    fragment.currentPage = currentPage;
                    int perPage = 0;
                    if (paginationObject.has("X-Pagination-Per-Page")) {
                        try {
                            perPage = Integer.parseInt(paginationObject.get("X-Pagination-Per-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError4", e.toString());
                        }
                    }
                    fragment.perPage = perPage;
                    // A full data-set refresh is used because the new products were appended in
                    // bulk.
                    fragment.adapter.notifyDataSetChanged();
                }
                String searchText = MainActivity.currentSection;
                // The loader is hidden and loading is reset for both the empty and non-empty
                // results.
                SessionManager.getLoader().hide();
                fragment.loading = false;
            }
        } catch (Exception e) {
            Log.i("AppError5", e.toString());
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            fragment.loading = false;
            if (fragment.isAdded()) {
                fragment.currentUrl = "";
                FavoriteProductsFragment.savedRequestUrl = "";
                AppUtilsKt.showErrorFragmentDefault$default(fragment.getParentFragmentManager(), new FavoriteProductsFragment(), null, 12);
            }
        }
    }
}
