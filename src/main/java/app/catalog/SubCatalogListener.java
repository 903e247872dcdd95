/*
 * Serves SubcatalogFragment2 as its Volley success listener, its error listener and the scroll
 * listener of its NestedScrollView, and kind selects which response is handled. Success kind 1
 * fills the brand filter list from a JSON object, and kind 3 fills the category list from a JSON
 * array string. Any other success kind appends a page of products, where the last array element
 * holds the pagination counts. The scroll handler builds the next product page URL from the
 * owner's state and the static AppConstants filters, then queues owner.createProductsRequest.
 * owner.isLoading links them: the scroll handler sets it before queuing, and the product and error
 * paths clear it so another page can be requested.
 */
package app.catalog;
import com.android.volley.VolleyError;
import kotlin.jvm.internal.Intrinsics;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import app.helpers.AppUtilsKt;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppConstants;
import app.cart.ProductAdapter;
import app.helpers.SessionManager;
import unnamed.FilterEntry;
import app.model.Product;
import app.model.SearchOptions;
import app.model.TextTriple;
import com.obnerix.android.MainActivity;
import app.ui.binding.SubCatalogBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class SubCatalogListener implements NestedScrollView.OnScrollChangeListener, Response.Listener, Response.ErrorListener {
    /**
     * Selects the branch in onResponse and onErrorResponse; onScrollChange ignores it and behaves
     * the same for all kinds.
     */
    public final int kind;
    /**
     * Fragment whose lists, pagination counters, binding and request queue are read and written by
     * the callbacks.
     */
    public final SubcatalogFragment2 fragment;

    public SubCatalogListener(SubcatalogFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every branch marks the request finished and clears isLoading before any UI work. This
        // lets the scroll handler in i request another page even when the fragment no longer
        // passes owner.isAdded().
        switch (kind) {
            case 2: {
                String categoryId = SubcatalogFragment2.categoryId;
                SubcatalogFragment2 owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                owner.isLoading = false;
                // UI feedback happens only while owner.isAdded() is true. Kind 2 shows a toast; every
                // other kind replaces the screen with a fresh SubcatalogFragment2 error screen.
                if (owner.isAdded()) {
                    owner.clearRequestState();
                    Toast.makeText(owner.requireContext(), 2131886324, 1).show();
                }

                // Logging runs after the UI step and also happens for a detached fragment.
                Log.i("AppError", error.toString());
                break;
            }
            case 4: {
                String categoryId = SubcatalogFragment2.categoryId;
                SubcatalogFragment2 owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                owner.isLoading = false;
                if (owner.isAdded()) {
                    owner.clearRequestState();
                    AppUtilsKt.showErrorScreen(owner.getParentFragmentManager(), new SubcatalogFragment2(), "Sub Catalog Visual Level 1", 8);
                }

                Log.i("AppError", error.toString());
                break;
            }
            default: {
                String categoryId = SubcatalogFragment2.categoryId;
                SubcatalogFragment2 owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String searchText = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                owner.isLoading = false;
                if (owner.isAdded()) {
                    owner.clearRequestState();
                    AppUtilsKt.showErrorScreen(owner.getParentFragmentManager(), new SubcatalogFragment2(), "Sub Catalog Visual Level 1", 8);
                }

                Log.i("AppError", error.toString());
                break;
            }
        }

    }

    @Override
    public void onResponse(Object obj) {
        SubcatalogFragment2 owner;
        String ignored;
        switch (kind) {
            case 1: {
                // Kind 1 receives a JSONObject describing the brand filter; the other success
                // kinds receive the raw response string.
                JSONObject response = (JSONObject) obj;
                ignored = SubcatalogFragment2.categoryId;
                owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    androidx.fragment.app.FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNull(response);
                    // When handleApiError reports an error, the method returns at once, before the
                    // loader is hidden further down.
                    if (AppUtilsKt.handleApiError(activity, response, 0)) {
                        return;
                    }

                    // filterName and title are optional. Each is copied only when present and not
                    // JSON null; otherwise the owner keeps its earlier value.
                    if (response.has("filterName") && !response.isNull("filterName")) {
                        String filterName = response.getString("filterName");
                        Intrinsics.checkNotNullExpressionValue(filterName, "getString(...)");
                        owner.filterBrandName = filterName;
                    }

                    if (response.has("title") && !response.isNull("title")) {
                        String title = response.getString("title");
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        owner.filterBrandTitle = title;
                        SubCatalogBinding binding = owner.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextView) binding.brandsTitle).setText(response.getString("title"));
                    }

                    // A missing or empty values array leaves brandsTitle and brandsList as they
                    // were. A non-empty array shows both, since 0 is View.VISIBLE.
                    if (response.has("values")) {
                        JSONArray values = response.getJSONArray("values");
                        if (values.length() != 0) {
                            SubCatalogBinding binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.brandsTitle).setVisibility(0);
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.brandsList).setVisibility(0);
                            int length = values.length();

                            for (int i = 0; i < length; ++i) {
                                // Each entry needs title, value and imagePath. A missing key
                                // throws JSONException into the catch below, which shows the
                                // toast. A JSON null value becomes the text "null" through
                                // toString.
                                JSONObject value = values.getJSONObject(i);
                                // Entries are appended to owner.brandItems, which is not cleared
                                // here, and then setupBrandsList binds the list.
                                ArrayList items = owner.brandItems;
                                String title = value.get("title").toString();
                                String valueText = value.get("value").toString();
                                String imagePath = value.get("imagePath").toString();
                                items.add(new TextTriple(title, valueText, imagePath));
                            }

                            owner.setupBrandsList();
                        }
                    }

                    ignored = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                } catch (Exception error) {
                    ignored = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (owner.isAdded()) {
                        owner.clearRequestState();
                        Toast.makeText(owner.requireContext(), 2131886324, 1).show();
                    }

                    Log.i("AppError", error.toString());
                }

                return;
            }
            case 3: {
                String categoriesResponse = (String) obj;
                ignored = SubcatalogFragment2.categoryId;
                owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                try {
                    androidx.fragment.app.FragmentActivity activity = owner.requireActivity();
                    Intrinsics.checkNotNull(categoriesResponse);
                    // Same early return as kind 1 when handleApiError reports an error in the
                    // string response.
                    if (AppUtilsKt.handleApiError(activity, categoriesResponse, 1)) {
                        return;
                    }

                    JSONArray categories = new JSONArray(categoriesResponse);
                    // An empty array leaves categoriesLayout untouched and skips setupCatalogList;
                    // the loader is still hidden below.
                    if (categories.length() != 0) {
                        SubCatalogBinding binding = owner.binding;
                        Intrinsics.checkNotNull(binding);
                        ((LinearLayoutCompat) binding.categoriesLayout).setVisibility(0);
                        // The show-all link appears only when there are more than six categories:
                        // 7 entries show it, 6 do not.
                        if (categories.length() > 6) {
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.showAllText).setVisibility(0);
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            // 8 is Paint.UNDERLINE_TEXT_FLAG
                            ((TextView) binding.showAllText).setPaintFlags(((TextView) binding.showAllText).getPaintFlags() | 8);
                        }

                        int length = categories.length();

                        for (int i = 0; i < length; ++i) {
                            // id, name and the three booleans are required, and a missing one
                            // throws into the catch, which shows the error screen. categoryLvl and
                            // imagePath become null when the key is absent or JSON null, because
                            // isNull covers both cases.
                            JSONObject category = categories.getJSONObject(i);
                            ArrayList items = owner.catalogItems;
                            String id = category.getString("id");
                            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
                            String name = category.getString("name");
                            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            String formattedName = AppUtilsKt.capitalizeFirst(name);
                            String categoryLvl;
                            if (category.isNull("categoryLvl")) {
                                categoryLvl = null;
                            } else {
                                categoryLvl = category.getString("categoryLvl");
                            }

                            Boolean showProducts = category.getBoolean("showProducts");
                            Boolean visualMenu = category.getBoolean("visualMenu");
                            Boolean showBrands = category.getBoolean("showBrands");
                            String imagePath;
                            if (category.isNull("imagePath")) {
                                imagePath = null;
                            } else {
                                imagePath = category.getString("imagePath");
                            }

                            // The third SearchOptions argument is false for each category built
                            // here.
                            items.add(new SearchOptions(id, formattedName, false, categoryLvl, showProducts, visualMenu, showBrands, imagePath));
                        }

                        owner.setupCatalogList();
                    }

                    ignored = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                } catch (Exception error) {
                    ignored = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    if (owner.isAdded()) {
                        owner.clearRequestState();
                        AppUtilsKt.showErrorScreen(owner.getParentFragmentManager(), new SubcatalogFragment2(), "Sub Catalog Visual Level 1", 8);
                    }

                    Log.i("AppError", error.toString());
                }

                return;
            }
            default: {
                String productsResponse = (String) obj;
                ignored = SubcatalogFragment2.categoryId;
                owner = fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Screen name passed to showErrorScreen by the failure tail at the end of this
                // branch.
                String screenName = "Sub Catalog Visual Level 1";
                Exception error;

                try {
                    parsed: {
                        androidx.fragment.app.FragmentActivity activity = owner.requireActivity();
                        Intrinsics.checkNotNull(productsResponse);
                        // On an API error the loader is hidden and isLoading is cleared before
                        // returning, so scrolling can request the page again.
                        if (AppUtilsKt.handleApiError(activity, productsResponse, 1)) {
                            SessionManager.getLoader().hide();
                            owner.isLoading = false;
                            return;
                        }

                        JSONArray products = new JSONArray(productsResponse);
                        // When nothing matched, the array holds at most the trailing pagination
                        // element, so a one-element or empty array counts as no products. The list
                        // and header are hidden, a message asks the user to change the filters,
                        // and break parsed jumps to the success tail, which clears isLoading.
                        if (products.length() <= 1) {
                            SubCatalogBinding binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.emptyText).setVisibility(0);
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((TextView) binding.emptyText).setText("Не найдено ни одного товара. Измените параметры фильтров.");
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.productsList).setVisibility(8);
                            binding = owner.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.productsHeader.setVisibility(View.GONE);
                            break parsed;
                        }

                        // i walks the product elements from 0 to length minus 2. For example, a
                        // 21-element response gives 20 products at indexes 0 to 19, with
                        // pagination at index 20.
                        int i = 0;

                        while (true) {
                            // The last array element carries the pagination data, not a product.
                            int lastIndex = products.length();
                            --lastIndex;
                            if (i >= lastIndex) {
                                // Only the first page builds the list. Later pages just append to
                                // productItems and rely on notifyDataSetChanged below.
                                if (owner.isFirstPage) {
                                    // With 1 to 4 products, the banner interval is set to the
                                    // product count, so 3 items give an interval of 3. With 0 or 5
                                    // or more products, the static value keeps whatever it held.
                                    if (owner.productItems.size() < 5 && owner.productItems.size() != 0) {
                                        ProductAdapter.bannerInterval = owner.productItems.size();
                                    }

                                    owner.setupProductsList();
                                }

                                if (products.length() >= 1) {
                                    // The pagination element is parsed again from its string form.
                                    // Each of the four counters falls back to 0 when its key is
                                    // missing or not an integer. pageValue is reset to 0 between
                                    // keys so one counter's value never carries into the next.
                                    JSONObject pagination = new JSONObject(products.get(products.length() - 1).toString());
                                    int pageValue = 0;
                                    if (pagination.has("X-Pagination-Page-Count")) {
                                        try {
                                            pageValue = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                        } catch (NumberFormatException parseError) {
                                            Log.i("AppError", parseError.toString());
                                        }
                                    }

                                    owner.productsPageCount = pageValue;
                                    pageValue = 0;
                                    if (pagination.has("X-Pagination-Total-Count")) {
                                        try {
                                            pageValue = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                        } catch (NumberFormatException parseError) {
                                            Log.i("AppError", parseError.toString());
                                        }
                                    }

                                    owner.productsTotalCount = pageValue;
                                    pageValue = 0;
                                    if (pagination.has("X-Pagination-Current-Page")) {
                                        try {
                                            pageValue = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                        } catch (NumberFormatException parseError) {
                                            Log.i("AppError", parseError.toString());
                                        }
                                    }

                                    // currentPage and productsPageCount control the scroll
                                    // handler. With currentPage 2 and productsPageCount 5, the
                                    // next scroll to the bottom requests page 3, and once the two
                                    // are equal no further request is made. Missing keys leave
                                    // both at 0, which stops paging.
                                    owner.currentPage = pageValue;
                                    pageValue = 0;
                                    if (pagination.has("X-Pagination-Per-Page")) {
                                        try {
                                            pageValue = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                        } catch (NumberFormatException parseError) {
                                            Log.i("AppError", parseError.toString());
                                        }
                                    }

                                    owner.perPage = pageValue;
                                }

                                // An unset productsAdapter throws here, and the outer catch turns
                                // that into the error screen.
                                RecyclerView.Adapter adapter = owner.productsAdapter;
                                if (adapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                    throw null;
                                }

                                adapter.notifyDataSetChanged();
                                break;
                            }

                            JSONObject product = products.getJSONObject(i);
                            // id, name, firm and price are required. A missing key throws into the
                            // outer catch and aborts the rest of the page, but products already
                            // appended from this response stay in productItems.
                            String id = product.getString("id");
                            String name = product.getString("name");
                            Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                            String formattedName = AppUtilsKt.capitalizeFirst(name);
                            String firm = product.getString("firm");
                            String price = product.getString("price");
                            String imagePath;
                            if (product.isNull("imagePath")) {
                                imagePath = null;
                            } else {
                                imagePath = product.getString("imagePath");
                            }

                            String rlsImagePath;
                            if (product.isNull("rlsImagePath")) {
                                rlsImagePath = null;
                            } else {
                                rlsImagePath = product.getString("rlsImagePath");
                            }

                            boolean isRare;
                            if (product.has("isRare")) {
                                // isRare is true only for the exact string "1"; any other value,
                                // or a missing key, gives false.
                                isRare = Intrinsics.areEqual(product.getString("isRare"), "1");
                            } else {
                                isRare = false;
                            }

                            Integer saleNumber;
                            // An absent key or JSON null, whose string form is "null", leaves
                            // saleNumber null. A non-integer value throws NumberFormatException
                            // into the outer catch.
                            if (product.has("saleNumber") && !Intrinsics.areEqual(product.get("saleNumber").toString(), "null")) {
                                saleNumber = Integer.parseInt(product.get("saleNumber").toString());
                            } else {
                                saleNumber = null;
                            }

                            String saleTitle;
                            // saleTitle falls back to an empty string, not null.
                            if (product.has("saleTitle") && !Intrinsics.areEqual(product.get("saleTitle").toString(), "null")) {
                                saleTitle = product.get("saleTitle").toString();
                            } else {
                                saleTitle = "";
                            }

                            // The optional fields below are assigned on the built Product only
                            // when their key is present and not null.
                            Product result = new Product(id, formattedName, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle, (String) null, (String) null, (Float) null, false, (String) null, (String) null, (String) null, (String) null, false, 4193792);
                            // Any present value other than null sets recepture to true. The value
                            // itself is not inspected, and this code never sets recepture to
                            // false.
                            if (product.has("recepture") && !Intrinsics.areEqual(product.get("recepture").toString(), "null")) {
                                result.recepture = true;
                            }

                            if (product.has("cardTitle") && !Intrinsics.areEqual(product.get("cardTitle").toString(), "null")) {
                                result.cardTitle = product.get("cardTitle").toString();
                            }

                            if (product.has("thumbnailCard") && !Intrinsics.areEqual(product.get("thumbnailCard").toString(), "null")) {
                                result.thumbnailCard = product.get("thumbnailCard").toString();
                            }

                            // salePrice is parsed as a float; a non-numeric value throws into the
                            // outer catch.
                            if (product.has("salePrice") && !Intrinsics.areEqual(product.get("salePrice").toString(), "null")) {
                                result.salePrice = Float.parseFloat(product.get("salePrice").toString());
                            }

                            if (product.has("label") && !Intrinsics.areEqual(product.get("label").toString(), "null")) {
                                result.label = product.get("label").toString();
                            }

                            if (product.has("labelColor") && !Intrinsics.areEqual(product.get("labelColor").toString(), "null")) {
                                result.labelColor = product.get("labelColor").toString();
                            }

                            if (product.has("labelKit") && !Intrinsics.areEqual(product.get("labelKit").toString(), "null")) {
                                result.labelKit = product.get("labelKit").toString();
                            }

                            if (product.has("labelKitColor") && !Intrinsics.areEqual(product.get("labelKitColor").toString(), "null")) {
                                result.labelKitColor = product.get("labelKitColor").toString();
                            }

                            // These four fields use isNull instead of the string comparison, which
                            // has the same effect for JSON null. lenses must be a boolean or the
                            // text true or false, or getBoolean throws.
                            if (product.has("labelGift") && !product.isNull("labelGift")) {
                                result.labelGift = product.getString("labelGift");
                            }

                            if (product.has("messageGift") && !product.isNull("messageGift")) {
                                result.messageGift = product.getString("messageGift");
                            }

                            if (product.has("giftPriceString") && !product.isNull("giftPriceString")) {
                                result.giftPriceString = product.getString("giftPriceString");
                            }

                            if (product.has("lenses") && !product.isNull("lenses")) {
                                result.lenses = product.getBoolean("lenses");
                            }

                            // Products are appended, so successive pages build up in one list.
                            owner.productItems.add(result);
                            ++i;
                        }
                    }

                    // Shared success tail, reached after the loop or through break parsed: it
                    // hides the loader and clears isLoading.
                    ignored = MainActivity.currentSection;
                    SessionManager.getLoader().hide();
                    owner.isLoading = false;
                    return;
                } catch (Exception e) {
                    error = e;
                }

                // This path is reached only from the catch. Any exception during parsing resets
                // the tracker and isLoading, then shows the error screen when owner.isAdded() is true.
                ignored = MainActivity.currentSection;
                SessionManager.getLoader().hide();
                owner.isLoading = false;
                if (owner.isAdded()) {
                    owner.clearRequestState();
                    AppUtilsKt.showErrorScreen(owner.getParentFragmentManager(), new SubcatalogFragment2(), screenName, 8);
                }

                Log.i("AppError", error.toString());
                return;
            }
        }

    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        String categoryId = SubcatalogFragment2.categoryId;
        SubcatalogFragment2 owner = fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        // Load the next page once the bottom is reached while scrolling down.
        if (view.getChildAt(view.getChildCount() - 1) != null && scrollY >= view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view.getMeasuredHeight() && scrollY > oldScrollY && owner.currentPage < owner.productsPageCount && !owner.isLoading) {
            // Set before anything else, so later scroll events fail the !isLoading check until a
            // product response or an error clears it. As an example of the bottom test, a child
            // 3000 px tall in a 1000 px view qualifies when scrolling down reaches scrollY 2000 or
            // more.
            owner.isLoading = true;
            String currentUrl = MainActivity.currentSection;
            // The next page URL is built from the level, category id, location, token and
            // currentPage + 1, and optional parameters are then appended in a fixed order.
            StringBuilder url = new StringBuilder("https://api.pharmacy.example/v2/subcategory-level-");
            url.append(owner.categoryLevel);
            url.append('/');
            url.append(SubcatalogFragment2.categoryId);
            url.append("?location=");
            url.append(AppConstants.location);
            url.append("&token=");
            url.append(AppUtilsKt.getToken(owner.requireActivity()));
            url.append("&page=");
            url.append(owner.currentPage + 1);
            owner.productsUrl = url.toString();
            StringBuilder builder;
            // The street and drugstore ids are added as kladrId and drugstoreId only when they are
            // stored in preferences.
            if (AppUtilsKt.hasStreetKladrId(owner.requireContext())) {
                owner = fragment;
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&kladrId=");
                builder.append(AppUtilsKt.getPrefString(owner.requireContext(), "street_kladr_id"));
                owner.productsUrl = builder.toString();
            }

            if (AppUtilsKt.hasDrugstoreId(owner.requireContext())) {
                owner = fragment;
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&drugstoreId=");
                builder.append(AppUtilsKt.getPrefString(owner.requireContext(), "drugstore_id"));
                owner.productsUrl = builder.toString();
            }

            // Sorting parameters are added only when orderBy and orderDir are non-empty. A price
            // bound of -1 means it is unset and is left out.
            if (!AppConstants.orderBy.equals("")) {
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&orderBy=");
                builder.append(AppConstants.orderBy);
                owner.productsUrl = builder.toString();
            }

            if (!AppConstants.orderDir.equals("")) {
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&orderDir=");
                builder.append(AppConstants.orderDir);
                owner.productsUrl = builder.toString();
            }

            if (AppConstants.minPrice != -1) {
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&minPrice=");
                builder.append(AppConstants.minPrice);
                owner.productsUrl = builder.toString();
            }

            if (AppConstants.maxPrice != -1) {
                builder = new StringBuilder();
                builder.append(owner.productsUrl);
                builder.append("&maxPrice=");
                builder.append(AppConstants.maxPrice);
                owner.productsUrl = builder.toString();
            }

            // Each filter becomes its own filters[key][]=value pair, so repeated keys build an
            // array. For example, entries (brand, 12) and (brand, 15) append
            // &filters[brand][]=12&filters[brand][]=15.
            if (!AppConstants.filters.isEmpty()) {
                int size = AppConstants.filters.size();

                for (int index = 0; index < size; ++index) {
                    builder = new StringBuilder();
                    currentUrl = owner.productsUrl;
                    ArrayList filters = AppConstants.filters;
                    builder.append(currentUrl);
                    builder.append("&filters[");
                    builder.append(((FilterEntry) filters.get(index)).key);
                    builder.append("][]=");
                    builder.append(((FilterEntry) filters.get(index)).value);
                    owner.productsUrl = builder.toString();
                }
            }

            // queue must be set before this runs; a null queue throws an uninitialized-property
            // exception.
            RequestQueue queue = owner.queue;
            if (queue != null) {
                queue.add(owner.createProductsRequest(owner.productsUrl));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
        }

    }
}
