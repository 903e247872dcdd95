/*
 * Handles Volley responses for the search screen, with the constructor's type choosing how the
 * string body is read. Type 0 reads a result count into static counters and asks the
 * SearchFragment to show results. Any other type parses a JSON array of products, adds them to the
 * fragment's list and stores pagination values taken from the array's last element. Both success
 * paths stop early when AppUtils.handleApiError returns true. Network errors and parse exceptions
 * hide the shared loader and, while the fragment is added, clear the saved URLs and show the error
 * screen.
 */
package app.catalog;

import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import android.util.Log;
import android.widget.Toast;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.recyclerview.widget.RecyclerView;
import unnamed.AppConstants;
import app.cart.ProductAdapter;
import app.helpers.AppUtils;
import app.helpers.SessionManager;
import app.model.Product;
import kotlin.jvm.internal.Intrinsics;

/**
 * One object serves as both success and error callback for a request. onResponse casts the body to
 * String outside any try block, so a body of another type throws ClassCastException to the caller.
 */
public final class ProductListResponseHandler2 implements Response.Listener, Response.ErrorListener {

    /**
     * Selects the branch in onResponse: 0 for the count response, every other value for the
     * product list. onErrorResponse ignores it.
     */
    public final int type;

    /**
     * Every callback reads and updates this fragment. Intrinsics.checkNotNullParameter throws
     * NullPointerException at the first callback if it is null.
     */
    public final SearchFragment fragment;

    public ProductListResponseHandler2(SearchFragment searchFragment, int i) {
        this.type = i;
        this.fragment = searchFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        String str = SearchFragment.searchQuery;
        SearchFragment searchFragment = this.fragment;
        Intrinsics.checkNotNullParameter(searchFragment, "this$0");
        String str2 = MainActivity.currentSection;
        // The loader is hidden and isLoading cleared before the isAdded check, so both happen even
        // when no error screen follows.
        SessionManager.getLoader().hide();
        searchFragment.isLoading = false;
        Log.i("ShopError2", requestError.toString());
        // The query is reset and the error screen shown only when isAdded() is true. The error screen
        // gets a new SearchFragment here, but MainActivity.defaultFragment when parsing fails.
        if (searchFragment.isAdded()) {
            searchFragment.setCurrentUrl("");
            SearchFragment.savedUrl = "";
            AppUtils.showErrorFragmentDefault(searchFragment.getParentFragmentManager(), new SearchFragment(), "Search", 8);
        }
    }

    @Override
    public void onResponse(Object obj) {
        SearchFragment searchFragment = this.fragment;
        int i2 = this.type;
        String str = (String) obj;
        switch (i2) {
            case 0:
                String str2 = SearchFragment.searchQuery;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                try {
                    // When handleApiError returns true, this branch returns without parsing,
                    // hiding the loader or calling showResults.
                    if (!AppUtils.handleApiError(searchFragment.requireActivity(), str, 1)) {
                        JSONObject jSONObject = new JSONObject(str);
                        String str3 = MainActivity.currentSection;
                        // The loader is hidden only after the body parses as a JSON object. Any
                        // other body throws, and the catch block hides it instead.
                        SessionManager.getLoader().hide();
                        // The count arrives as a string. A negative value leaves bannerCount and
                        // totalCount unchanged, but showResults still runs. A non-numeric value
                        // throws, so showResults is skipped and the error screen is shown.
                        int parseInt = Integer.parseInt(jSONObject.getString("count"));
                        if (parseInt >= 0) {
                            // Both targets are static, so the value is seen by every
                            // ProductAdapter and every reader of AppConstants.totalCount. For
                            // example, "count":"42" sets both to 42.
                            ProductAdapter.bannerCount = parseInt;
                            AppConstants.totalCount = parseInt;
                        }
                        searchFragment.showResults();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    String exc = e.toString();
                    String str4 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    Log.i("ShopError5", exc);
                    if (searchFragment.isAdded()) {
                        searchFragment.setCurrentUrl("");
                        SearchFragment.savedUrl = "";
                        AppUtils.showErrorFragmentDefault(searchFragment.getParentFragmentManager(), MainActivity.defaultFragment, "Search", 8);
                    }
                    return;
                }
            default:
                String str5 = SearchFragment.searchQuery;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                try {
                    if (!AppUtils.handleApiError(searchFragment.requireActivity(), str, 1)) {
                        // The body must be a JSON array. An object or plain text throws
                        // JSONException and ends on the catch block's error screen.
                        JSONArray jSONArray = new JSONArray(str);
                        // An empty array means no results. A toast is shown and loading ends,
                        // while the product list, the pagination fields and the adapter stay as
                        // they were.
                        if (jSONArray.length() == 0) {
                            Toast.makeText(searchFragment.requireContext(), "По вашему запросу ничего не найдено", Toast.LENGTH_LONG).show();
                            String str6 = MainActivity.currentSection;
                            SessionManager.getLoader().hide();
                            searchFragment.isLoading = false;
                            return;
                        }
                        // Parsed products are added to the list the fragment already holds.
                        // Nothing here clears it.
                        ArrayList products = searchFragment.products;
                        // the last array element carries the pagination data, not a product
                        for (int i3 = 0; i3 < jSONArray.length() - 1; i3++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                            // id, name, firm and price are required. A missing key makes getString
                            // throw, which abandons the response, although products added in
                            // earlier iterations stay in the list.
                            String string = jSONObject2.getString("id");
                            String string2 = jSONObject2.getString("name");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            String capitalizeFirst = AppUtils.capitalizeFirst(string2);
                            String string3 = jSONObject2.getString("firm");
                            String string4 = jSONObject2.getString("price");
                            // isNull is true for a missing key or JSON null, so either case stores
                            // null for the image paths.
                            String string5 = jSONObject2.isNull("imagePath") ? null : jSONObject2.getString("imagePath");
                            String string6 = jSONObject2.isNull("rlsImagePath") ? null : jSONObject2.getString("rlsImagePath");
                            // getString turns a numeric 1 into "1", so both the string "1" and the
                            // number 1 give true. Any other value, or a missing key, gives false.
                            boolean isRare = jSONObject2.has("isRare") ? Intrinsics.areEqual(jSONObject2.getString("isRare"), "1") : false;
                            // saleNumber stays null when the key is missing or its text form is
                            // "null", which covers JSON null and the literal string. For example,
                            // "5" gives 5, while other non-integer text throws
                            // NumberFormatException and fails the response.
                            Integer parseInt2 = (!jSONObject2.has("saleNumber") || Intrinsics.areEqual(jSONObject2.get("saleNumber").toString(), "null")) ? null : Integer.parseInt(jSONObject2.get("saleNumber").toString());
                            String saleTitle = (jSONObject2.has("saleTitle") && !Intrinsics.areEqual(jSONObject2.get("saleTitle").toString(), "null")) ? jSONObject2.get("saleTitle").toString() : "";
                            Product product = new Product(string, capitalizeFirst, string3, string4, string5, string6, isRare, parseInt2, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                            // Only the key's presence and a text form other than "null" are
                            // tested. The value itself is not read.
                            if (jSONObject2.has("recepture") && !Intrinsics.areEqual(jSONObject2.get("recepture").toString(), "null")) {
                                product.recepture = true;
                            }
                            if (jSONObject2.has("cardTitle") && !Intrinsics.areEqual(jSONObject2.get("cardTitle").toString(), "null")) {
                                product.cardTitle = jSONObject2.get("cardTitle").toString();
                            }
                            if (jSONObject2.has("thumbnailCard") && !Intrinsics.areEqual(jSONObject2.get("thumbnailCard").toString(), "null")) {
                                product.thumbnailCard = jSONObject2.get("thumbnailCard").toString();
                            }
                            if (jSONObject2.has("salePrice") && !Intrinsics.areEqual(jSONObject2.get("salePrice").toString(), "null")) {
                                // Text that Float.parseFloat cannot read throws and fails the
                                // whole response.
                                product.salePrice = Float.parseFloat(jSONObject2.get("salePrice").toString());
                            }
                            if (jSONObject2.has("label") && !Intrinsics.areEqual(jSONObject2.get("label").toString(), "null")) {
                                product.label = jSONObject2.get("label").toString();
                            }
                            if (jSONObject2.has("labelColor") && !Intrinsics.areEqual(jSONObject2.get("labelColor").toString(), "null")) {
                                product.labelColor = jSONObject2.get("labelColor").toString();
                            }
                            if (jSONObject2.has("labelKit") && !Intrinsics.areEqual(jSONObject2.get("labelKit").toString(), "null")) {
                                product.labelKit = jSONObject2.get("labelKit").toString();
                            }
                            if (jSONObject2.has("labelKitColor") && !Intrinsics.areEqual(jSONObject2.get("labelKitColor").toString(), "null")) {
                                product.labelKitColor = jSONObject2.get("labelKitColor").toString();
                            }
                            // The gift fields use isNull, which is true for a missing key or JSON
                            // null. A literal "null" string therefore passes these checks and is
                            // stored.
                            if (jSONObject2.has("labelGift") && !jSONObject2.isNull("labelGift")) {
                                product.labelGift = jSONObject2.getString("labelGift");
                            }
                            if (jSONObject2.has("messageGift") && !jSONObject2.isNull("messageGift")) {
                                product.messageGift = jSONObject2.getString("messageGift");
                            }
                            if (jSONObject2.has("giftPriceString") && !jSONObject2.isNull("giftPriceString")) {
                                product.giftPriceString = jSONObject2.getString("giftPriceString");
                            }
                            if (jSONObject2.has("lenses") && !jSONObject2.isNull("lenses")) {
                                // getBoolean accepts a boolean or the strings "true" and "false".
                                // Any other value throws and fails the response.
                                product.lenses = jSONObject2.getBoolean("lenses");
                            }
                            products.add(product);
                        }
                        // The banner request and the modal banner run only on the first load.
                        // Later loads refresh the adapter further down instead.
                        if (searchFragment.isFirstLoad) {
                            // With 1 to 4 products in the list, the banner interval becomes that
                            // count, so 3 products set it to 3. With 0, or with 5 or more, it
                            // stays as it was.
                            if (products.size() < 5 && products.size() != 0) {
                                ProductAdapter.bannerInterval = products.size();
                            }
                            RequestQueue requestQueue = searchFragment.queue;
                            // An unset queue throws UninitializedPropertyAccessException, which
                            // the catch below handles like a parse failure.
                            if (requestQueue == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("queue");
                                throw null;
                            }
                            requestQueue.add(searchFragment.createBannerRequest());
                            String str7 = MainActivity.currentSection;
                            // In item-view mode 1, every non-null product id is parsed to an
                            // integer for the modal banner. An id that is not numeric throws and
                            // sends the response to the error path.
                            if (SessionManager.getItemViews().getMode() == 1) {
                                ArrayList arrayList = new ArrayList<>();
                                int size = products.size();
                                for (int i4 = 0; i4 < size; i4++) {
                                    String id = ((Product) products.get(i4)).id;
                                    if (id != null) {
                                        arrayList.add(Integer.valueOf(Integer.parseInt(id)));
                                    }
                                }
                                if (arrayList.size() != 0) {
                                    AppUtils.showModalBanner(searchFragment.requireContext(), searchFragment.getParentFragmentManager(), 2, arrayList);
                                }
                            }
                        }
                        if (jSONArray.length() >= 1) {
                            // The last element is re-parsed as an object, and a non-object there
                            // throws. Each of the four values defaults to 0 when its key is
                            // missing or its text is not an integer. For example,
                            // {"X-Pagination-Page-Count":"7"} gives pageCount 7 and leaves the
                            // other three at 0.
                            JSONObject jSONObject3 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                            int pageCount = 0;
                            if (jSONObject3.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(jSONObject3.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    pageCount = 0;
                                }
                            }
                            searchFragment.pageCount = pageCount;
                            int totalCount = 0;
                            if (jSONObject3.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(jSONObject3.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    totalCount = 0;
                                }
                            }
                            // This is the fragment's own field, separate from the static
                            // AppConstants.totalCount that the count response sets.
                            searchFragment.totalCount = totalCount;
                            int currentPage = 0;
                            if (jSONObject3.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(jSONObject3.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    currentPage = 0;
                                }
                            }
                            searchFragment.currentPage = currentPage;
                            int perPage = 0;
                            if (jSONObject3.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(jSONObject3.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    perPage = 0;
                                }
                            }
                            searchFragment.perPage = perPage;
                        }
                        // On later loads the adapter is told the whole data set changed, so the
                        // added products appear. An unset adapter throws and is handled like a
                        // parse failure.
                        if (!searchFragment.isFirstLoad) {
                            RecyclerView.Adapter subcategoryAdapter = searchFragment.subcategoryAdapter;
                            if (subcategoryAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                                throw null;
                            }
                            subcategoryAdapter.notifyDataSetChanged();
                        }
                        String str8 = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        searchFragment.isLoading = false;
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    String exc2 = e2.toString();
                    String str9 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    searchFragment.isLoading = false;
                    Log.i("ShopError1", exc2);
                    if (searchFragment.isAdded()) {
                        searchFragment.setCurrentUrl("");
                        SearchFragment.savedUrl = "";
                        AppUtils.showErrorFragmentDefault(searchFragment.getParentFragmentManager(), MainActivity.defaultFragment, "Search", 8);
                    }
                    return;
                }
        }
    }
}
