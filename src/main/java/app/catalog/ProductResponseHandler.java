/*
 * Handles Volley responses and errors for MainPageFragment, with an int selector choosing which
 * request an instance serves. In onResponse, selector 0 parses an array of GiftProduct objects
 * into loadedItems and shows them in a horizontal RecyclerView. Any other selector treats the
 * array as one page of products plus a trailing pagination object: it appends Product entries to
 * items, copies the page counters onto the fragment, refreshes subcategoryAdapter and clears
 * isLoading. Error paths hide the shared loader, reset currentUrl and the static lastUrl and show
 * the default error fragment when the fragment is still added.
 */
package app.catalog;

import android.content.Context;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.layout.CatalogBinding;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.GiftProduct;
import app.model.Product;
import app.ui.MultiHandler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProductResponseHandler implements Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in both callbacks. onResponse treats 0 as the gift strip and every other
     * value as a product page. onErrorResponse treats 1 apart from every other value.
     */
    public final int $bannerCount;
    public final MainPageFragment this$0;

    public ProductResponseHandler(MainPageFragment mainPageFragment, int i) {
        this.$bannerCount = i;
        this.this$0 = mainPageFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MainPageFragment mainPageFragment = this.this$0;
        // Case 1 logs, hides the loader and shows the error screen. The default case does the same
        // and also sets isLoading to false, as the product-page success path does.
        switch (this.$bannerCount) {
            case 1: {
                String categoryId = MainPageFragment.categoryId;
                Intrinsics.checkNotNullParameter(mainPageFragment, "this$0");
                Log.i("AppError", error.toString());
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                if (mainPageFragment.isAdded()) {
                    // currentUrl is an instance field but lastUrl is static, so clearing lastUrl
                    // affects every MainPageFragment.
                    mainPageFragment.currentUrl = "";
                    MainPageFragment.lastUrl = "";
                    AppUtilsKt.showErrorFragmentDefault(mainPageFragment.getParentFragmentManager(), new MainPageFragment(), null, 12);
                    return;
                }
                return;
            }
            default: {
                String categoryId = MainPageFragment.categoryId;
                Intrinsics.checkNotNullParameter(mainPageFragment, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                mainPageFragment.isLoading = false;
                if (mainPageFragment.isAdded()) {
                    mainPageFragment.currentUrl = "";
                    MainPageFragment.lastUrl = "";
                    AppUtilsKt.showErrorFragmentDefault(mainPageFragment.getParentFragmentManager(), new MainPageFragment(), null, 12);
                }
                Log.i("AppError", error.toString());
                return;
            }
        }
    }

    @Override
    public void onResponse(Object obj) {
        MainPageFragment mainPageFragment = this.this$0;
        switch (this.$bannerCount) {
            case 0: {
                String response = (String) obj;
                String categoryId = MainPageFragment.categoryId;
                Intrinsics.checkNotNullParameter(mainPageFragment, "this$0");
                try {
                    FragmentActivity activity = mainPageFragment.requireActivity();
                    Intrinsics.checkNotNull(response);
                    // A true result from handleApiError returns before loadedItems, the
                    // RecyclerView or the loader is touched.
                    if (AppUtilsKt.handleApiError(activity, response, 1)) {
                        return;
                    }
                    ArrayList arrayList = mainPageFragment.loadedItems;
                    // loadedItems is cleared before parsing, so each response replaces the
                    // previous strip rather than adding to it.
                    arrayList.clear();
                    JSONArray jsonArray = new JSONArray(response);
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The nine constructor values are read with getString, so each key must be
                        // present. An absent key throws and sends the response to the catch block.
                        GiftProduct giftProduct = new GiftProduct(jsonObject.getString("id"), jsonObject.getString("imagePath"), jsonObject.getString("name"), jsonObject.getString("firm"), jsonObject.getString("price"), jsonObject.getString("label"), jsonObject.getString("labelColor"), jsonObject.getString("labelKit"), jsonObject.getString("labelKitColor"));
                        // The three gift fields keep their defaults unless the key holds a
                        // non-null value.
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            giftProduct.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            giftProduct.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            giftProduct.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            jsonObject.get("cardTitle").toString();
                        }
                        // Comparing toString() with "null" matches JSONObject.NULL, whose text is
                        // "null". salePrice is parsed from text, so text that is not a number
                        // throws NumberFormatException and fails the whole response.
                        if (jsonObject.has("salePrice") && !Intrinsics.areEqual(jsonObject.get("salePrice").toString(), "null")) {
                            giftProduct.salePrice = Float.parseFloat(jsonObject.get("salePrice").toString());
                        }
                        // Any non-null value sets isRare to true, because the value itself is not
                        // inspected.
                        if (jsonObject.has("isRare") && !Intrinsics.areEqual(jsonObject.get("isRare").toString(), "null")) {
                            giftProduct.isRare = true;
                        }
                        // Here the key alone sets recepture, even when its value is JSON null.
                        if (jsonObject.has("recepture")) {
                            giftProduct.recepture = true;
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            jsonObject.getBoolean("lenses");
                        }
                        arrayList.add(giftProduct);
                    }
                    MultiHandler multiHandler = new MultiHandler(28, mainPageFragment);
                    Context context = mainPageFragment.requireContext();
                    MultiViewAdapter multiViewAdapter = new MultiViewAdapter(arrayList, multiHandler, context);
                    CatalogBinding binding = mainPageFragment.binding;
                    // If binding is null, checkNotNull throws and the catch block shows the error
                    // screen instead of the strip.
                    Intrinsics.checkNotNull(binding);
                    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                    mainPageFragment.requireContext();
                    // A fresh horizontal LinearLayoutManager and adapter replace whatever the
                    // RecyclerView held before.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mainPageFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                    CatalogBinding binding2 = mainPageFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((RecyclerView) binding2.recyclerView).setAdapter(multiViewAdapter);
                    CatalogBinding binding3 = mainPageFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((RecyclerView) binding3.recyclerView).setVisibility(0);
                    CatalogBinding binding4 = mainPageFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((NestedScrollView) binding4.scrollView).setVisibility(0);
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    return;
                } catch (Exception e) {
                    Log.i("AppError", e.toString());
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (mainPageFragment.isAdded()) {
                        mainPageFragment.currentUrl = "";
                        MainPageFragment.lastUrl = "";
                        AppUtilsKt.showErrorFragmentDefault(mainPageFragment.getParentFragmentManager(), new MainPageFragment(), null, 12);
                        return;
                    }
                    return;
                }
            }
            default: {
                String response = (String) obj;
                String categoryId = MainPageFragment.categoryId;
                Intrinsics.checkNotNullParameter(mainPageFragment, "this$0");
                try {
                    FragmentActivity activity = mainPageFragment.requireActivity();
                    Intrinsics.checkNotNull(response);
                    if (AppUtilsKt.handleApiError(activity, response, 1)) {
                        return;
                    }
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array carries neither products nor a pagination trailer. The loader
                    // is hidden and isLoading cleared, but items and the page counters stay as
                    // they were.
                    if (jsonArray.length() == 0) {
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        mainPageFragment.isLoading = false;
                        return;
                    }
                    // The last element carries the pagination headers, not a product
                    int productCount = jsonArray.length() - 1;
                    // Example: with 21 elements, indices 0 to 19 become products and index 20 is
                    // read below as pagination.
                    for (int i = 0; i < productCount; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // id, name, firm and price are required. The other fields fall back to
                        // null, false or empty text when absent or null.
                        String id = jsonObject.getString("id");
                        String name = jsonObject.getString("name");
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        String capitalizedName = AppUtilsKt.capitalizeFirst(name);
                        String firm = jsonObject.getString("firm");
                        String price = jsonObject.getString("price");
                        String imagePath = !jsonObject.isNull("imagePath") ? jsonObject.getString("imagePath") : null;
                        String rlsImagePath = !jsonObject.isNull("rlsImagePath") ? jsonObject.getString("rlsImagePath") : null;
                        // isRare is true only when the value's text is exactly "1". A missing key
                        // gives false.
                        boolean isRare = jsonObject.has("isRare") ? Intrinsics.areEqual(jsonObject.getString("isRare"), "1") : false;
                        // saleNumber goes through parseInt, so a value such as 2.5 throws and
                        // fails the whole response. An absent or null value gives null.
                        Integer saleNumber = (!jsonObject.has("saleNumber") || Intrinsics.areEqual(jsonObject.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(jsonObject.get("saleNumber").toString()));
                        // saleTitle defaults to an empty string, not null.
                        String saleTitle = (!jsonObject.has("saleTitle") || Intrinsics.areEqual(jsonObject.get("saleTitle").toString(), "null")) ? "" : jsonObject.get("saleTitle").toString();
                        Product product = new Product(id, capitalizedName, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                        // Unlike the gift branch, recepture here needs a non-null value.
                        if (jsonObject.has("recepture") && !Intrinsics.areEqual(jsonObject.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (jsonObject.has("cardTitle") && !Intrinsics.areEqual(jsonObject.get("cardTitle").toString(), "null")) {
                            product.cardTitle = jsonObject.get("cardTitle").toString();
                        }
                        if (jsonObject.has("thumbnailCard") && !Intrinsics.areEqual(jsonObject.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = jsonObject.get("thumbnailCard").toString();
                        }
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
                        if (jsonObject.has("labelGift") && !jsonObject.isNull("labelGift")) {
                            product.labelGift = jsonObject.getString("labelGift");
                        }
                        if (jsonObject.has("messageGift") && !jsonObject.isNull("messageGift")) {
                            product.messageGift = jsonObject.getString("messageGift");
                        }
                        if (jsonObject.has("giftPriceString") && !jsonObject.isNull("giftPriceString")) {
                            product.giftPriceString = jsonObject.getString("giftPriceString");
                        }
                        if (jsonObject.has("lenses") && !jsonObject.isNull("lenses")) {
                            product.lenses = jsonObject.getBoolean("lenses");
                        }
                        // Products are appended to items rather than replacing them, so each page
                        // extends the list built by earlier pages.
                        mainPageFragment.items.add(product);
                    }
                    // setupSubcategoryList runs only while firstPage is true, and this handler
                    // never clears that flag.
                    if (mainPageFragment.firstPage) {
                        mainPageFragment.setupSubcategoryList();
                    }
                    if (jsonArray.length() >= 1) {
                        // The trailer is re-parsed from its text into a JSONObject, so it must be
                        // a JSON object. Any other value throws and ends in the catch.
                        String paginationJson = jsonArray.get(jsonArray.length() - 1).toString();
                        JSONObject pagination = new JSONObject(paginationJson);
                        // Each counter defaults to 0 when its key is missing or its text is not an
                        // integer, and the NumberFormatException is only logged. Example:
                        // {"X-Pagination-Page-Count": "7", "X-Pagination-Per-Page": "abc"} gives
                        // pageCount 7 and sets perPage, totalCount and currentPage to 0.
                        int pageCount = 0;
                        if (pagination.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        mainPageFragment.pageCount = pageCount;
                        int totalCount = 0;
                        if (pagination.has("X-Pagination-Total-Count")) {
                            try {
                                totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        mainPageFragment.totalCount = totalCount;
                        int currentPage = 0;
                        if (pagination.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        mainPageFragment.currentPage = currentPage;
                        int perPage = 0;
                        if (pagination.has("X-Pagination-Per-Page")) {
                            try {
                                perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException e) {
                                Log.i("AppError", e.toString());
                            }
                        }
                        mainPageFragment.perPage = perPage;
                    }
                    // subcategoryAdapter must already be set. A null value throws
                    // UninitializedPropertyAccessException, which the catch below turns into the
                    // error screen.
                    RecyclerView.Adapter subcategoryAdapter = mainPageFragment.subcategoryAdapter;
                    if (subcategoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subcategoryAdapter");
                        throw null;
                    }
                    // The whole list is redrawn once, after every product of the page has been
                    // appended.
                    subcategoryAdapter.notifyDataSetChanged();
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    mainPageFragment.isLoading = false;
                    return;
                } catch (Exception e) {
                    // This catch clears isLoading before the isAdded check, and logs only after
                    // the error screen is shown.
                    String searchText = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    mainPageFragment.isLoading = false;
                    // The URL reset and error screen happen only when isAdded() is true. isLoading is
                    // cleared either way.
                    if (mainPageFragment.isAdded()) {
                        mainPageFragment.currentUrl = "";
                        MainPageFragment.lastUrl = "";
                        AppUtilsKt.showErrorFragmentDefault(mainPageFragment.getParentFragmentManager(), new MainPageFragment(), null, 12);
                    }
                    Log.i("AppError", e.toString());
                    return;
                }
            }
        }
    }
}
