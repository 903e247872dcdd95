/*
 * Handles network results and scrolling for the subcategory product screen, with every handler
 * writing into one SubcatalogFragment3. In mode 1, onResponse parses a JSON array of products
 * whose last element carries pagination counts, appends them to productsList and refreshes the
 * adapter. In any other mode it parses a brands filter object and fills brandsList.
 * onErrorResponse hides the loading indicator and then either swaps in an error screen (mode 2) or
 * shows a toast. onScrollChange ignores the mode: near the bottom it builds the next page URL and
 * queues a request, setting isLoading so only one page is fetched until the product response or an
 * error handler clears it.
 */
package app.catalog;

import app.callbacks2.BaseActivity;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ProductAdapter;
import app.ui.binding.SubCatalogBinding;
import app.cart.ProductAdapter;
import com.obnerix.android.MainActivity;
import unnamed.AppConstants;
import unnamed.FilterEntry;
import app.model.Product;
import app.model.TextTriple;
import app.helpers.AppUtilsKt;
import unnamed.LoadingIndicator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class acts as scroll listener and as Volley success and error callback; the payload must
 * match the mode, a String for mode 1 and a JSONObject otherwise, or the cast at the start of each
 * onResponse branch throws before its try block.
 */
public final class SubCatalogResponseHandler implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    public final int mode;
    public final SubcatalogFragment3 fragment;

    public SubCatalogResponseHandler(SubcatalogFragment3 subcatalogFragment3, int i4) {
        this.mode = i4;
        this.fragment = subcatalogFragment3;
    }

    /**
     * Both branches clear isLoading, so onScrollChange may try the next page again later; they
     * differ only in how the failure is shown.
     */
    @Override // Response.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        SubcatalogFragment3 subcatalogFragment3 = this.fragment;
        switch (this.mode) {
            case 2: {
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                String str2 = MainActivity.currentSection;
                // The indicator is hidden before any fragment check, so a failure does not leave
                // it showing even when the fragment is detached.
                LoadingIndicator.getInstance().hide();
                subcatalogFragment3.isLoading = false;
                // isAdded guards the fragment manager and context calls, which throw once the
                // fragment is detached; the log line below still runs either way.
                if (subcatalogFragment3.isAdded()) {
                    subcatalogFragment3.clearSavedState();
                    // Replaces the current screen with an error view, handing it a fresh
                    // SubcatalogFragment3 and the same back stack name SubCatalogClickHandler
                    // pops.
                    AppUtilsKt.showErrorFragmentDefault(subcatalogFragment3.getParentFragmentManager(), new SubcatalogFragment3(), "Sub Catalog Visual Level 2", 8);
                }
                Log.i("AppError", requestError.toString());
                return;
            }
            default: {
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                String str2 = MainActivity.currentSection;
                LoadingIndicator.getInstance().hide();
                subcatalogFragment3.isLoading = false;
                if (subcatalogFragment3.isAdded()) {
                    subcatalogFragment3.clearSavedState();
                    // A network failure of the brands request only shows a toast from a string
                    // resource; the product list and screen stay as they are.
                    Toast.makeText(subcatalogFragment3.getContext(), 2131886324, 1).show();
                }
                Log.i("AppError", requestError.toString());
                return;
            }
        }
    }

    /**
     * Volley hands the parsed body in as Object; the branch taken decides whether it is cast to a
     * String or a JSONObject.
     */
    @Override // Response.Listener
    public final void onResponse(Object obj) {
        SubcatalogFragment3 subcatalogFragment3 = this.fragment;
        switch (this.mode) {
            case 1: {
                String str3 = (String) obj;
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                Exception e;
                try {
                    BaseActivity baseActivity = subcatalogFragment3.getBaseActivity();
                    Intrinsics.checkNotNull(str3);
                    // When handleApiError returns true the method returns at once, skipping
                    // parsing and the indicator and isLoading updates below.
                    if (AppUtilsKt.handleApiError(baseActivity, str3, 1)) {
                        return;
                    }
                    JSONArray jSONArray2 = new JSONArray(str3);
                    // Because the last element is pagination metadata, a length of 1 means zero
                    // products; for example [{"X-Pagination-Page-Count":0}] takes this branch and
                    // shows the empty message instead of the list, as does an empty array.
                    if (jSONArray2.length() <= 1) {
                        SubCatalogBinding subCatalogBinding4 = subcatalogFragment3.catalogBinding;
                        Intrinsics.checkNotNull(subCatalogBinding4);
                        ((TextView) subCatalogBinding4.emptyText).setVisibility(0);
                        SubCatalogBinding subCatalogBinding5 = subcatalogFragment3.catalogBinding;
                        Intrinsics.checkNotNull(subCatalogBinding5);
                        ((TextView) subCatalogBinding5.emptyText).setText("Не найдено ни одного товара. Измените параметры фильтров.");
                        SubCatalogBinding subCatalogBinding6 = subcatalogFragment3.catalogBinding;
                        Intrinsics.checkNotNull(subCatalogBinding6);
                        ((RecyclerView) subCatalogBinding6.productsRecycler).setVisibility(8);
                        SubCatalogBinding subCatalogBinding7 = subcatalogFragment3.catalogBinding;
                        Intrinsics.checkNotNull(subCatalogBinding7);
                        subCatalogBinding7.productsHeader.setVisibility(View.GONE);
                    } else {
                        // The last array element carries the pagination headers, not a product
                        for (int i10 = 0; i10 < jSONArray2.length() - 1; i10++) {
                            // For a 21-element array the loop reads indices 0 to 19, leaving index
                            // 20 for the pagination object parsed below.
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i10);
                            // id, name, firm and price are required: a missing key makes getString
                            // throw a JSONException, which abandons the whole page in the catch
                            // block below.
                            String string4 = jSONObject3.getString("id");
                            String string5 = jSONObject3.getString("name");
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                            String capitalizeFirst = AppUtilsKt.capitalizeFirst(string5);
                            String string6 = jSONObject3.getString("firm");
                            String string7 = jSONObject3.getString("price");
                            // Image paths become null when the key is absent or holds JSON null,
                            // since isNull is true in both cases.
                            String string8 = jSONObject3.isNull("imagePath") ? null : jSONObject3.getString("imagePath");
                            String string9 = jSONObject3.isNull("rlsImagePath") ? null : jSONObject3.getString("rlsImagePath");
                            // isRare is true only when the value's string form is exactly "1";
                            // "true" or 1.0 leave it false.
                            boolean isRare = jSONObject3.has("isRare") ? Intrinsics.areEqual(jSONObject3.getString("isRare"), "1") : false;
                            // These optional fields are read through toString, so both JSON null
                            // and the literal text "null" count as absent; saleNumber must then be
                            // an integer string, e.g. 15 gives 15 while 15.5 throws into the catch
                            // below.
                            Integer obj2 = (!jSONObject3.has("saleNumber") || Intrinsics.areEqual(jSONObject3.get("saleNumber").toString(), "null")) ? null : Integer.parseInt(jSONObject3.get("saleNumber").toString());
                            String obj3 = (!jSONObject3.has("saleTitle") || Intrinsics.areEqual(jSONObject3.get("saleTitle").toString(), "null")) ? "" : jSONObject3.get("saleTitle").toString();
                            int i16 = 4193792;
                            Product product = new Product(string4, capitalizeFirst, string6, string7, string8, string9, isRare, obj2, obj3, null, null, null, false, null, null, null, null, false, i16);
                            // recepture acts as a presence flag: any non-null value, even false or
                            // 0, sets it to true.
                            if (jSONObject3.has("recepture") && !Intrinsics.areEqual(jSONObject3.get("recepture").toString(), "null")) {
                                product.recepture = true;
                            }
                            if (jSONObject3.has("cardTitle") && !Intrinsics.areEqual(jSONObject3.get("cardTitle").toString(), "null")) {
                                product.cardTitle = jSONObject3.get("cardTitle").toString();
                            }
                            if (jSONObject3.has("thumbnailCard") && !Intrinsics.areEqual(jSONObject3.get("thumbnailCard").toString(), "null")) {
                                product.thumbnailCard = jSONObject3.get("thumbnailCard").toString();
                            }
                            if (jSONObject3.has("salePrice") && !Intrinsics.areEqual(jSONObject3.get("salePrice").toString(), "null")) {
                                // salePrice accepts any float string; a non-numeric value throws
                                // NumberFormatException to the catch below.
                                product.salePrice = Float.parseFloat(jSONObject3.get("salePrice").toString());
                            }
                            if (jSONObject3.has("label") && !Intrinsics.areEqual(jSONObject3.get("label").toString(), "null")) {
                                product.label = jSONObject3.get("label").toString();
                            }
                            if (jSONObject3.has("labelColor") && !Intrinsics.areEqual(jSONObject3.get("labelColor").toString(), "null")) {
                                product.labelColor = jSONObject3.get("labelColor").toString();
                            }
                            if (jSONObject3.has("labelKit") && !Intrinsics.areEqual(jSONObject3.get("labelKit").toString(), "null")) {
                                product.labelKit = jSONObject3.get("labelKit").toString();
                            }
                            if (jSONObject3.has("labelKitColor") && !Intrinsics.areEqual(jSONObject3.get("labelKitColor").toString(), "null")) {
                                product.labelKitColor = jSONObject3.get("labelKitColor").toString();
                            }
                            // From labelGift on, the checks use isNull, so the literal string
                            // "null" is kept as text here, unlike the fields above.
                            if (jSONObject3.has("labelGift") && !jSONObject3.isNull("labelGift")) {
                                product.labelGift = jSONObject3.getString("labelGift");
                            }
                            if (jSONObject3.has("messageGift") && !jSONObject3.isNull("messageGift")) {
                                product.messageGift = jSONObject3.getString("messageGift");
                            }
                            if (jSONObject3.has("giftPriceString") && !jSONObject3.isNull("giftPriceString")) {
                                product.giftPriceString = jSONObject3.getString("giftPriceString");
                            }
                            if (jSONObject3.has("lenses") && !jSONObject3.isNull("lenses")) {
                                // getBoolean accepts a boolean or the strings "true" and "false"
                                // in any case; other values throw into the catch below.
                                product.lenses = jSONObject3.getBoolean("lenses");
                            }
                            // Products are appended, never replaced, so each page grows the same
                            // list the adapter shows.
                            subcatalogFragment3.productsList.add(product);
                        }
                        ArrayList productsList = subcatalogFragment3.productsList;
                        // The list is built once, on the first load. Later pages only reach the
                        // adapter through notifyDataSetChanged() below.
                        if (subcatalogFragment3.isFirstLoad) {
                            // When the first page has 1 to 4 products, bannerCount is set to that
                            // count, so 3 products set it to 3; with 5 or more it keeps its
                            // previous value.
                            if (productsList.size() < 5 && productsList.size() != 0) {
                                ProductAdapter.bannerCount = productsList.size();
                            }
                            subcatalogFragment3.setupProductsList();
                        }
                        // In this branch the array has at least 2 elements, so the last one
                        // exists; its string form is reparsed as an object holding the pagination
                        // values.
                        if (jSONArray2.length() >= 1) {
                            String obj4 = jSONArray2.get(jSONArray2.length() - 1).toString();
                            JSONObject jSONObject4 = new JSONObject(obj4);
                            int pageCount;
                            // Each of the four values falls back to 0 when missing or non-numeric;
                            // a pageCount of 0 stops onScrollChange from requesting more pages,
                            // because no currentPage of 0 or more is below it.
                            if (jSONObject4.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(jSONObject4.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e11) {
                                    Log.i("AppError", e11.toString());
                                    pageCount = 0;
                                }
                            } else {
                                pageCount = 0;
                            }
                            subcatalogFragment3.pageCount = pageCount;
                            int totalCount;
                            if (jSONObject4.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(jSONObject4.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e13) {
                                    Log.i("AppError", e13.toString());
                                    totalCount = 0;
                                }
                            } else {
                                totalCount = 0;
                            }
                            subcatalogFragment3.totalCount = totalCount;
                            int currentPage;
                            if (jSONObject4.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(jSONObject4.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e14) {
                                    Log.i("AppError", e14.toString());
                                    currentPage = 0;
                                }
                            } else {
                                currentPage = 0;
                            }
                            subcatalogFragment3.currentPage = currentPage;
                            int perPage;
                            if (jSONObject4.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(jSONObject4.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e15) {
                                    Log.i("AppError", e15.toString());
                                    perPage = 0;
                                }
                            } else {
                                perPage = 0;
                            }
                            subcatalogFragment3.perPage = perPage;
                        }
                        // productsAdapter is a late-initialised property, so reaching here before
                        // it is set throws; that exception lands in the catch block and shows the
                        // error screen.
                        ProductAdapter subcatalogAdapter = subcatalogFragment3.productsAdapter;
                        if (subcatalogAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        // A full refresh lets the adapter pick up rows appended on every page, not
                        // only the first.
                        subcatalogAdapter.notifyDataSetChanged();
                    }
                    String str4 = MainActivity.currentSection;
                    // On success, including the empty case, the indicator is hidden and isLoading
                    // is cleared so the next scroll may load the following page.
                    LoadingIndicator.getInstance().hide();
                    subcatalogFragment3.isLoading = false;
                    return;
                } catch (Exception e17) {
                    e = e17;
                }
                String str5 = MainActivity.currentSection;
                LoadingIndicator.getInstance().hide();
                subcatalogFragment3.isLoading = false;
                // Handling matches onErrorResponse mode 2, so a malformed page and a network
                // failure lead to the same error screen.
                if (subcatalogFragment3.isAdded()) {
                    subcatalogFragment3.clearSavedState();
                    AppUtilsKt.showErrorFragmentDefault(subcatalogFragment3.getParentFragmentManager(), new SubcatalogFragment3(), "Sub Catalog Visual Level 2", 8);
                }
                Log.i("AppError", e.toString());
                return;
            }
            default: {
                // The payload describes one filter, whose name, title and values list feed the
                // brands section of the screen.
                JSONObject jSONObject = (JSONObject) obj;
                String str = SubcatalogFragment3.categoryId;
                Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
                try {
                    BaseActivity baseActivity = subcatalogFragment3.getBaseActivity();
                    Intrinsics.checkNotNull(jSONObject);
                    // As in mode 1, a true result returns early, here leaving the loading
                    // indicator as it is.
                    if (AppUtilsKt.handleApiError(baseActivity, jSONObject, 0)) {
                        return;
                    }
                    // filterName and title are each stored only when present and non-null;
                    // otherwise the fragment keeps its earlier values.
                    if (jSONObject.has("filterName") && !jSONObject.isNull("filterName")) {
                        String string2 = jSONObject.getString("filterName");
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        subcatalogFragment3.brandsFilterName = string2;
                    }
                    if (jSONObject.has("title") && !jSONObject.isNull("title")) {
                        String string3 = jSONObject.getString("title");
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        subcatalogFragment3.brandsFilterTitle = string3;
                        SubCatalogBinding subCatalogBinding = subcatalogFragment3.catalogBinding;
                        Intrinsics.checkNotNull(subCatalogBinding);
                        ((TextView) subCatalogBinding.brandsTitle).setText(jSONObject.getString("title"));
                    }
                    if (jSONObject.has("values")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("values");
                        // A missing or empty values array leaves the brands title and list with
                        // their current visibility and skips setupBrandsList.
                        if (jSONArray.length() != 0) {
                            SubCatalogBinding subCatalogBinding2 = subcatalogFragment3.catalogBinding;
                            Intrinsics.checkNotNull(subCatalogBinding2);
                            ((TextView) subCatalogBinding2.brandsTitle).setVisibility(0);
                            SubCatalogBinding subCatalogBinding3 = subcatalogFragment3.catalogBinding;
                            Intrinsics.checkNotNull(subCatalogBinding3);
                            ((RecyclerView) subCatalogBinding3.brandsRecycler).setVisibility(0);
                            int length = jSONArray.length();
                            for (int i12 = 0; i12 < length; i12++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i12);
                                // Every value needs title, value and imagePath, or get throws a
                                // JSONException to the catch below; a JSON null imagePath becomes
                                // the text "null" through toString.
                                subcatalogFragment3.brandsList.add(new TextTriple(jSONObject2.get("title").toString(), jSONObject2.get("value").toString(), jSONObject2.get("imagePath").toString()));
                            }
                            subcatalogFragment3.setupBrandsList();
                        }
                    }
                    String str2 = MainActivity.currentSection;
                    // Unlike the product branch, this one never touches isLoading, so it neither
                    // blocks nor frees page loading.
                    LoadingIndicator.getInstance().hide();
                    return;
                } catch (Exception e) {
                    String str2 = MainActivity.currentSection;
                    LoadingIndicator.getInstance().hide();
                    if (subcatalogFragment3.isAdded()) {
                        subcatalogFragment3.clearSavedState();
                        Toast.makeText(subcatalogFragment3.getContext(), 2131886324, 1).show();
                    }
                    Log.i("AppError", e.toString());
                    return;
                }
            }
        }
    }

    /**
     * Runs on every scroll change; following the listener's signature, i4 is the new vertical
     * position and i10 the previous one, and only these two positions are used.
     */
    @Override // scroll.PagingScrollListener
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int i4, int oldScrollX, int i10) {
        String str = SubcatalogFragment3.categoryId;
        SubcatalogFragment3 subcatalogFragment3 = this.fragment;
        Intrinsics.checkNotNullParameter(subcatalogFragment3, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Load the next page once scrolled down to the bottom and more pages remain
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) == null || i4 < nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() || i4 <= i10 || subcatalogFragment3.currentPage >= subcatalogFragment3.pageCount || subcatalogFragment3.isLoading) {
            return;
        }
        // isLoading is set before the request is built, so scroll events during the request return
        // early; with a 3000 px child in a 1000 px view, every downward move at y 2000 or more
        // would otherwise queue another request.
        subcatalogFragment3.isLoading = true;
        String str2 = MainActivity.currentSection;
        StringBuilder sb = new StringBuilder("https://api.pharmacy.example/v2/subcategory-level-");
        sb.append(subcatalogFragment3.categoryLevel);
        sb.append('/');
        sb.append(SubcatalogFragment3.categoryId);
        sb.append("?location=");
        sb.append(AppConstants.location);
        sb.append("&token=");
        sb.append(AppUtilsKt.getTokenId(subcatalogFragment3.getBaseActivity()));
        sb.append("&page=");
        // Asks for the page after the last one parsed, so currentPage 2 gives page=3; currentPage
        // only advances when the product response handler reads the new headers.
        sb.append(subcatalogFragment3.currentPage + 1);
        // The URL is kept on the fragment and extended step by step below; only the final string
        // is used for the request.
        subcatalogFragment3.productsUrl = sb.toString();
        // kladrId and drugstoreId are appended only when the matching preference checks pass,
        // using the stored street_kladr_id and drugstore_id strings.
        if (AppUtilsKt.hasDeliveryType(subcatalogFragment3.requireContext())) {
            subcatalogFragment3.productsUrl += "&kladrId=" + AppUtilsKt.getPrefString(subcatalogFragment3.requireContext(), "street_kladr_id");
        }
        if (AppUtilsKt.hasDrugstoreId(subcatalogFragment3.requireContext())) {
            subcatalogFragment3.productsUrl += "&drugstoreId=" + AppUtilsKt.getPrefString(subcatalogFragment3.requireContext(), "drugstore_id");
        }
        // An empty orderBy or orderDir, and a price of -1, mean unset, so those parameters are
        // left out; a price bound of 0 is still sent.
        if (!AppConstants.orderBy.equals("")) {
            subcatalogFragment3.productsUrl += "&orderBy=" + AppConstants.orderBy;
        }
        if (!AppConstants.orderDir.equals("")) {
            subcatalogFragment3.productsUrl += "&orderDir=" + AppConstants.orderDir;
        }
        if (AppConstants.minPrice != -1) {
            subcatalogFragment3.productsUrl += "&minPrice=" + AppConstants.minPrice;
        }
        if (AppConstants.maxPrice != -1) {
            subcatalogFragment3.productsUrl += "&maxPrice=" + AppConstants.maxPrice;
        }
        // Each active filter adds one filters[key][]=value pair, so repeated keys form a list;
        // entries (brand,5) and (brand,7) give &filters[brand][]=5&filters[brand][]=7.
        ArrayList activeFilters = AppConstants.activeFilters;
        if (!activeFilters.isEmpty()) {
            int size = activeFilters.size();
            for (int i12 = 0; i12 < size; i12++) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(subcatalogFragment3.productsUrl);
                sb2.append("&filters[");
                ArrayList arrayList = AppConstants.activeFilters;
                sb2.append(((FilterEntry) arrayList.get(i12)).key);
                sb2.append("][]=");
                sb2.append(((FilterEntry) arrayList.get(i12)).value);
                subcatalogFragment3.productsUrl = sb2.toString();
            }
        }
        // queue is a late-initialised property; if it is unset this throws instead of sending the
        // request.
        RequestQueue requestQueue = subcatalogFragment3.queue;
        if (requestQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // createProductsRequest wraps the final URL, and the request only goes out once it is
        // added to the queue.
        requestQueue.add(subcatalogFragment3.createProductsRequest(subcatalogFragment3.productsUrl));
    }
}
