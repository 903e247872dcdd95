/*
 * Handles a Volley string response for the personal discount product list and fills the fragment's
 * productsList page by page. Product entries are built from every JSON array element except the
 * last, which is read as an object of pagination counts. After a first load the fragment shows
 * results and sets up its recycler view, and on later pages it refreshes its adapter. Errors, and
 * exceptions raised while handling, are logged and send the fragment back through onBackClicked.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Log;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductListCallback implements Response.ErrorListener, Response.Listener {
    public final PersonalDiscountFragment fragment;

    public ProductListCallback(PersonalDiscountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Bundle bundle = PersonalDiscountFragment.savedState;
        Log.i("AppError", error.toString());
        // Network failures are only logged and then leave the screen.
        this.fragment.onBackClicked();
    }

    @Override
    public void onResponse(Object obj) {
        String responseJson = (String) obj;
        PersonalDiscountFragment fragment = this.fragment;
        Bundle bundle = PersonalDiscountFragment.savedState;

        try {
            FragmentActivity context = fragment.requireActivity();
            // When the shared helper reports the response as handled, nothing else runs here, so
            // loading is not hidden and mHasRequestedMore stays as it was.
            boolean handled = AppUtilsKt.handleApiResponseDefaults(
                    context,
                    responseJson,
                    1,
                    fragment.isAdded(),
                    16);
            if (!handled) {
                JSONArray productsArray = new JSONArray(responseJson);
                // The last element holds pagination data, so a length of 1 (headers only) or 0
                // takes the empty-state branch. For a length of 4, indexes 0 to 2 become products
                // and index 3 is read as headers.
                if (productsArray.length() > 1) {
                    int itemCount = productsArray.length() - 1;
                    for (int i = 0; i < itemCount; i++) {
                        JSONObject productJson = productsArray.getJSONObject(i);
                        // Missing fields fall back to defaults: id to "0", name to an empty string
                        // before capitalizing, price to 0.0, and nullable text fields to null.
                        Product product = new Product(
                                Objects.requireNonNull(productJson.optString("id", "0")),
                                AppUtilsKt.capitalizeFirst(productJson.optString("name", "")),
                                AppUtilsKt.optStringOrNull(productJson, "firm"),
                                productJson.optDouble("price", 0.0),
                                AppUtilsKt.optStringOrNull(productJson, "imagePath"),
                                AppUtilsKt.optStringOrNull(productJson, "rlsImagePath"),
                                productJson.optInt("isRare") == 1,
                                AppUtilsKt.optIntOrNull(productJson, "saleNumber"),
                                productJson.optString("saleTitle", ""));
                        // Integer flags count as true only when the value is exactly 1, so 0, 2 or
                        // a missing key all give false.
                        product.recepture = productJson.optInt("recepture") == 1;
                        AppUtilsKt.optStringOrNull(productJson, "cardTitle"); // Called but result is unused
                        product.thumbnailCard = AppUtilsKt.optStringOrNull(productJson, "thumbnailCard");
                        product.salePrice = productJson.optDouble("salePrice", 0.0);
                        product.label = AppUtilsKt.optStringOrNull(productJson, "label");
                        product.labelColor = AppUtilsKt.optStringOrNull(productJson, "labelColor");
                        product.labelKit = AppUtilsKt.optStringOrNull(productJson, "labelKit");
                        product.labelKitColor = AppUtilsKt.optStringOrNull(productJson, "labelKitColor");
                        product.labelGift = AppUtilsKt.optStringOrNull(productJson, "labelGift");
                        product.messageGift = AppUtilsKt.optStringOrNull(productJson, "messageGift");
                        product.giftPriceString = AppUtilsKt.optStringOrNull(productJson, "giftPriceString");
                        product.lenses = productJson.optBoolean("lenses");
                        product.limitCount = AppUtilsKt.optStringOrNull(productJson, "limitCount");
                        product.adLabelHint = AppUtilsKt.optStringOrNull(productJson, "adLabelHint");
                        product.quantity = AppUtilsKt.optIntOrNull(productJson, "quantity");
                        product.avgRating = productJson.optInt("avgRating", 0);
                        Integer favoriteInt = AppUtilsKt.optIntOrNull(productJson, "favorite");
                        // A missing or null favorite gives false rather than throwing on unboxing.
                        product.favorite = favoriteInt != null && favoriteInt == 1;
                        product.segmentSale = productJson.optBoolean("segmentSale");
                        product.segmentDate = AppUtilsKt.optStringOrNull(productJson, "segmentDate");
                        // New products are appended, so the list keeps growing across pages.
                        fragment.productsList.add(product);
                    }
                    // On the first load the views are built once; later pages only tell the
                    // existing adapter that the list changed.
                    if (fragment.firstLoad) {
                        fragment.showResults();
                        fragment.setupRecyclerView();
                    } else {
                        ProductListAdapter adapter = fragment.mAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // An adapter that was never set throws here, and the outer catch logs
                            // this and calls onBackClicked.
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                    }
                    if (productsArray.length() >= 1) {
                        JSONArray headersArray = productsArray;
                        Object headerObj = headersArray.get(headersArray.length() - 1);
                        // The last element is reparsed from its string form, so an element that is
                        // not a JSON object throws JSONException, which the outer catch handles.
                        JSONObject headersJson = new JSONObject(headerObj.toString());
                        // Each pagination value keeps 0 when its key is missing or its text does
                        // not parse; for example "abc" logs a NumberFormatException and stores 0.
                        int pageCount = 0;
                        if (headersJson.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(headersJson.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        fragment.pageCount = pageCount;
                        int totalCount = 0;
                        if (headersJson.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(headersJson.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        fragment.totalCount = totalCount;
                        int currentPage = 0;
                        if (headersJson.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(headersJson.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        fragment.currentPage = currentPage;
                        int perPage = 0;
                        if (headersJson.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(headersJson.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        fragment.perPage = perPage;
                    }
                } else {
                    fragment.showEmptyState();
                }
                // Loading is hidden only when the hosting activity is a MainActivity; a null or
                // other activity leaves it alone.
                FragmentActivity ctx = fragment.getActivity();
                MainActivity mainInstance;
                if (ctx instanceof MainActivity) {
                    mainInstance = (MainActivity) ctx;
                } else {
                    mainInstance = null;
                }
                if (mainInstance != null) {
                    mainInstance.hideLoading();
                }
                // Cleared after both the product branch and the empty-state branch, but not when
                // the helper handled the response or an exception was thrown.
                fragment.mHasRequestedMore = false;
            }
        } catch (Exception e) {
            Log.i("AppError", e.toString());
            fragment.onBackClicked();
        }
    }
}
