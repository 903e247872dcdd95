/*
 * Receives the Volley outcome of a product list request for PromocodeFragment and writes the
 * results into that fragment. A successful body is a JSON array whose last element holds
 * X-Pagination counters and whose other elements are products. Each product is built into a
 * Product and appended to the fragment's list, after which the adapter is refreshed. A body with
 * at most one element counts as no products and switches the screen to its empty state. The error
 * callback and any exception while parsing both hide the shared loader, clear isLoading and, if
 * the fragment is still added, reset the stored URLs and show the default error screen.
 */
package app.catalog;

import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.Product;
import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance acts as both listener and error listener, and every path through either callback
 * ends with the loader hidden and isLoading false.
 */
public final class ProductListResponseHandler implements Response.Listener, Response.ErrorListener {
    public final PromocodeFragment fragment;

    public ProductListResponseHandler(PromocodeFragment promocodeFragment) {
        this.fragment = promocodeFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        String promocodeCode = PromocodeFragment.promocodeCode;
        PromocodeFragment promocodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(promocodeFragment, "this$0");
        String searchText = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        promocodeFragment.isLoading = false;
        // Fragment-dependent steps are skipped once the fragment is no longer added; the loader,
        // isLoading and the log are handled regardless.
        if (promocodeFragment.isAdded()) {
            promocodeFragment.requestUrl = "";
            // Both the instance requestUrl and the static savedUrl are emptied before a new
            // PromocodeFragment is handed to the error screen.
            PromocodeFragment.savedUrl = "";
            AppUtilsKt.showErrorFragmentDefault(promocodeFragment.getFragmentManager(), new PromocodeFragment(), "Promocode Page", 8);
        }
        Log.i("AppError5", requestError.toString());
    }

    @Override
    public void onResponse(Object obj) {
        // The body arrives as a String; this cast sits outside the try, so a non-String object
        // would not reach the error handling below.
        String response = (String) obj;
        String promocodeCode = PromocodeFragment.promocodeCode;
        PromocodeFragment promocodeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(promocodeFragment, "this$0");
        try {
            BaseActivity baseActivity = promocodeFragment.getBaseActivity();
            Intrinsics.checkNotNull(response);
            // When handleApiError returns true, parsing stops and only the loader and isLoading
            // are reset, with no error screen from this class.
            if (AppUtilsKt.handleApiError(baseActivity, response, 1)) {
                SessionManager.getLoader().hide();
                promocodeFragment.isLoading = false;
                return;
            }
            // The four counters default to 0 and stay 0 when the pagination object lacks a key or
            // holds a non-integer value.
            int pageCount = 0;
            int totalCount = 0;
            int currentPage = 0;
            int perPage = 0;
            JSONArray jsonArray = new JSONArray(response);
            // More than one element is needed for any product because the last slot is always read
            // as pagination; with 4 elements, indices 0 to 2 become products and index 3 supplies
            // the counters.
            if (jsonArray.length() > 1) {
                // The last element carries the pagination headers, not a product.
                int length = jsonArray.length() - 1;
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String id = jsonObject.getString("id");
                    String rawName = jsonObject.getString("name");
                    Intrinsics.checkNotNullExpressionValue(rawName, "getString(...)");
                    String name = AppUtilsKt.capitalizeFirst(rawName);
                    String firm = jsonObject.getString("firm");
                    String price = jsonObject.getString("price");
                    // isNull is also true for a missing key, so both an absent key and JSON null
                    // give a null image path.
                    String imagePath = !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null;
                    String rlsImagePath = jsonObject.isNull("rlsImagePath") ? null : jsonObject.getString("rlsImagePath");
                    // isRare is true only for the exact string 1; any other value, or no key,
                    // gives false.
                    String rare = jsonObject.has("isRare") ? jsonObject.getString("isRare") : null;
                    boolean isRare = rare != null ? Intrinsics.areEqual(rare, "1") : false;
                    // A missing key, JSON null or the literal text null all give null for
                    // saleNumber and an empty saleTitle; a non-integer saleNumber throws
                    // NumberFormatException, which the outer catch turns into the error screen.
                    Integer saleNumber = (!jsonObject.has("saleNumber") || Intrinsics.areEqual(jsonObject.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(jsonObject.get("saleNumber").toString()));
                    String saleTitle = (!jsonObject.has("saleTitle") || Intrinsics.areEqual(jsonObject.get("saleTitle").toString(), "null")) ? "" : jsonObject.get("saleTitle").toString();
                    Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                    // Any present value that is not null marks the product as recepture, whatever
                    // its content.
                    if (jsonObject.has("recepture") && !Intrinsics.areEqual(jsonObject.get("recepture").toString(), "null")) {
                        product.recepture = true;
                    }
                    if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                        product.cardTitle = jsonObject.get("cardTitle").toString();
                    }
                    if (jsonObject.has("thumbnailCard") && !Intrinsics.areEqual(jsonObject.get("thumbnailCard").toString(), "null")) {
                        product.thumbnailCard = jsonObject.get("thumbnailCard").toString();
                    }
                    // Unparsable salePrice text throws into the outer catch, and products added
                    // earlier in this loop stay in the list.
                    if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                        product.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                    }
                    if (jsonObject.has("label") && !Intrinsics.areEqual(jsonObject.get("label").toString(), "null")) {
                        product.label = jsonObject.get("label").toString();
                    }
                    if (jsonObject.has("labelColor") && !Intrinsics.areEqual(jsonObject.get("labelColor").toString(), "null")) {
                        product.labelColor = jsonObject.get("labelColor").toString();
                    }
                    if (jsonObject.has("labelKit") && !Intrinsics.areEqual(jsonObject.get("labelKit").toString(), "null")) {
                        product.labelKit = jsonObject.get("labelKit").toString();
                    }
                    if (jsonObject.has("labelKitColor") && !Intrinsics.areEqual(jsonObject.get("labelKitColor").toString(), "null")) {
                        product.labelKitColor = jsonObject.get("labelKitColor").toString();
                    }
                    // From here on the checks use isNull, so a literal string null is kept as
                    // text, unlike the fields above.
                    if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                        product.labelGift = jsonObject.getString("labelGift");
                    }
                    if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                        product.messageGift = jsonObject.getString("messageGift");
                    }
                    if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                        product.giftPriceString = jsonObject.getString("giftPriceString");
                    }
                    // getBoolean accepts a boolean or the strings true and false in any case;
                    // other values throw into the outer catch.
                    if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                        product.lenses = jsonObject.getBoolean("lenses");
                    }
                    if (jsonObject.has("limitCount") && !jsonObject.isNull("limitCount")) {
                        product.limitCount = jsonObject.getString("limitCount");
                    }
                    // Products are appended, not replaced, so successive pages build up one list.
                    promocodeFragment.products.add(product);
                }
                // bindProducts runs only while firstLoad is set; otherwise the new rows appear
                // through notifyDataSetChanged below.
                if (promocodeFragment.firstLoad) {
                    promocodeFragment.bindProducts();
                }
                if (jsonArray.length() >= 1) {
                    // The last element is reparsed from its string form as an object; if it is not
                    // an object, this throws into the outer catch.
                    JSONObject pagination = new JSONObject(jsonArray.get(jsonArray.length() - 1).toString());
                    if (pagination.has("X-Pagination-Page-Count")) {
                        try {
                            pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError1", e.toString());
                        }
                    }
                    // Each counter is stored even when its key was missing, so a value from an
                    // earlier page is overwritten with 0.
                    promocodeFragment.pageCount = pageCount;
                    if (pagination.has("X-Pagination-Total-Count")) {
                        try {
                            totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError2", e.toString());
                        }
                    }
                    promocodeFragment.totalCount = totalCount;
                    if (pagination.has("X-Pagination-Current-Page")) {
                        try {
                            currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError3", e.toString());
                        }
                    }
                    promocodeFragment.currentPage = currentPage;
                    if (pagination.has("X-Pagination-Per-Page")) {
                        try {
                            perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                        } catch (NumberFormatException e) {
                            Log.i("AppError", e.toString());
                        }
                    }
                    promocodeFragment.perPage = perPage;
                }
                RecyclerView.Adapter subcategoryAdapter = promocodeFragment.subcategoryAdapter;
                // subcategoryAdapter must be set before a response arrives; if it is null, the
                // throw is caught below and shows the error screen.
                if (subcategoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                    throw null;
                }
                subcategoryAdapter.notifyDataSetChanged();
            } else {
                // The not-found message becomes visible only when promocodeHeader is empty; in
                // every empty case the list and badgeView are set to GONE.
                if (Intrinsics.areEqual(PromocodeFragment.promocodeHeader, "")) {
                    CartItemBinding binding = promocodeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.extraView).setVisibility(0);
                    binding = promocodeFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((TextView) binding.extraView).setText("Не найдено ни одного товара.");
                }
                CartItemBinding binding = promocodeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RecyclerView) binding.avatarImage).setVisibility(8);
                binding = promocodeFragment.binding;
                Intrinsics.checkNotNull(binding);
                ((TextView) binding.badgeView).setVisibility(8);
            }
            // Reached on both the filled and the empty path, so the loader is hidden once parsing
            // finishes.
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            promocodeFragment.isLoading = false;
        } catch (Exception e) {
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            promocodeFragment.isLoading = false;
            if (promocodeFragment.isAdded()) {
                promocodeFragment.requestUrl = "";
                PromocodeFragment.savedUrl = "";
                AppUtilsKt.showErrorFragmentDefault(promocodeFragment.getFragmentManager(), new PromocodeFragment(), "Promocode Page", 8);
            }
            Log.i("AppError4", e.toString());
        }
    }
}
