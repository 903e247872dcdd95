/*
 * Serves SubcatalogFragment5 as three listeners at once: a Volley success listener, a Volley error
 * listener and a scroll listener on the page's NestedScrollView. Scrolling to the bottom sets the
 * fragment's isLoading flag and queues a request for the next page. A success response appends
 * parsed products to the fragment's product list and stores the pagination numbers that the next
 * scroll check reads. Every path that ends a request clears isLoading, so one page loads at a
 * time. An error, or any parse exception, clears the saved URLs and replaces the screen with a new
 * SubcatalogFragment5.
 */
package app.catalog;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import android.util.Log;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppConstants;
import app.cart.ProductAdapter;
import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import app.model.Product;
import app.ui.binding.SubCatalogBinding;

public final class PromoProductsListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * The fragment whose list, binding, pagination fields and loading flag every callback here
     * reads and writes.
     */
    public final SubcatalogFragment5 promoFragment;

    public PromoProductsListener(SubcatalogFragment5 subcatalogFragment5) {
        this.promoFragment = subcatalogFragment5;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        String catalogName = SubcatalogFragment5.catalogName;
        SubcatalogFragment5 subcatalogFragment5 = this.promoFragment;
        Intrinsics.checkNotNullParameter(subcatalogFragment5, "this$0");
        String searchText = MainActivity.currentSection;
        // The shared loader is hidden and isLoading is cleared before anything else, so a later
        // scroll can try again even if the replacement below does not happen.
        SessionManager.getLoader().hide();
        subcatalogFragment5.isLoading = false;
        // The fragment manager is reachable only while the fragment is added, so a detached
        // fragment is just left as it is.
        if (subcatalogFragment5.isAdded()) {
            // Both the instance URL and the static savedUrl are cleared, so the new fragment does
            // not reuse the URL that failed.
            subcatalogFragment5.currentUrl = "";
            SubcatalogFragment5.savedUrl = "";
            AppUtilsKt.replaceFragment(subcatalogFragment5.getParentFragmentManager(), new SubcatalogFragment5(), "Promocode Promo Products", 8);
        }
        Log.i("AppError", requestError.toString());
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        String catalogName = SubcatalogFragment5.catalogName;
        SubcatalogFragment5 subcatalogFragment5 = this.promoFragment;
        Intrinsics.checkNotNullParameter(subcatalogFragment5, "this$0");
        try {
            androidx.fragment.app.FragmentActivity activity = subcatalogFragment5.requireActivity();
            Intrinsics.checkNotNull(response);
            // When handleApiError reports an API-level error, the body is not parsed. The loading
            // state is still cleared so that scrolling can retry.
            if (AppUtilsKt.handleApiError(activity, response, 1)) {
                SessionManager.getLoader().hide();
                subcatalogFragment5.isLoading = false;
                return;
            }
            // The body is expected to be one JSON array: product objects first and a pagination
            // object as its last element. Text that is not an array throws, and the catch below
            // sends it to the error path.
            JSONArray jsonArray = new JSONArray(response);
            // An array of length 0 or 1 holds no products, since one element would only be the
            // pagination object. The list and info text are hidden (8 is GONE), and the empty
            // message is shown (0 is VISIBLE).
            if (jsonArray.length() <= 1) {
                SubCatalogBinding subCatalogBinding = subcatalogFragment5.binding;
                Intrinsics.checkNotNull(subCatalogBinding);
                ((TextView) subCatalogBinding.emptyText).setVisibility(0);
                SubCatalogBinding textBinding = subcatalogFragment5.binding;
                Intrinsics.checkNotNull(textBinding);
                ((TextView) textBinding.emptyText).setText("В данный момент нет товаров в даной категории.");
                SubCatalogBinding listBinding = subcatalogFragment5.binding;
                Intrinsics.checkNotNull(listBinding);
                ((RecyclerView) listBinding.productsList).setVisibility(8);
                SubCatalogBinding infoBinding = subcatalogFragment5.binding;
                Intrinsics.checkNotNull(infoBinding);
                ((TextView) infoBinding.infoText).setVisibility(8);
            } else {
                int i = 0;
                while (true) {
                    // The loop stops before the last element, which holds the pagination data.
                    // With a length of 4, indices 0 to 2 become products and index 3 holds the
                    // pagination data.
                    if (i >= jsonArray.length() - 1) {
                        // Only on the first load is the adapter bound to the list. Later pages
                        // reuse it and rely on notifyDataSetChanged below.
                        if (subcatalogFragment5.firstLoad) {
                            // With 1 to 4 products the banner interval becomes the product count,
                            // for example 3 products gives 3. With 0, or with 5 or more, the
                            // interval is left unchanged.
                            if (subcatalogFragment5.products.size() < 5 && subcatalogFragment5.products.size() != 0) {
                                ProductAdapter.bannerInterval = subcatalogFragment5.products.size();
                            }
                            subcatalogFragment5.bindProducts();
                        }
                        // In this branch the array length is at least 2, so the last element here
                        // is always the pagination object.
                        if (jsonArray.length() >= 1) {
                            // The last array element carries the pagination headers.
                            JSONObject paginationJson = new JSONObject(jsonArray.get(jsonArray.length() - 1).toString());
                            int pageCount = 0;
                            if (paginationJson.has("X-Pagination-Page-Count")) {
                                try {
                                    // A missing or non-numeric header leaves the value at 0, and
                                    // the same holds for the three headers below. A pageCount of 0
                                    // stops all further scroll loading.
                                    pageCount = Integer.parseInt(paginationJson.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                }
                            }
                            subcatalogFragment5.pageCount = pageCount;
                            int totalCount = 0;
                            if (paginationJson.has("X-Pagination-Total-Count")) {
                                try {
                                    totalCount = Integer.parseInt(paginationJson.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                }
                            }
                            subcatalogFragment5.totalCount = totalCount;
                            int currentPage = 0;
                            if (paginationJson.has("X-Pagination-Current-Page")) {
                                try {
                                    currentPage = Integer.parseInt(paginationJson.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                }
                            }
                            // currentPage and pageCount together decide whether onScrollChange
                            // asks for another page. Currently page 2 of 5 means page 3 is
                            // requested next.
                            subcatalogFragment5.currentPage = currentPage;
                            int perPage = 0;
                            if (paginationJson.has("X-Pagination-Per-Page")) {
                                try {
                                    perPage = Integer.parseInt(paginationJson.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException e) {
                                    Log.i("AppError", e.toString());
                                }
                            }
                            subcatalogFragment5.perPage = perPage;
                        }
                        androidx.recyclerview.widget.RecyclerView.Adapter productsAdapter = subcatalogFragment5.productsAdapter;
                        if (productsAdapter == null) {
                            // A null adapter throws UninitializedPropertyAccessException. That
                            // exception lands in the catch below and triggers the error path.
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                        // The whole list is redrawn because products were appended to the end, not
                        // replaced.
                        productsAdapter.notifyDataSetChanged();
                        break;
                    } else {
                        JSONObject productJson = jsonArray.getJSONObject(i);
                        // getString throws JSONException when id, name, firm or price is missing.
                        // One bad product sends the whole page to the error path.
                        String id = productJson.getString("id");
                        String rawName = productJson.getString("name");
                        Intrinsics.checkNotNullExpressionValue(rawName, "getString(...)");
                        String name = AppUtilsKt.capitalizeFirst(rawName);
                        String firm = productJson.getString("firm");
                        String price = productJson.getString("price");
                        // A JSON null becomes a Java null for both image paths, not the text
                        // "null".
                        String imagePath = productJson.isNull("imagePath") ? null : productJson.getString("imagePath");
                        String rlsImagePath = productJson.isNull("rlsImagePath") ? null : productJson.getString("rlsImagePath");
                        // Only the string "1" marks a product as rare. A missing key or any other
                        // value leaves it false.
                        boolean isRare = productJson.has("isRare") ? Intrinsics.areEqual(productJson.getString("isRare"), "1") : false;
                        // A missing key or the literal text "null" gives no sale number. A
                        // non-numeric value throws NumberFormatException, and the whole response
                        // fails.
                        Integer saleNumber = (!productJson.has("saleNumber") || Intrinsics.areEqual(productJson.get("saleNumber").toString(), "null")) ? null : Integer.valueOf(Integer.parseInt(productJson.get("saleNumber").toString()));
                        // A missing or null sale title becomes an empty string, not null.
                        String saleTitle = (!productJson.has("saleTitle") || Intrinsics.areEqual(productJson.get("saleTitle").toString(), "null")) ? "" : productJson.get("saleTitle").toString();
                        Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null,
                                null, false, null, null, null, null, false, 4193792);
                        // A present, non-null recepture value marks the product as
                        // prescription-flagged, whatever that value is.
                        if (productJson.has("recepture") && !Intrinsics.areEqual(productJson.get("recepture").toString(), "null")) {
                            product.recepture = true;
                        }
                        if (productJson.has("cardTitle") && !Intrinsics.areEqual(productJson.get("cardTitle").toString(), "null")) {
                            product.cardTitle = productJson.get("cardTitle").toString();
                        }
                        if (productJson.has("thumbnailCard") && !Intrinsics.areEqual(productJson.get("thumbnailCard").toString(), "null")) {
                            product.thumbnailCard = productJson.get("thumbnailCard").toString();
                        }
                        if (productJson.has("salePrice") && !Intrinsics.areEqual(productJson.get("salePrice").toString(), "null")) {
                            // A non-numeric sale price throws NumberFormatException here and fails
                            // the whole response, just as the sale number does.
                            product.salePrice = Float.parseFloat(productJson.get("salePrice").toString());
                        }
                        if (productJson.has("label") && !Intrinsics.areEqual(productJson.get("label").toString(), "null")) {
                            product.label = productJson.get("label").toString();
                        }
                        if (productJson.has("labelColor") && !Intrinsics.areEqual(productJson.get("labelColor").toString(), "null")) {
                            product.labelColor = productJson.get("labelColor").toString();
                        }
                        if (productJson.has("labelKit") && !Intrinsics.areEqual(productJson.get("labelKit").toString(), "null")) {
                            product.labelKit = productJson.get("labelKit").toString();
                        }
                        if (productJson.has("labelKitColor") && !Intrinsics.areEqual(productJson.get("labelKitColor").toString(), "null")) {
                            product.labelKitColor = productJson.get("labelKitColor").toString();
                        }
                        // From here on, nulls are checked with isNull, not by comparing with the
                        // text "null". Otherwise the effect on these string fields is the same.
                        if (productJson.has("labelGift") && !productJson.isNull("labelGift")) {
                            product.labelGift = productJson.getString("labelGift");
                        }
                        if (productJson.has("messageGift") && !productJson.isNull("messageGift")) {
                            product.messageGift = productJson.getString("messageGift");
                        }
                        if (productJson.has("giftPriceString") && !productJson.isNull("giftPriceString")) {
                            product.giftPriceString = productJson.getString("giftPriceString");
                        }
                        if (productJson.has("lenses") && !productJson.isNull("lenses")) {
                            // getBoolean throws JSONException for a value it cannot read as a
                            // boolean, and the response then fails.
                            product.lenses = productJson.getBoolean("lenses");
                        }
                        // Each page is appended to what earlier pages loaded. The list is never
                        // cleared in this listener.
                        subcatalogFragment5.products.add(product);
                        i++;
                    }
                }
            }
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            subcatalogFragment5.isLoading = false;
        } catch (Exception e) {
            String searchText = MainActivity.currentSection;
            SessionManager.getLoader().hide();
            subcatalogFragment5.isLoading = false;
            if (subcatalogFragment5.isAdded()) {
                subcatalogFragment5.currentUrl = "";
                SubcatalogFragment5.savedUrl = "";
                AppUtilsKt.replaceFragment(subcatalogFragment5.getParentFragmentManager(), new SubcatalogFragment5(), "Promocode Promo Products", 8);
            }
            Log.i("AppError", e.toString());
        }
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String catalogName = SubcatalogFragment5.catalogName;
        SubcatalogFragment5 subcatalogFragment5 = this.promoFragment;
        Intrinsics.checkNotNullParameter(subcatalogFragment5, "this$0");
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        // Load the next page when scrolled down to the bottom and no request is running.
        if (nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1) != null && scrollY >= nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1).getMeasuredHeight() - nestedScrollView.getMeasuredHeight() && scrollY > oldScrollY && subcatalogFragment5.currentPage < subcatalogFragment5.pageCount && !subcatalogFragment5.isLoading) {
            // Set before the request is built, so scroll events that arrive while it is running
            // fail the isLoading check.
            subcatalogFragment5.isLoading = true;
            String searchText = MainActivity.currentSection;
            StringBuilder urlBuilder = new StringBuilder("https://api.pharmacy.example/v2/promo-page/products-view?id=");
            urlBuilder.append(SubcatalogFragment5.catalogId);
            urlBuilder.append("&location=");
            urlBuilder.append(AppConstants.location);
            urlBuilder.append("&page=");
            // Asks for the page after the last one received, so currentPage 2 requests page 3.
            urlBuilder.append(subcatalogFragment5.currentPage + 1);
            urlBuilder.append("&token=");
            urlBuilder.append(AppUtilsKt.getToken(subcatalogFragment5.requireActivity()));
            subcatalogFragment5.requestUrl = urlBuilder.toString();
            // The street and drugstore filters are added only when those preferences exist.
            // Without them the URL ends at the token.
            if (AppUtilsKt.hasDeliveryType(subcatalogFragment5.requireContext())) {
                subcatalogFragment5.requestUrl = subcatalogFragment5.requestUrl + "&kladrId=" + AppUtilsKt.getPrefString(subcatalogFragment5.requireContext(), "street_kladr_id");
            }
            if (AppUtilsKt.hasDrugstoreId(subcatalogFragment5.requireContext())) {
                subcatalogFragment5.requestUrl = subcatalogFragment5.requestUrl + "&drugstoreId=" + AppUtilsKt.getPrefString(subcatalogFragment5.requireContext(), "drugstore_id");
            }
            RequestQueue requestQueue = subcatalogFragment5.queue;
            if (requestQueue != null) {
                // The request from createRequest uses the URL stored in requestUrl. A null queue
                // throws before anything is sent, and isLoading is then left set.
                requestQueue.add(subcatalogFragment5.createRequest(subcatalogFragment5.requestUrl));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
        }
    }
}
