/*
 * Volley callbacks for one product page of a catalog fragment. A failure, or any exception while
 * handling a reply, is logged under ShopError and triggers clearSearchAndReload. A reply not
 * consumed by handleApiResponseDefaults is read as a JSON array. Its elements before the last
 * become Product objects appended to fragment.products, and the last element carries pagination
 * numbers copied onto the fragment. The list view is then built or refreshed and the loading state
 * cleared.
 */
package unnamed;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppUtilsKt;
import app.model.Product;


import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductsResponseHandler2 implements Response.ErrorListener,
        Response.Listener {
    public final SubCatalogRareFragment fragment;

    public ProductsResponseHandler2(SubCatalogRareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.i("ShopError", error.toString());
        fragment.clearSearchAndReload();
    }

    @Override
    public void onResponse(Object r) {
        // The cast runs outside the try, so a non-String response throws to the caller instead of
        // triggering a reload.
        String str = (String) r;
        final SubCatalogRareFragment fragment = this.fragment;
        try {
            // A true result from handleApiResponseDefaults ends handling here: nothing is parsed,
            // loading is not hidden and isLoading keeps its value.
            if (!AppUtilsKt.handleApiResponseDefaults(fragment.getActivity(), str, 1, fragment.isAdded(), 16)) {
                JSONArray array = new JSONArray(str);
                // An empty array only shows a toast saying the category has no items. A
                // one-element array adds no products but still refreshes the list and reads
                // pagination.
                if (array.length() >= 1) {
                    int errorInt;
                    // The last array element holds the pagination data, not a product.
                    int length = array.length() - 1;
                    for (int i = 0; i < length; i++) {
                        JSONObject productJson = array.getJSONObject(i);
                        // Missing fields fall back to defaults: id to "0", name to an empty
                        // string, price to 0.0.
                        String id = Objects.requireNonNull(productJson.optString("id", "0"));
                        String name = AppUtilsKt.capitalizeFirst(productJson.optString("name", ""));
                        String firm = AppUtilsKt.optStringOrNull(productJson, "firm");
                        double price = productJson.optDouble("price", 0.0);
                        String imgPath = AppUtilsKt.optStringOrNull(productJson, "imagePath");
                        String rlsImgPath = AppUtilsKt.optStringOrNull(productJson, "rlsImagePath");
                        // The flag is true only for an int value of 1; a missing key gives
                        // optInt's 0 and so false.
                        boolean isRare = productJson.optInt("isRare") == 1;
                        Integer saleNumberOrNull = AppUtilsKt.optIntOrNull(productJson, "saleNumber");
                        String saleTitle = productJson.optString("saleTitle", "");

                        final Product newProduct = new Product(id, name, firm, price, imgPath, rlsImgPath, isRare, saleNumberOrNull, saleTitle);
                        newProduct.recepture = productJson.optInt("recepture") == 1;
                        AppUtilsKt.optStringOrNull(productJson, "cardTitle");
                        newProduct.thumbnailCard = AppUtilsKt.optStringOrNull(productJson, "thumbnailCard");
                        newProduct.salePrice = productJson.optDouble("salePrice", 0.0);
                        newProduct.label = AppUtilsKt.optStringOrNull(productJson, "label");
                        newProduct.labelColor = AppUtilsKt.optStringOrNull(productJson, "labelColor");
                        newProduct.labelKit = AppUtilsKt.optStringOrNull(productJson, "labelKit");
                        newProduct.labelKitColor = AppUtilsKt.optStringOrNull(productJson, "labelKitColor");
                        newProduct.labelGift = AppUtilsKt.optStringOrNull(productJson, "labelGift");
                        newProduct.messageGift = AppUtilsKt.optStringOrNull(productJson, "messageGift");
                        newProduct.giftPriceString = AppUtilsKt.optStringOrNull(productJson, "giftPriceString");
                        newProduct.lenses = productJson.optBoolean("lenses");
                        newProduct.limitCount = AppUtilsKt.optStringOrNull(productJson, "limitCount");
                        newProduct.adLabelHint = AppUtilsKt.optStringOrNull(productJson, "adLabelHint");
                        Integer num = AppUtilsKt.optIntOrNull(productJson, "favorite");
                        // favorite needs the key present and equal to 1; null or 2 give false.
                        newProduct.favorite = num != null && num == 1;
                        newProduct.avgRating = productJson.optInt("avgRating", 0);
                        newProduct.segmentSale = productJson.optBoolean("segmentSale");

                        // Products are appended and never cleared here, so successive pages
                        // accumulate in the same list.
                        fragment.products.add(newProduct);
                    }
                    // While isInitializing, the fragment builds its RecyclerView; afterwards the
                    // existing adapter is notified. A null adapter throws
                    // UninitializedPropertyAccessException, which the catch below turns into a log
                    // entry and a reload.
                    if (fragment.isInitializing) {
                        fragment.setupRecyclerView();
                    } else {
                        RecyclerView.Adapter recyclerAdapter = fragment.productsAdapter;
                        if (recyclerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        recyclerAdapter.notifyDataSetChanged();
                    }

                    // The last element is reparsed from its string form. If it is not a JSON
                    // object, the JSONException reaches the catch after the products were already
                    // added and shown.
                    JSONObject paginationObj = new JSONObject(array.get(array.length() - 1).toString());
                    // Each pagination value is read as text and parsed as an int: 5 or "5" gives
                    // 5, while 2.5 or a missing key gives 0, and a parse failure is also logged.
                    if (paginationObj.has("X-Pagination-Page-Count")) {
                        Object obj = paginationObj.get("X-Pagination-Page-Count");
                        try {
                            errorInt = Integer.parseInt(obj.toString());
                        } catch (NumberFormatException e) {
                            Log.i("ShopError", e.toString());
                            errorInt = 0;
                        }
                    } else {
                        errorInt = 0;
                    }
                    // One variable carries each of the four values in turn; every branch assigns
                    // it before the matching fragment field is set.
                    fragment.pageCount = errorInt;

                    if (paginationObj.has("X-Pagination-Total-Count")) {
                        Object obj2 = paginationObj.get("X-Pagination-Total-Count");
                        try {
                            errorInt = Integer.parseInt(obj2.toString());
                        } catch (NumberFormatException e2) {
                            Log.i("ShopError", e2.toString());
                            errorInt = 0;
                        }
                    } else {
                        errorInt = 0;
                    }
                    fragment.totalCount = errorInt;

                    if (paginationObj.has("X-Pagination-Current-Page")) {
                        Object obj3 = paginationObj.get("X-Pagination-Current-Page");
                        try {
                            errorInt = Integer.parseInt(obj3.toString());
                        } catch (NumberFormatException e3) {
                            Log.i("ShopError", e3.toString());
                            errorInt = 0;
                        }
                    } else {
                        errorInt = 0;
                    }
                    fragment.currentPage = errorInt;

                    if (paginationObj.has("X-Pagination-Per-Page")) {
                        Object obj4 = paginationObj.get("X-Pagination-Per-Page");
                        try {
                            errorInt = Integer.parseInt(obj4.toString());
                        } catch (NumberFormatException e4) {
                            Log.i("ShopError", e4.toString());
                            errorInt = 0;
                        }
                    } else {
                        errorInt = 0;
                    }
                    fragment.itemsPerPage = errorInt;

                } else {
                    Toast.makeText(fragment.requireContext(), "В категории нет элементов", Toast.LENGTH_LONG).show();
                }
                // Loading is hidden only when the host is a MainActivity; isLoading is reset on
                // this path even when the array was empty.
                FragmentActivity hostActivity = fragment.getActivity();
                final MainActivity maybeMainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (maybeMainActivity != null) maybeMainActivity.hideLoading();
                fragment.isLoading = false;
            }
        } catch (Exception e5) {
            Log.i("ShopError", e5.toString());
            fragment.clearSearchAndReload();
        }
    }
}
