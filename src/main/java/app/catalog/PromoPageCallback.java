/*
 * Turns two kinds of server replies into the promo page state of a PromoPageFragment, and requests
 * further product pages as the user scrolls. A products reply is a JSON array: its elements before
 * the last become Product objects appended to the owner's productsBuffer, and the last element
 * sets pageCount, totalCount, currentPage and perPage. A page reply fills banners, title and a
 * two-level category list. onScrollChange sends the next products request only when the view
 * reaches its bottom while moving down, a later page exists and isLoading is false. isLoading is
 * set there and cleared by the products reply and by both error paths.
 */
package app.catalog;

import app.helpers.AppUtilsKt;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppConstants;
import app.callbacks2.ItemViews;
import unnamed.AuthBinding;
import app.helpers.SessionManager;
import app.cart.ClickDispatcher;
import app.model.Category;
import app.model.Product;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obnerix.android.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley callback for the promo page of a PromoPageFragment. The kind passed in decides how
 * responses and errors are handled, and the class also drives paging from scroll events. All the
 * state it reads and writes lives on the owner fragment.
 */
public final class PromoPageCallback implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {

    /**
     * Fragment holding all state these callbacks read and write: binding, adapter, buffer, paging
     * counters, URLs and request queue.
     */
    public final PromoPageFragment owner;

    /**
     * onResponse treats kind 1 as a products page and any other value as the page reply.
     * onErrorResponse treats kind 2 as a failure that rebuilds the fragment and any other value as
     * one that only toasts.
     */
    public PromoPageCallback(PromoPageFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        final PromoPageFragment this$0 = this.owner;
        switch (kind) {
            case 1: {
                String response = (String) o;
                try {
                    // A true result from handleApiError stops this reply before any parsing or
                    // change to the fragment.
                    if (AppUtilsKt.handleApiError(this$0.requireActivity(), response, 1)) {
                        return;
                    }
                    JSONArray products = new JSONArray(response);
                    ArrayList arrayList = this$0.productsBuffer;
                    // At least two elements are needed: products plus the trailing pagination
                    // object. Example: a length of 5 gives products from elements 0 to 3 and
                    // pagination from element 4. A length of 1 or 0 leaves the buffer, counters
                    // and adapter untouched.
                    if (products.length() > 1) {
                        for (int i = 0; i < products.length() - 1; i++) {
                            JSONObject productJSON = products.getJSONObject(i);
                            String id = productJSON.getString("id");
                            String name = productJSON.getString("name");
                            // The display name has its first character capitalised before it goes
                            // into the Product.
                            String name2 = AppUtilsKt.capitalizeFirst(name);
                            String firm = productJSON.getString("firm");
                            String price = productJSON.getString("price");
                            // A JSON null becomes Java null here instead of the string "null".
                            String imagePath = productJSON.isNull("imagePath") ? null : productJSON.getString("imagePath");
                            String rlsImagePath = productJSON.isNull("rlsImagePath") ? null : productJSON.getString("rlsImagePath");
                            // isRare is true only for the string "1".
                            boolean isRare = productJSON.has("isRare") && Intrinsics.areEqual(productJSON.getString("isRare"), "1");
                            Integer saleNumber = null;
                            // JSONObject.NULL prints as "null", so this test skips both a missing
                            // and a null saleNumber. A value such as "15" becomes 15, while a
                            // non-integer throws NumberFormatException into the outer catch and
                            // drops the whole page.
                            if (productJSON.has("saleNumber") && !Intrinsics.areEqual(productJSON.get("saleNumber").toString(), "null")) {
                                saleNumber =  Integer.valueOf(productJSON.get("saleNumber").toString());
                            }
                            // saleTitle falls back to an empty string, not null.
                            String saleTitle = "";
                            if (productJSON.has("saleTitle") && !Intrinsics.areEqual(productJSON.get("saleTitle").toString(), "null")) {
                                saleTitle =  (String) productJSON.get("saleTitle").toString();
                            }
                            // The last argument is the bitmask of defaulted constructor arguments.
                            Product product = new Product(id, name2, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, null, null, null, false, null, null, null, null, false, 4193792);
                            // Any non-null recepture value, including 0 or false, sets the flag to
                            // true.
                            if (productJSON.has("recepture") && !Intrinsics.areEqual(productJSON.get("recepture").toString(), "null")) {
                                product.recepture = true;
                            }

                            // Each optional field below is written only when present and not null;
                            // otherwise the Product keeps what its constructor set.
                            if (productJSON.has("cardTitle") && !Intrinsics.areEqual(productJSON.get("cardTitle").toString(), "null")) {
                                product.cardTitle = (String) productJSON.get("cardTitle").toString();
                            }

                            if (productJSON.has("thumbnailCard") && !Intrinsics.areEqual(productJSON.get("thumbnailCard").toString(), "null")) {
                                product.thumbnailCard = (String) productJSON.get("thumbnailCard").toString();
                            }

                            if (productJSON.has("salePrice") && !Intrinsics.areEqual(productJSON.get("salePrice").toString(), "null")) {
                                // A non-numeric salePrice throws NumberFormatException, which
                                // fails the whole reply.
                                product.salePrice = Float.parseFloat(productJSON.get("salePrice").toString());
                            }

                            if (productJSON.has("label") && !Intrinsics.areEqual(productJSON.get("label").toString(), "null")) {
                                product.label = (String) productJSON.get("label").toString();
                            }

                            if (productJSON.has("labelColor") && !Intrinsics.areEqual(productJSON.get("labelColor").toString(), "null")) {
                                product.labelColor = (String) productJSON.get("labelColor").toString();
                            }

                            if (productJSON.has("labelKit") && !Intrinsics.areEqual(productJSON.get("labelKit").toString(), "null")) {
                                product.labelKit = (String) productJSON.get("labelKit").toString();
                            }

                            if (productJSON.has("labelKitColor") && !Intrinsics.areEqual(productJSON.get("labelKitColor").toString(), "null")) {
                                product.labelKitColor = (String) productJSON.get("labelKitColor").toString();
                            }

                            // These checks use isNull, so a literal string "null" is kept here,
                            // unlike the toString checks above, which drop it.
                            if (productJSON.has("labelGift") && !productJSON.isNull("labelGift")) {
                                product.labelGift = productJSON.getString("labelGift");
                            }

                            if (productJSON.has("messageGift") && !productJSON.isNull("messageGift")) {
                                product.messageGift = productJSON.getString("messageGift");
                            }

                            if (productJSON.has("giftPriceString") && !productJSON.isNull("giftPriceString")) {
                                product.giftPriceString = productJSON.getString("giftPriceString");
                            }

                            if (productJSON.has("lenses") && !productJSON.isNull("lenses")) {
                                // getBoolean accepts a JSON boolean or the strings "true" and
                                // "false", and throws JSONException for anything else.
                                product.lenses = productJSON.getBoolean("lenses");
                            }

                            // Appended, not replaced, so each page adds to the products already in
                            // the buffer.
                            arrayList.add(product);
                        }
                        // On the first load, restoreProducts runs after the new items are buffered
                        // and before the counters below are updated.
                        if (this$0.firstLoad) {
                            this$0.restoreProducts();
                        }

                        // The last array element carries the pagination headers.
                        if (products.length() >= 1) {
                            // The last element is turned back into text and parsed as a
                            // JSONObject; if it is not an object this throws, and the catch
                            // rebuilds the page.
                            String jo = products.get(products.length() - 1).toString();
                            JSONObject jobj = new JSONObject(jo);
                            // Each header falls back to 0 when it is missing or not an integer.
                            // Example: Page-Count "3" with Current-Page "1" lets the next scroll
                            // request page 2. A pageCount of 0 stops scroll paging, since
                            // currentPage < pageCount can then no longer hold.
                            if (jobj.has("X-Pagination-Page-Count")) {
                                try {
                                    this$0.pageCount = Integer.parseInt(jobj.get("X-Pagination-Page-Count").toString());
                                } catch (NumberFormatException error) {
                                    Log.i("ShopError", error.toString());
                                    this$0.pageCount = 0;
                                }
                            } else {
                                this$0.pageCount = 0;
                            }
                            if (jobj.has("X-Pagination-Total-Count")) {
                                try {
                                    this$0.totalCount = Integer.parseInt(jobj.get("X-Pagination-Total-Count").toString());
                                } catch (NumberFormatException error) {
                                    Log.i("ShopError", error.toString());
                                    this$0.totalCount = 0;
                                }
                            } else {
                                this$0.totalCount = 0;
                            }
                            if (jobj.has("X-Pagination-Current-Page")) {
                                try {
                                    this$0.currentPage = Integer.parseInt(jobj.get("X-Pagination-Current-Page").toString());
                                } catch (NumberFormatException error) {
                                    Log.i("ShopError", error.toString());
                                    this$0.currentPage = 0;
                                }
                            } else {
                                this$0.currentPage = 0;
                            }
                            if (jobj.has("X-Pagination-Per-Page")) {
                                try {
                                    this$0.perPage = Integer.parseInt(jobj.get("X-Pagination-Per-Page").toString());
                                } catch (NumberFormatException error) {
                                    Log.i("ShopError", error.toString());
                                    this$0.perPage = 0;
                                }
                            } else {
                                this$0.perPage = 0;
                            }
                        }
                        // productsAdapter must already be set; otherwise
                        // UninitializedPropertyAccessException lands in the catch below.
                        RecyclerView.Adapter subcategoryAdapter = this$0.productsAdapter;
                        if (subcategoryAdapter != null) {
                            subcategoryAdapter.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                            throw null;
                        }
                    }
                    // Reached on every parsed reply, including one with a single element or none.
                    // Clearing isLoading lets the next bottom scroll request another page.
                    SessionManager.getLoader().hide();
                    this$0.isLoading = false;
                } catch (Exception error2) {
                    // On failure the URLs are reset and, while still attached, the fragment is
                    // replaced by a fresh PromoPageFragment through the parent fragment manager.
                    SessionManager.getLoader().hide();
                    this$0.isLoading = false;
                    if (this$0.isAdded()) {
                        this$0.resetUrls();
                        // 8 marks the last argument as defaulted.
                        AppUtilsKt.showFragmentDefault(this$0.getParentFragmentManager(), new PromoPageFragment(), "Promocode Page", 8);
                    }
                    Log.i("ShopError", error2.toString());
                }
                return;
            }
            default: {
                // The page reply arrives as a JSONObject rather than a string.
                JSONObject response = (JSONObject) o;
                try {
                    if (AppUtilsKt.handleApiError(this$0.requireActivity(), response, 0)) {
                        return;
                    }
                    // optBoolean gives false for a missing status. That hides the content and
                    // shows a message that the promotion does not currently run in the user's
                    // city.
                    if (!response.optBoolean("status")) {
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE. checkNotNull throws if
                        // the binding is null, and that also goes to the catch.
                        AuthBinding authBinding = this$0.binding;
                        Intrinsics.checkNotNull(authBinding);
                        ((NestedScrollView) authBinding.contentScroll).setVisibility(8);
                        AuthBinding authBinding2 = this$0.binding;
                        Intrinsics.checkNotNull(authBinding2);
                        ((TextView) authBinding2.messageText).setVisibility(0);
                        AuthBinding authBinding3 = this$0.binding;
                        Intrinsics.checkNotNull(authBinding3);
                        ((TextView) authBinding3.messageText).setText("К сожалению, в данный момент акция не действует в Вашем городе.");
                    } else {
                        AuthBinding authBinding4 = this$0.binding;
                        Intrinsics.checkNotNull(authBinding4);
                        ((NestedScrollView) authBinding4.contentScroll).setVisibility(0);
                        AuthBinding authBinding5 = this$0.binding;
                        Intrinsics.checkNotNull(authBinding5);
                        ((TextView) authBinding5.messageText).setVisibility(8);
                        // Each banner part below is used only when this lookup yields a non-null
                        // string.
                        String image1 = AppUtilsKt.optStringOrNull(response, "image1");
                        String image2 = AppUtilsKt.optStringOrNull(response, "image2");
                        String link = AppUtilsKt.optStringOrNull(response, "bannerLink");
                        String title = AppUtilsKt.optStringOrNull(response, "title");
                        // The first banner image is loaded with Glide and its card made visible;
                        // without image1 the card keeps its layout visibility.
                        if (image1 != null) {
                            Context context = this$0.requireContext();
                            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).load(image1);
                            AuthBinding authBinding6 = this$0.binding;
                            Intrinsics.checkNotNull(authBinding6);
                            requestBuilder.into((AppCompatImageView) authBinding6.bannerImage1);
                            AuthBinding authBinding7 = this$0.binding;
                            Intrinsics.checkNotNull(authBinding7);
                            ((CardView) authBinding7.bannerCard1).setVisibility(0);
                        }
                        // Only the second banner gets a click handler, built from bannerLink,
                        // which may be null.
                        if (image2 != null) {
                            Context context2 = this$0.requireContext();
                            com.bumptech.glide.RequestBuilder requestBuilder2 = com.bumptech.glide.Glide.with(context2).load(image2);
                            AuthBinding authBinding8 = this$0.binding;
                            Intrinsics.checkNotNull(authBinding8);
                            requestBuilder2.into((AppCompatImageView) authBinding8.bannerImage2);
                            AuthBinding authBinding9 = this$0.binding;
                            Intrinsics.checkNotNull(authBinding9);
                            ((CardView) authBinding9.bannerCard2).setVisibility(0);
                            AuthBinding authBinding10 = this$0.binding;
                            Intrinsics.checkNotNull(authBinding10);
                            ((CardView) authBinding10.bannerCard2).setOnClickListener(new ClickDispatcher(link, 28, this$0));
                        }
                        // The title is stored on the fragment and copied into the shared ItemViews
                        // before its update call.
                        if (title != null) {
                            ItemViews items = SessionManager.itemViews();
                            this$0.title = title;
                            items.primaryText = title;
                            items.update();
                        }
                        // Categories are two levels deep: each subcategory takes its parent's type
                        // and gets an empty child list. Missing ids and types default to 0.
                        if (response.has("categories")) {
                            ArrayList itemData = new ArrayList();
                            JSONArray categories = response.getJSONArray("categories");
                            // An empty array leaves the categories title and list in their layout
                            // state and skips showCategories.
                            if (categories.length() != 0) {
                                AuthBinding authBinding11 = this$0.binding;
                                Intrinsics.checkNotNull(authBinding11);
                                ((TextView) authBinding11.categoriesTitle).setVisibility(0);
                                AuthBinding authBinding12 = this$0.binding;
                                Intrinsics.checkNotNull(authBinding12);
                                ((RecyclerView) authBinding12.categoriesList).setVisibility(0);
                                int it = categories.length();
                                for (int st = 0; st < it; st++) {
                                    JSONObject jsonObject = categories.getJSONObject(st);
                                    ArrayList subitemData = new ArrayList();
                                    int typeId = jsonObject.optInt("type", 0);
                                    if (jsonObject.has("subcategories")) {
                                        JSONArray subcategories = jsonObject.getJSONArray("subcategories");
                                        int it2 = subcategories.length();
                                        for (int stt = 0; stt < it2; stt++) {
                                            JSONObject subcategoryObject = subcategories.getJSONObject(stt);
                                            int categoryId = subcategoryObject.optInt("id", 0);
                                            String title1 = AppUtilsKt.optStringOrNull(subcategoryObject, "title");
                                            String imageCard = AppUtilsKt.optStringOrNull(subcategoryObject, "image");
                                            ArrayList listEmpty = new ArrayList();
                                            Category category = new Category(categoryId, title1, imageCard, typeId, listEmpty);
                                            subitemData.add(category);
                                        }
                                    }
                                    int categoryId1 = jsonObject.optInt("id", 0);
                                    String title1 = AppUtilsKt.optStringOrNull(jsonObject, "title");
                                    String imageCard1 = AppUtilsKt.optStringOrNull(jsonObject, "image");
                                    Category category1 = new Category(categoryId1, title1, imageCard1, typeId, subitemData);
                                    itemData.add(category1);
                                }
                                this$0.showCategories(itemData);
                            }
                        }
                    }
                    // The loader is hidden here, but this branch never touches isLoading.
                    SessionManager.getLoader().hide();
                } catch (Exception error) {
                    // On failure the URLs are reset and, while attached, a toast reports the error
                    // instead of rebuilding the page.
                    SessionManager.getLoader().hide();
                    if (this$0.isAdded()) {
                        this$0.resetUrls();
                        Toast.makeText(this$0.getContext(), R.string.error_message, 1).show();
                    }
                    Log.i("ShopError", error.toString());
                }
                return;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int i, int oldScrollX, int i2) {
        final PromoPageFragment this$0 = this.owner;
        // getChildAt returns null for index -1 when the view has no children, so paging is skipped
        // then.
        if (view.getChildAt(view.getChildCount() - 1) != null) {
            // diff is the largest possible scroll offset. Example: content 3000 px tall in a 1200
            // px view gives 1800, so scrolling down to offset 1800 triggers a load.
            int diff = (view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight());
            // Load the next page when scrolled down to the bottom.
            if ((i >= diff) && (i > i2) && (this$0.currentPage < this$0.pageCount) && !this$0.isLoading) {
                // Set before enqueueing so that repeated scroll events at the bottom do not
                // request the same page twice.
                this$0.isLoading = true;
                // Requests page currentPage + 1 for the current promo, location and token, and
                // keeps the URL on the fragment as productsUrl.
                this$0.productsUrl = ((("https://api.shop.example/v2/promo-page/products?id=" + PromoPageFragment.promoId) + "&location=" + AppConstants.location) + "&page=" + (this$0.currentPage + 1)) + "&token=" + AppUtilsKt.getTokenId(this$0.requireActivity());
                // The street and drugstore filters are appended only when the matching check on
                // stored settings passes.
                if (AppUtilsKt.hasDeliveryType(this$0.requireContext())) {
                    this$0.productsUrl += "&kladrId=" + AppUtilsKt.getPrefString(this$0.requireContext(), "street_kladr_id");
                }
                if (AppUtilsKt.hasDrugstoreId(this$0.requireContext())) {
                    this$0.productsUrl += "&drugstoreId=" + AppUtilsKt.getPrefString(this$0.requireContext(), "drugstore_id");
                }
                // queue must be initialized; this runs outside any try, so an unset queue throws
                // out of the scroll callback.
                RequestQueue requestQueue = this$0.queue;
                if (requestQueue != null) {
                    requestQueue.add(this$0.createProductsRequest(this$0.productsUrl));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("queue");
                    throw null;
                }
            }
        }
    }

    /**
     * Both branches hide the loader, clear isLoading and, while attached, reset the URLs, so a
     * later scroll can try again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyError error2 = error;
        final PromoPageFragment this$0 = this.owner;
        switch (kind) {
            // Same recovery as a failed products parse: a fresh PromoPageFragment replaces this
            // one.
            case 2: {
                SessionManager.getLoader().hide();
                this$0.isLoading = false;
                if (this$0.isAdded()) {
                    this$0.resetUrls();
                    AppUtilsKt.showFragmentDefault(this$0.getParentFragmentManager(), new PromoPageFragment(), "Promocode Page", 8);
                }
                Log.i("ShopError", error2.toString());
                return;
            }
            default: {
                SessionManager.getLoader().hide();
                this$0.isLoading = false;
                if (this$0.isAdded()) {
                    this$0.resetUrls();
                    Toast.makeText(this$0.getContext(), R.string.error_message, 1).show();
                }
                Log.i("ShopError", error2.toString());
                return;
            }
        }
    }

    // Selects which request this callback serves.
    public final int kind;

}
