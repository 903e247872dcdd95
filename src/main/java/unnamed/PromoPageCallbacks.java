/*
 * Volley response and error callbacks plus a scroll listener for a promo page fragment, with the
 * kind field choosing which branch runs. In onResponse, kind 1 reads a JSON object that fills the
 * page's banner images, toolbar title and category list. Every other kind reads a JSON array
 * string of products followed by a trailing pagination object, and appends those products to the
 * fragment's list. onScrolled requests the next products page when the user reaches the bottom,
 * and the products branch later stores the pagination counters and clears isLoading. A
 * scroll-triggered load and its response therefore share state only through the fragment's fields.
 */
package unnamed;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import app.model.Product;

import app.helpers.AppUtilsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.google.android.material.imageview.ShapeableImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class implements all three callback interfaces, so a single instance's kind decides both its
 * success branch and its error branch.
 */
public final class PromoPageCallbacks implements ScrollListener2, Response.ErrorListener, Response.Listener {
    /**
     * In onResponse, 1 selects the page-details branch and any other value selects the products
     * branch; in onErrorResponse, 2 selects showRequestError and any other value selects refresh.
     */
    public final int kind;
    /**
     * Fragment whose bindings, lists and paging fields every callback reads and writes.
     */
    public final PromocodePromoFragment page;

    public PromoPageCallbacks(PromocodePromoFragment fragment, int kind) {
        this.kind = kind;
        this.page = fragment;
    }

    @Override
    public void onResponse(Object response) {
        switch (kind) {
            case 1:
                // The cast sits outside the try block, so a response that is not a JSONObject
                // throws ClassCastException instead of reaching showRequestError.
                JSONObject object = (JSONObject) response;
                String tag = PromocodePromoFragment.promoId;
                try {
                    // When the shared helper returns true, the method returns at once, so nothing
                    // below runs, including hideLoading.
                    if (AppUtils.handleApiResponseDefaults(page.requireActivity(), object, 0, page.isAdded(), 16)) {
                        return;
                    }
                    // optBoolean returns false for a missing status, so an absent flag also shows
                    // the unavailable state; the loader is still hidden further down in either
                    // case.
                    if (!object.optBoolean("status")) {
                        page.showPromoUnavailable();
                    } else {
                        // getClass() dereferences binding, so a null binding throws
                        // NullPointerException, which the catch block turns into showRequestError.
                        page.binding.getClass();
                        ((NestedScrollView) page.binding.scrollView).setVisibility(View.VISIBLE);
                        page.binding.getClass();
                        ((TextView) page.binding.emptyText).setVisibility(View.GONE);
                        // Each field is optional, and a null value skips its view below, leaving
                        // that view in whatever visibility it already had.
                        String image1 = AppUtilsKt.optStringOrNull(object, "image1");
                        String image2 = AppUtilsKt.optStringOrNull(object, "image2");
                        String link = AppUtilsKt.optStringOrNull(object, "bannerLink");
                        String title = AppUtilsKt.optStringOrNull(object, "title");
                        if (image1 != null) {
                            Context context = page.requireContext();
                            com.bumptech.glide.RequestBuilder j = com.bumptech.glide.Glide.with(context).load(image1);
                            page.binding.getClass();
                            j.into((ShapeableImageView) page.binding.image1View);
                            page.binding.getClass();
                            ((ShapeableImageView) page.binding.image1View).setVisibility(View.VISIBLE);
                        }
                        // Only the second image is clickable, and it receives the bannerLink value
                        // as is, even when that value is null.
                        if (image2 != null) {
                            Context context = page.requireContext();
                            com.bumptech.glide.RequestBuilder j = com.bumptech.glide.Glide.with(context).load(image2);
                            page.binding.getClass();
                            j.into((ShapeableImageView) page.binding.image2View);
                            page.binding.getClass();
                            ((ShapeableImageView) page.binding.image2View).setVisibility(View.VISIBLE);
                            page.binding.getClass();
                            ((ShapeableImageView) page.binding.image2View).setOnClickListener(new ActionClickListener(link, 9, page));
                        }
                        // The toolbar is updated only when the host is a MainActivity with a
                        // controller; otherwise only page.title is stored.
                        if (title != null) {
                            MainActivity main = null;
                            FragmentActivity host3 = page.getActivity();
                            if (host3 instanceof MainActivity) {
                                main = (MainActivity) host3;
                            }
                            ToolbarController filterToolbarController = null;
                            if (main != null) {
                                filterToolbarController = main.getToolbarController();
                            }
                            page.title = title;
                            if (filterToolbarController != null) {
                                filterToolbarController.title.setText(title);
                            }
                            if (filterToolbarController != null) {
                                // attach runs after setText, so the controller is bound to the
                                // page with the new title already in place.
                                filterToolbarController.attach(page.getActivity(), page);
                            }
                        }
                        // getJSONArray throws if categories is not an array, and the catch block
                        // then shows the request error.
                        if (object.has("categories")) {
                            java.util.ArrayList categoryList = new java.util.ArrayList();
                            JSONArray categories2 = object.getJSONArray("categories");
                            // An empty array skips setupCategories and leaves the header and list
                            // in their previous state.
                            if (categories2.length() != 0) {
                                page.binding.getClass();
                                ((TextView) page.binding.categoriesTitle).setVisibility(View.VISIBLE);
                                page.binding.getClass();
                                ((RecyclerView) page.binding.categoriesList).setVisibility(View.VISIBLE);
                                int length = categories2.length();
                                for (int i = 0; i < length; ++i) {
                                    JSONObject category = categories2.getJSONObject(i);
                                    java.util.ArrayList subCategoryList = new java.util.ArrayList();
                                    // The parent's type (0 when absent) is also given to each of
                                    // its subcategories.
                                    int type = category.optInt("type", 0);
                                    if (category.has("subcategories")) {
                                        JSONArray subcategories2 = category.getJSONArray("subcategories");
                                        int subLength = subcategories2.length();
                                        for (int j = 0; j < subLength; ++j) {
                                            JSONObject sub = subcategories2.getJSONObject(j);
                                            int subId = sub.optInt("id", 0);
                                            String subTitle = AppUtilsKt.optStringOrNull(sub, "title");
                                            String subImage = AppUtilsKt.optStringOrNull(sub, "image");
                                            java.util.ArrayList subList = new java.util.ArrayList();
                                            // Each subcategory gets an empty child list, so the
                                            // tree built here is exactly two levels deep.
                                            subCategoryList.add(new CategoryData(subId,
                                                    subTitle, subImage, type,
                                                    subList));
                                        }
                                    }
                                    // A missing id becomes 0, so several categories without ids
                                    // would share the same value.
                                    int catId = category.optInt("id", 0);
                                    String catTitle = AppUtilsKt.optStringOrNull(category, "title");
                                    String catImage = AppUtilsKt.optStringOrNull(category, "image");
                                    categoryList.add(new CategoryData(catId,
                                            catTitle, catImage, type, subCategoryList));
                                }
                                page.setupCategories(categoryList);
                            }
                        }
                    }
                    // Runs for both status outcomes, but not after an early return or an
                    // exception.
                    MainActivity main2 = null;
                    FragmentActivity host4 = page.getActivity();
                    if (host4 instanceof MainActivity) {
                        main2 = (MainActivity) host4;
                    }
                    if (main2 != null) {
                        main2.hideLoading();
                    }
                } catch (Exception ex) {
                    // Any failure from JSON parsing or view access ends here and shows the
                    // page-level error.
                    Log.i("StoreError", ex.toString());
                    page.showRequestError();
                }
                return;

            default:
                // Unlike the kind 1 branch, this branch receives the raw body string and parses it
                // itself.
                String body = (String) response;
                String tag2 = PromocodePromoFragment.promoId;
                try {
                    if (AppUtils.handleApiResponseDefaults(page.requireActivity(), body, 1, page.isAdded(), 16)) {
                        return;
                    }
                    // Malformed JSON throws JSONException, which leads to page.refresh() in the
                    // catch block.
                    JSONArray array = new JSONArray(body);
                    // At least one product plus the pagination element is required; for example,
                    // 21 elements give 20 products at indices 0 to 19, with paging data at index
                    // 20. A length of 0 or 1 leaves the list and all paging counters unchanged.
                    if (array.length() > 1) {
                        // The last element holds the pagination info, the others are products
                        int productCount = array.length() - 1;
                        for (int i = 0; i < productCount; ++i) {
                            JSONObject item;
                            String id;
                            String name;
                            String producer;
                            Integer isRare;
                            String saleTitle;
                            item = array.getJSONObject(i);
                            // The id stays a string, with "0" used when the key is absent.
                            id = item.optString("id", "0");
                            name = AppUtilsKt.capitalizeFirst(item.optString("name", ""));
                            producer = AppUtilsKt.optStringOrNull(item, "firm");
                            Double price = item.optDouble("price", 0.0);
                            String imagePath = AppUtilsKt.optStringOrNull(item, "imagePath");
                            String rlsImagePath = AppUtilsKt.optStringOrNull(item, "rlsImagePath");
                            // Only an exact 1 counts as rare; a missing key gives 0, which counts
                            // as false.
                            boolean isRareFlag = item.optInt("isRare") == 1;
                            // saleNumber stays null when absent, so Product can tell "no sale
                            // number" apart from 0.
                            isRare = AppUtilsKt.optIntOrNull(item, "saleNumber");
                            saleTitle = item.optString("saleTitle", "");
                            Product product = new Product(id, name, producer, price, imagePath, rlsImagePath, isRareFlag, isRare, saleTitle);
                            product.recepture = item.optInt("recepture") == 1;
                            AppUtilsKt.optStringOrNull(item, "cardTitle");
                            product.thumbnailCard = AppUtilsKt.optStringOrNull(item, "thumbnailCard");
                            product.salePrice = item.optDouble("salePrice", 0.0);
                            product.label = AppUtilsKt.optStringOrNull(item, "label");
                            product.labelColor = AppUtilsKt.optStringOrNull(item, "labelColor");
                            product.labelKit = AppUtilsKt.optStringOrNull(item, "labelKit");
                            product.labelKitColor = AppUtilsKt.optStringOrNull(item, "labelKitColor");
                            product.labelGift = AppUtilsKt.optStringOrNull(item, "labelGift");
                            product.messageGift = AppUtilsKt.optStringOrNull(item, "messageGift");
                            product.giftPriceString = AppUtilsKt.optStringOrNull(item, "giftPriceString");
                            product.lenses = item.optBoolean("lenses");
                            product.limitCount = AppUtilsKt.optStringOrNull(item, "limitCount");
                            product.adLabelHint = AppUtilsKt.optStringOrNull(item, "adLabelHint");
                            Integer favorite = AppUtilsKt.optIntOrNull(item, "favorite");
                            // A missing favorite value and any value other than 1 both give false.
                            product.favorite = favorite != null && favorite == 1;
                            product.avgRating = item.optInt("avgRating", 0);
                            product.segmentSale = item.optBoolean("segmentSale");
                            // Products are appended, so the list grows across pages rather than
                            // being replaced.
                            page.categoryList.add(product);
                        }
                        // The first page builds the products view; later pages only tell the
                        // existing adapter that its backing list has changed.
                        if (page.firstPage) {
                            page.setupProducts();
                        } else {
                            RecyclerView.Adapter adapter = page.productsAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            } else {
                                // Throws when the adapter was never set up, and the catch block
                                // then calls page.refresh().
                                Intrinsics.throwUninitializedPropertyAccessException("productsAdapter");
                                throw null;
                            }
                        }
                        if (array.length() >= 1) {
                            // The last element is turned back into text and parsed again as an
                            // object, so it must be a JSON object or a JSONException results.
                            String pagInfo = array.get(array.length() - 1).toString();
                            org.json.JSONObject pag = new org.json.JSONObject(pagInfo);
                            if (pag.has("X-Pagination-Page-Count")) {
                                try {
                                    // parseInt works on the value's text; a JSON number 3 gives
                                    // "3" and parses to 3, while 3.0 gives "3.0" and falls into
                                    // the catch, which sets the count to 0.
                                    int pages = Integer.parseInt(pag.get("X-Pagination-Page-Count").toString());
                                    page.pageCount = pages;
                                } catch (NumberFormatException nfe) {
                                    Log.i("StoreError", nfe.toString());
                                    page.pageCount = 0;
                                }
                            } else {
                                // A missing count gives 0, which makes currentPage < pageCount
                                // false in onScrolled and stops any further page loads.
                                page.pageCount = 0;
                            }
                            if (pag.has("X-Pagination-Total-Count")) {
                                try {
                                    int total = Integer.parseInt(pag.get("X-Pagination-Total-Count").toString());
                                    page.totalCount = total;
                                } catch (NumberFormatException nfe) {
                                    Log.i("StoreError", nfe.toString());
                                    page.totalCount = 0;
                                }

                            } else {
                                page.totalCount = 0;
                            }
                            if (pag.has("X-Pagination-Current-Page")) {
                                try {
                                    // This value is the base for the next request, which asks for
                                    // currentPage + 1.
                                    int cur = Integer.parseInt(pag.get("X-Pagination-Current-Page").toString());
                                    page.currentPage = cur;
                                } catch (NumberFormatException nfe) {
                                    Log.i("StoreError", nfe.toString());
                                    page.currentPage = 0;
                                }
                            } else {
                                page.currentPage = 0;
                            }
                            if (pag.has("X-Pagination-Per-Page")) {
                                try {
                                    int perPage = Integer.parseInt(pag.get("X-Pagination-Per-Page").toString());
                                    page.perPage = perPage;
                                } catch (NumberFormatException nfe) {
                                    Log.i("StoreError", nfe.toString());
                                    page.perPage = 0;
                                }
                            } else {
                                page.perPage = 0;
                            }
                        }
                    }
                    MainActivity main = null;
                    FragmentActivity host = page.getActivity();
                    if (host instanceof MainActivity) {
                        main = (MainActivity) host;
                    }
                    if (main != null) {
                        main.hideLoading();
                    }
                    // Cleared only on the success path, which re-enables the next scroll-triggered
                    // load.
                    page.isLoading = false;
                } catch (Exception ex) {
                    Log.i("StoreError", ex.toString());
                    // Any failure while parsing or binding products falls back to the fragment's
                    // refresh.
                    page.refresh();
                }
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            // Kind 2 failures show the page-level error view.
            case 2:
                String tag = PromocodePromoFragment.promoId;
                Log.i("StoreError", error.toString());
                page.showRequestError();
                return;
            default:
                // Every other kind is treated as a products failure and reloads through refresh.
                String tag4 = PromocodePromoFragment.promoId;
                Log.i("StoreError", error.toString());
                page.refresh();
                return;
        }
    }

    @Override
    public void onScrolled(NestedScrollView scrollView, int scrollY, int oldScrollY) {
        String tag = PromocodePromoFragment.promoId;
        // Guards against an empty scroll view, where there is no last child whose height could be
        // measured.
        if (scrollView.getChildAt(scrollView.getChildCount() - 1) != null) {
            // The threshold is the largest scroll offset; for example, content 3000 px tall in a
            // 1200 px view gives 1800, so scrollY 1800 counts as the bottom.
            int threshold = scrollView.getChildAt(scrollView.getChildCount() - 1).getMeasuredHeight() - scrollView.getMeasuredHeight();
            if (scrollY >= threshold) {
                // Only downward movement triggers a load, so events from scrolling back up at the
                // bottom are ignored.
                if (scrollY > oldScrollY) {
                    // For example, currentPage 2 with pageCount 5 allows a load, while currentPage
                    // 5 does not.
                    if (page.currentPage < page.pageCount && !page.isLoading) {
                        // Set before the request is queued, so further scroll events at the bottom
                        // do not queue duplicate pages while this one is in flight.
                        page.isLoading = true;
                        MainActivity main = null;
                        FragmentActivity host2 = page.getActivity();
                        if (host2 instanceof MainActivity) {
                            main = (MainActivity) host2;
                        }
                        if (main != null) {
                            main.showLoading();
                        }
                        String tag2 = PromocodePromoFragment.promoId;
                        Integer titleId = AppConstants.sortTitleId;
                        // Requests the page after the last one whose pagination was stored by the
                        // products branch.
                        int nextPage = page.currentPage + 1;
                        String tokenId = AppUtilsKt.getTokenId(page.requireActivity());
                        page.productsUrl = "https://api.shop.example/v2/promo-page/products?id=" + tag2 + "&location=" + titleId + "&page=" + nextPage + "&token=" + tokenId + "&groupGift=1";
                        // The street identifier from preferences is added only when a delivery
                        // address is set.
                        if (AppUtilsKt.hasDeliveryAddress(page.requireContext())) {
                            page.productsUrl = page.productsUrl + "&kladrId=" + PrefsHelper.getPreferences(page.requireContext()).getString("street_kladr_id", null);
                        }
                        // The drugstore identifier is added only when a drugstore is selected;
                        // both extras follow the base query in this order.
                        if (AppUtilsKt.hasDrugstoreSelected(page.requireContext())) {
                            page.productsUrl = page.productsUrl + "&drugstoreId=" + PrefsHelper.getPreferences(page.requireContext()).getString("drugstore_id", null);
                        }
                        RequestQueue queue = page.requestQueue;
                        if (queue != null) {
                            // The request is built from the stored URL, and this same instance's
                            // products branch handles the result only if createProductsRequest
                            // registers it.
                            queue.add(page.createProductsRequest(page.productsUrl));
                        } else {
                            // A missing queue throws here after isLoading has already been set and
                            // the loader has been shown.
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
