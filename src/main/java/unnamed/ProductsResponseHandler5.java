/*
 * Handles the Volley results for MainPageFragment's product requests, with mode choosing the
 * behaviour. In mode 0 it parses a JSON array into host.pendingProducts and shows those items in a
 * horizontal slider through a new SectionAdapter. In any other mode it appends products from a
 * paged array to host.productList and copies the pagination counts from the array's last element
 * into the host. Both modes first hand the body to AppUtilsKt.checkResponse and parse nothing when
 * that returns true. Network and parse failures are logged under "AppError" and send the host back
 * through returnToCatalog.
 */
package unnamed;
import app.model.Product;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces, so a single instance can serve as a request's
 * success listener and its error listener.
 */
public final class ProductsResponseHandler5 implements Response.ErrorListener, Response.Listener {
    /**
     * In onResponse, 0 selects the slider parse and any other value selects the paged parse. In
     * onErrorResponse, the split is 1 versus every other value.
     */
    public final int mode;
    public final MainPageFragment host;

    public ProductsResponseHandler5(MainPageFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Mode 1 only logs and calls returnToCatalog. Every other mode, including 0, also sets
     * host.loading to false first.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        MainPageFragment host = this.host;
        switch (this.mode) {
            case 1: {
                String tag = MainPageFragment.TAG;
                Log.i("AppError", error.toString());
                host.returnToCatalog();
                return;
            }
            default: {
                String tag = MainPageFragment.TAG;
                Log.i("AppError", error.toString());
                host.loading = false;
                host.returnToCatalog();
                return;
            }
        }
    }

    /**
     * The String cast in each branch sits outside its try block. A non-String response therefore
     * throws out of this method instead of reaching returnToCatalog.
     */
    @Override
    public void onResponse(Object response) {
        // Stays null unless the host's current activity is a MainActivity; hideLoading is called
        // only in that case.
        MainActivity activity = null;
        MainPageFragment host = this.host;
        switch (this.mode) {

            case 0: {
                String body = (String) response;
                String tag = MainPageFragment.TAG;
                try {
                    FragmentActivity hostActivity = host.getActivity();
                    ArrayList pendingProducts = host.pendingProducts;
                    // A true result means checkResponse has dealt with the body itself, so the
                    // products and views are left unchanged. The same 16 (0x10) is passed in the
                    // paged branch.
                    boolean handled = AppUtilsKt.checkResponse(hostActivity, body, 1, host.isAdded(), 0x10);
                    if (!handled) {
                        // The list is cleared first, so a new response replaces the old slider
                        // items. If parsing fails partway through, the list keeps whatever was
                        // added before the failure.
                        pendingProducts.clear();
                        JSONArray array = new JSONArray(body);
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String id = jsonObject.optString("id");
                            String imagePath = AppUtilsKt.optStringOrNull(jsonObject, "imagePath");
                            String name = AppUtilsKt.optStringOrNull(jsonObject, "name");
                            String firm = AppUtilsKt.optStringOrNull(jsonObject, "firm");
                            // A missing price falls back to 0.0. The primitive from optDouble is
                            // boxed into a Double for the Product constructor.
                            Double price = jsonObject.optDouble("price", 0.0);
                            String label = AppUtilsKt.optStringOrNull(jsonObject, "label");
                            String labelColor = AppUtilsKt.optStringOrNull(jsonObject, "labelColor");
                            String labelKit = AppUtilsKt.optStringOrNull(jsonObject, "labelKit");
                            String labelKitColor = AppUtilsKt.optStringOrNull(jsonObject, "labelKitColor");
                            Product product = new Product(
                                    id,
                                    imagePath,
                                    name,
                                    firm,
                                    price,
                                    label,
                                    labelColor,
                                    labelKit,
                                    labelKitColor
                            );
                            product.labelGift = AppUtilsKt.optStringOrNull(jsonObject, "labelGift");
                            product.messageGift = AppUtilsKt.optStringOrNull(jsonObject, "messageGift");
                            product.giftPriceString = AppUtilsKt.optStringOrNull(jsonObject, "giftPriceString");
                            AppUtilsKt.optStringOrNull(jsonObject, "cardTitle");
                            product.salePrice = jsonObject.optDouble("salePrice", 0.0);
                            // These flags arrive as integers, and only the value 1 counts as true.
                            // A 0, a 2 or a missing key all give false.
                            product.isRare = jsonObject.optInt("isRare") == 1;
                            product.recepture = jsonObject.optInt("recepture") == 1;
                            product.lenses = jsonObject.optBoolean("lenses");
                            product.favorite = jsonObject.optInt("favorite") == 1;
                            product.avgRating = jsonObject.optInt("avgRating", 0);
                            String saleTitle = jsonObject.optString("saleTitle", "");
                            product.saleTitle = saleTitle;
                            product.saleNumber = AppUtilsKt.optIntOrNull(jsonObject, "saleNumber");
                            product.adLabelHint = AppUtilsKt.optStringOrNull(jsonObject, "adLabelHint");
                            product.segmentSale = jsonObject.optBoolean("segmentSale");
                            pendingProducts.add(product);
                        }
                        // A new SectionAdapter replaces host.mainSliderAdapter on each handled
                        // response. It is given the same pendingProducts list object that was just
                        // filled.
                        DelegatingHandler handler = new DelegatingHandler(host);
                        Context ctx = host.requireContext();
                        FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
                        host.mainSliderAdapter = new SectionAdapter(pendingProducts, handler, ctx, fragmentManager);
                        BannerViewBinding binding = host.binding;
                        RecyclerView sliderRecycler = (RecyclerView) binding.sliderRecycler;
                        host.requireContext();
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is
                        // false, so the slider scrolls sideways starting from the first item.
                        sliderRecycler.setLayoutManager(new LinearLayoutManager(
                                host.requireContext(), 0, false));
                        BannerViewBinding binding1 = host.binding;
                        RecyclerView recyclerView = (RecyclerView) binding1.sliderRecycler;
                        SectionAdapter mainSliderAdapter = host.mainSliderAdapter;
                        recyclerView.setAdapter(mainSliderAdapter);
                        BannerViewBinding binding2 = host.binding;
                        ((RecyclerView) binding2.sliderRecycler).setVisibility(0);
                        BannerViewBinding binding3 = host.binding;
                        ((NestedScrollView) binding3.scrollView).setVisibility(0);
                        FragmentActivity current = host.getActivity();
                        if (current instanceof MainActivity) {
                            activity = (MainActivity) current;
                        }
                        if (activity != null) {
                            activity.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON, or a detached fragment making getActivity() null or
                    // requireContext() throw, lands here. This branch does not reset host.loading.
                    Log.i("AppError", e.toString());
                    host.returnToCatalog();
                }
                return;
            }
            default: {
                String body = (String) response;
                String tag = MainPageFragment.TAG;
                try {
                    FragmentActivity hostActivity = host.getActivity();
                    boolean handled = AppUtilsKt.checkResponse(hostActivity, body, 1, host.isAdded(), 16);
                    if (!handled) {
                        JSONArray array = new JSONArray(body);
                        // An empty array leaves the product list, the adapter and the pagination
                        // values untouched. It only hides the loader and clears the loading flag.
                        if (array.length() == 0) {
                            FragmentActivity current = host.getActivity();
                            if (current instanceof MainActivity) {
                                activity = (MainActivity) current;
                            }
                            if (activity != null) {
                                activity.hideLoading();
                            }
                            host.loading = false;
                        } else {
                            // The last element holds the pagination data
                            int count = array.length() - 1;
                            // The loop stops before the last element. For a 21-element array,
                            // indices 0 to 19 become products and index 20 is read later as
                            // pagination data.
                            for (int i = 0; i < count; ++i) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Here a missing id falls back to "0", and name passes through
                                // capitalizeFirst. This branch uses a different Product
                                // constructor and sets the label fields afterwards.
                                String id = jsonObject.optString("id", "0");
                                String name = AppUtilsKt.capitalizeFirst(jsonObject.optString("name", ""));
                                String firm = AppUtilsKt.optStringOrNull(jsonObject, "firm");
                                Double price = jsonObject.optDouble("price", 0.0);
                                String imagePath = AppUtilsKt.optStringOrNull(jsonObject, "imagePath");
                                String rlsImagePath = AppUtilsKt.optStringOrNull(jsonObject, "rlsImagePath");
                                boolean isRare = jsonObject.optInt("isRare") == 1;
                                Integer saleNumber = AppUtilsKt.optIntOrNull(jsonObject, "saleNumber");
                                String saleTitle = jsonObject.optString("saleTitle", "");
                                Product product = new Product(id, name, firm, price, imagePath, rlsImagePath, isRare, saleNumber, saleTitle);
                                product.recepture = jsonObject.optInt("recepture") == 1;
                                AppUtilsKt.optStringOrNull(jsonObject, "cardTitle");
                                product.thumbnailCard = AppUtilsKt.optStringOrNull(jsonObject, "thumbnailCard");
                                product.salePrice = jsonObject.optDouble("salePrice", 0.0);
                                product.label = AppUtilsKt.optStringOrNull(jsonObject, "label");
                                product.labelColor = AppUtilsKt.optStringOrNull(jsonObject, "labelColor");
                                product.labelKit = AppUtilsKt.optStringOrNull(jsonObject, "labelKit");
                                product.labelKitColor = AppUtilsKt.optStringOrNull(jsonObject, "labelKitColor");
                                product.labelGift = AppUtilsKt.optStringOrNull(jsonObject, "labelGift");
                                product.messageGift = AppUtilsKt.optStringOrNull(jsonObject, "messageGift");
                                product.giftPriceString = AppUtilsKt.optStringOrNull(jsonObject, "giftPriceString");
                                product.lenses = jsonObject.optBoolean("lenses");
                                product.limitCount = AppUtilsKt.optStringOrNull(jsonObject, "limitCount");
                                product.adLabelHint = AppUtilsKt.optStringOrNull(jsonObject, "adLabelHint");
                                Integer favorite = AppUtilsKt.optIntOrNull(jsonObject, "favorite");
                                // optIntOrNull gives null for a missing key, and the null check
                                // keeps that from being unboxed. A missing key, or any value but
                                // 1, means the product is not a favourite.
                                product.favorite = favorite != null && favorite.intValue() == 1;
                                product.avgRating = jsonObject.optInt("avgRating", 0);
                                product.segmentSale = jsonObject.optBoolean("segmentSale");
                                // Products are appended and never cleared here, so
                                // host.productList grows with each page.
                                host.productList.add(product);
                            }
                            // On the first page, showProducts presents the list. Later pages only
                            // notify host.productsAdapter, which must already exist by then.
                            if (host.firstPage) {
                                host.showProducts();
                            } else {
                                RecyclerView.Adapter productsAdapter = host.productsAdapter;
                                productsAdapter.notifyDataSetChanged();
                            }
                            // This check always passes, because the empty case was handled above.
                            // The last element is turned back into text and parsed again as a
                            // JSONObject.
                            if (array.length() >= 1) {
                                String last = array.get(array.length() - 1).toString();
                                JSONObject pagination = new JSONObject(last);
                                int pageCount;
                                // All four pagination keys are read the same way. A numeric value
                                // such as 5 is stored as is. A value whose text does not parse as
                                // an int, such as 5.0 or "abc", is logged and becomes 0. A missing
                                // key also becomes 0.
                                if (pagination.has("X-Pagination-Page-Count")) {
                                    try {
                                        pageCount = Integer.parseInt(pagination.get("X-Pagination-Page-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        pageCount = 0;
                                    }
                                } else {
                                    pageCount = 0;
                                }
                                // Written on every non-empty page, so a missing key overwrites any
                                // earlier count with 0.
                                host.pageCount = pageCount;
                                int totalCount;
                                if (pagination.has("X-Pagination-Total-Count")) {
                                    try {
                                        totalCount = Integer.parseInt(pagination.get("X-Pagination-Total-Count").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        totalCount = 0;
                                    }
                                } else {
                                    totalCount = 0;
                                }
                                host.totalCount = totalCount;
                                int currentPage;
                                if (pagination.has("X-Pagination-Current-Page")) {
                                    try {
                                        currentPage = Integer.parseInt(pagination.get("X-Pagination-Current-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        currentPage = 0;
                                    }
                                } else {
                                    currentPage = 0;
                                }
                                host.currentPage = currentPage;
                                int perPage;
                                if (pagination.has("X-Pagination-Per-Page")) {
                                    try {
                                        perPage = Integer.parseInt(pagination.get("X-Pagination-Per-Page").toString());
                                    } catch (NumberFormatException e) {
                                        Log.i("AppError", e.toString());
                                        perPage = 0;
                                    }
                                } else {
                                    perPage = 0;
                                }
                                host.perPage = perPage;
                            }
                            // The loader is hidden and loading is cleared only after the products
                            // and the pagination values have been stored.
                            FragmentActivity current = host.getActivity();
                            if (current instanceof MainActivity) {
                                activity = (MainActivity) current;
                            }
                            if (activity != null) {
                                activity.hideLoading();
                            }
                            host.loading = false;

                        }
                    }
                } catch (Exception e) {
                    // Unlike mode 0, a failure here also sets loading to false. Products added
                    // before the failure stay in host.productList.
                    Log.i("AppError", e.toString());
                    host.loading = false;
                    host.returnToCatalog();
                }
                return;
            }
        }
    }
}
