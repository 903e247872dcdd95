/*
 * Acts as the scroll, success and error callback for the promo subcatalog screen, and kind chooses
 * which request flow an instance serves. Kind 1 parses a brands array into fragment.brands and
 * shows the brands block. Other kinds parse one page of products, append them to fragment.products
 * and copy the pagination numbers from the array's last element into the fragment. onScrollChange
 * builds the next page URL and queues a products request once the user reaches the bottom. The
 * fragment's isLoading flag guards against repeat requests, and the products success and error
 * paths clear it again.
 */
package app.catalog;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ProductAdapter;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import unnamed.AppConstants;
import app.model.Product;
import app.model.TextTriple;
import app.ui.binding.SubCatalogBinding;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves as scroll listener, Volley success listener and Volley error listener, so a
 * single instance can be passed for any of those roles.
 */
public final class PromoPageListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * onResponse compares this with 1 and onErrorResponse compares it with 2. Any other value
     * takes the default branch of each, and onScrollChange does not read it.
     */
    public final int kind;
    public final PromoSubcatalogFragment fragment;

    public PromoPageListener(PromoSubcatalogFragment promoSubcatalogFragment, int i) {
        this.kind = i;
        this.fragment = promoSubcatalogFragment;
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        PromoSubcatalogFragment fragment = this.fragment;
        // Both branches clear isLoading so the scroll listener can request a page again after a
        // failure. resetUrls and the UI step run only when fragment.isAdded() holds.
        switch (this.kind) {
            // Kind 2 reports the failure with a long toast and leaves the current screen in place.
            case 2:
                String str = PromoSubcatalogFragment.tag;
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.isLoading = false;
                if (fragment.isAdded()) {
                    fragment.resetUrls();
                    Toast.makeText(fragment.requireContext(), R.string.connection_error, 1).show();
                }
                Log.i("AppError", requestError.toString());
                return;
            // Every other kind replaces the screen with an error fragment. That fragment is given
            // a fresh PromoSubcatalogFragment and the promo products label.
            default:
                String str2 = PromoSubcatalogFragment.tag;
                String searchText2 = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                fragment.isLoading = false;
                if (fragment.isAdded()) {
                    fragment.resetUrls();
                    AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new PromoSubcatalogFragment(), "Promocode Promo Products", 8);
                }
                Log.i("AppError", requestError.toString());
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        PromoSubcatalogFragment fragment = this.fragment;
        switch (this.kind) {
            // Kind 1 reads a JSON array of brand objects, each with title, id and image.
            case 1:
                String response = (String) obj;
                String str = PromoSubcatalogFragment.tag;
                try {
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNull(response);
                    // When handleApiError reports that it handled an API error, the method returns
                    // at once. The loader is not hidden here and the brands list is left
                    // untouched.
                    if (!AppUtilsKt.handleApiError(activity, response, 1)) {
                        JSONArray array = new JSONArray(response);
                        // An empty array leaves the brands title and list as they were, and the
                        // only step taken is hiding the loader.
                        if (array.length() != 0) {
                            SubCatalogBinding subCatalogBinding = fragment.binding;
                            Intrinsics.checkNotNull(subCatalogBinding);
                            TextView textView = (TextView) subCatalogBinding.brandsTitle;
                            int i = 0;
                            textView.setVisibility(0);

                            SubCatalogBinding subCatalogBinding2 = fragment.binding;
                            Intrinsics.checkNotNull(subCatalogBinding2);
                            ((RecyclerView) subCatalogBinding2.brandsList).setVisibility(0);

                            int length = array.length();
                            while (i < length) {
                                // optStringOrNull turns a missing key into null, so a brand
                                // without an image still yields a TextTriple. Brands are appended
                                // in response order.
                                JSONObject jSONObject = array.getJSONObject(i);
                                ArrayList<TextTriple> arrayList = fragment.brands;
                                Intrinsics.checkNotNull(jSONObject);
                                TextTriple textTriple = new TextTriple(AppUtilsKt.optStringOrNull(jSONObject, "title"), AppUtilsKt.optStringOrNull(jSONObject, "id"), AppUtilsKt.optStringOrNull(jSONObject, "image"));
                                arrayList.add(textTriple);
                                i++;
                            }
                            // setupBrands runs once, after the loop, so the brands view is built
                            // from the full list.
                            fragment.setupBrands();
                        }
                        String searchText = MainActivity.currentSection;
                        SessionManager.getLoader().hide();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    String searchText2 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (fragment.isAdded()) {
                        fragment.resetUrls();
                        Toast.makeText(fragment.requireContext(), R.string.connection_error, 1).show();
                    }
                    Log.i("AppError", e.toString());
                    return;
                }
            // The default kind handles a page of the products listing, both on the first load and
            // for later pages.
            default:
                String it = (String) obj;
                String str2 = PromoSubcatalogFragment.tag;
                try {
                    androidx.fragment.app.FragmentActivity baseActivity = fragment.requireActivity();
                    Intrinsics.checkNotNull(it);
                    // A handled API error still clears isLoading, so scrolling can request a page
                    // again.
                    if (AppUtilsKt.handleApiError(baseActivity, it, 1)) {
                        SessionManager.getLoader().hide();
                        fragment.isLoading = false;
                        return;
                    }
                    JSONArray jSONArray = new JSONArray(it);
                    // An array of 0 or 1 elements has no product rows, so the empty message is
                    // shown and the products title and list get visibility 8 (View.GONE).
                    // Pagination fields are not updated in this case.
                    if (jSONArray.length() <= 1) {
                        SubCatalogBinding subCatalogBinding7 = fragment.binding;
                        Intrinsics.checkNotNull(subCatalogBinding7);
                        ((TextView) subCatalogBinding7.emptyText).setVisibility(0);
                        SubCatalogBinding subCatalogBinding8 = fragment.binding;
                        Intrinsics.checkNotNull(subCatalogBinding8);
                        ((TextView) subCatalogBinding8.emptyText).setText("\u0412 \u0434\u0430\u043d\u043d\u044b\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u043d\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u0434\u0430\u043d\u043e\u0439 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438.");
                        SubCatalogBinding subCatalogBinding9 = fragment.binding;
                        Intrinsics.checkNotNull(subCatalogBinding9);
                        ((RecyclerView) subCatalogBinding9.productsList).setVisibility(8);
                        SubCatalogBinding subCatalogBinding10 = fragment.binding;
                        Intrinsics.checkNotNull(subCatalogBinding10);
                        ((TextView) subCatalogBinding10.productsTitle).setVisibility(8);
                    } else {
                        // последний элемент массива содержит данные пагинации, а не товар
                        for (int i10 = 0; i10 < jSONArray.length() - 1; i10++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i10);
                            String string = jSONObject2.getString("id");
                            String name = jSONObject2.getString("name");
                            // id, name, firm and price are read with getString, so a missing key
                            // throws and sends the whole response to the catch block. The image
                            // paths become null when they hold JSON null. isRare is true only for
                            // the string 1, saleNumber is parsed as an int, and saleTitle defaults
                            // to an empty string.
                            Product product = new Product(string, AppUtilsKt.capitalizeFirst(name), jSONObject2.getString("firm"), jSONObject2.getString("price"), jSONObject2.isNull("imagePath") ? null : jSONObject2.getString("imagePath"), jSONObject2.isNull("rlsImagePath") ? null : jSONObject2.getString("rlsImagePath"), jSONObject2.has("isRare") ? Intrinsics.areEqual(jSONObject2.getString("isRare"), "1") : false, (jSONObject2.has("saleNumber") && !Intrinsics.areEqual(jSONObject2.get("saleNumber").toString(), "null")) ? Integer.valueOf(Integer.parseInt(jSONObject2.get("saleNumber").toString())) : null, (jSONObject2.has("saleTitle") && !Intrinsics.areEqual(jSONObject2.get("saleTitle").toString(), "null")) ? jSONObject2.get("saleTitle").toString() : "", null, null, null, false, null, null, null, null, false, 4193792);
                            // Each optional field below is copied only when it is present and not
                            // the text null. On JSONObject.NULL, get(...).toString() yields
                            // "null".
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
                                // salePrice is parsed as a float. A non-numeric value throws, and
                                // the outer catch handles it.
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
                            // These four fields use isNull instead of a text comparison. lenses
                            // has to be a JSON boolean or a string that getBoolean accepts, or the
                            // outer catch runs.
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
                                product.lenses = jSONObject2.getBoolean("lenses");
                            }
                            // Nothing here clears fragment.products, so each new page is appended
                            // after the earlier ones.
                            fragment.products.add(product);
                        }
                        // setupProducts runs only while firstLoad is set. Later pages rely on the
                        // notifyDataSetChanged call further down.
                        if (fragment.firstLoad) {
                            // With fewer than five products, bannerInterval becomes the product
                            // count. For example, 3 products set it to 3, while 5 or more leave it
                            // as it was.
                            if (fragment.products.size() < 5 && fragment.products.size() != 0) {
                                ProductAdapter.bannerInterval = fragment.products.size();
                            }
                            fragment.setupProducts();
                        }
                        if (jSONArray.length() >= 1) {
                            // The last element is parsed again from its string form into its own
                            // JSONObject. Each pagination value below falls back to 0 when its key
                            // is missing or not an integer, and the parse error is logged.
                            JSONObject jSONObject3 = new JSONObject(jSONArray.get(jSONArray.length() - 1).toString());
                            int pageCount;
                            if (jSONObject3.has("X-Pagination-Page-Count")) {
                                try {
                                    pageCount = Integer.parseInt(jSONObject3.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    pageCount = 0;
                                }
                            } else {
                                pageCount = 0;
                            }
                            // pageCount and currentPage together gate onScrollChange. For example,
                            // a pageCount of 0 means no further page is ever requested, because 0
                            // < 0 fails.
                            fragment.pageCount = pageCount;
                            int totalCount;
                            if (jSONObject3.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(jSONObject3.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    totalCount = 0;
                                }
                            } else {
                                totalCount = 0;
                            }
                            // totalCount and perPage are stored on the fragment, and nothing in
                            // this class reads them.
                            fragment.totalCount = totalCount;
                            int currentPage;
                            if (jSONObject3.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(jSONObject3.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    currentPage = 0;
                                }
                            } else {
                                currentPage = 0;
                            }
                            fragment.currentPage = currentPage;
                            int perPage;
                            if (jSONObject3.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(jSONObject3.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                    perPage = 0;
                                }
                            } else {
                                perPage = 0;
                            }
                            fragment.perPage = perPage;
                        }
                        // Notifying the whole data set redraws every row after the new page is
                        // appended.
                        androidx.recyclerview.widget.RecyclerView.Adapter productsAdapter = fragment.productsAdapter;
                        if (productsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        productsAdapter.notifyDataSetChanged();
                    }
                    // Success hides the shared loader and clears isLoading, which allows the next
                    // page to be requested.
                    String searchText3 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    fragment.isLoading = false;
                    return;
                } catch (Exception e2) {
                    String searchText4 = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    // isLoading is cleared even when fragment.isAdded() is false, so paging isn't left
                    // blocked after an error.
                    fragment.isLoading = false;
                    // The error fragment is built only while the fragment is attached, because
                    // getParentFragmentManager needs an attached fragment.
                    if (fragment.isAdded()) {
                        fragment.resetUrls();
                        AppUtilsKt.showErrorFragmentDefault(fragment.getParentFragmentManager(), new PromoSubcatalogFragment(), "Promocode Promo Products", 8);
                    }
                    Log.i("AppError", e2.toString());
                    return;
                }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String str = PromoSubcatalogFragment.tag;
        PromoSubcatalogFragment fragment = this.fragment;
        // Several conditions must all hold: the last child exists, the offset has reached that
        // child's measured height minus the viewport height, the user is scrolling down, more
        // pages remain, and no request is in flight. For example, 3000 px of content in a 1000 px
        // viewport triggers at scrollY 2000 or more.
        if (v.getChildAt(v.getChildCount() - 1) != null
                && scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()
                && scrollY > oldScrollY && fragment.currentPage < fragment.pageCount && !fragment.isLoading) {
            // isLoading is set before the request is built, so further scroll events cannot queue
            // a second page until a listener clears the flag.
            fragment.isLoading = true;
            String searchText = MainActivity.currentSection;
            // The next page is currentPage + 1, so page 3 is asked for after page 2 arrives. The
            // promo id and location come from static fields, and the token comes from the
            // activity.
            fragment.productsUrl = new StringBuilder("https://api.store.example/v2/promo-page/products-view?id=")
                    .append(PromoSubcatalogFragment.promoId).append("&location=").append(AppConstants.location)
                    .append("&page=").append(fragment.currentPage + 1)
                    .append("&token=").append(AppUtilsKt.getTokenId(fragment.requireActivity())).toString();
            // The delivery street filter and then the drugstore filter are appended, each only
            // when its preference is present.
            if (AppUtilsKt.hasDeliveryType(fragment.requireContext())) {
                fragment.productsUrl = fragment.productsUrl + "&kladrId=" + AppUtilsKt.getPrefString(fragment.requireContext(), "street_kladr_id");
            }
            if (AppUtilsKt.hasDrugstoreId(fragment.requireContext())) {
                fragment.productsUrl = fragment.productsUrl + "&drugstoreId=" + AppUtilsKt.getPrefString(fragment.requireContext(), "drugstore_id");
            }
            RequestQueue requestQueue = fragment.queue;
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            // The built URL is kept in fragment.productsUrl and is also passed to
            // createProductsRequest.
            requestQueue.add(fragment.createProductsRequest(fragment.productsUrl));
        }
    }
}
