/*
 * Parses the app's API responses for a MainFragment and puts the results straight into that
 * fragment's lists, adapters, binding views and flags. One instance serves several call sites, and
 * the int type given at construction picks the branch that runs. In onResponse, type 1 appends a
 * page of best-offer products, type 4 rebuilds the banner slider, type 6 handles a bonus-card
 * status check and then queues the slider request, and any other type may open a FortuneDialog.
 * onErrorResponse hides the loading indicator for every type and logs, and only its default branch
 * queues the slider request. onActivityResult also only hides the loading indicator.
 */
package unnamed;
import ru.rustore.sdk.review.RuStoreReviewManagerFactory;
import ru.rustore.sdk.review.model.ReviewInfo;
import app.model.Product;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.obnerix.android.classes.PromocodeListItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three callback interfaces, so the same object can be passed as a Volley success
 * listener, a Volley error listener or an activity result callback; which branch runs depends only
 * on type, not on which interface calls it.
 */
public final class BannerLoader implements Response.Listener, Response.ErrorListener, ActivityResultCallback {
    /**
     * Branch selector. onResponse handles 1, 4 and 6 explicitly and sends every other value to its
     * fortune branch; onErrorResponse handles 0, 2, 3 and 5 explicitly and sends every other value
     * to its slider-retry branch.
     */
    public final int type;
    /**
     * The owner whose fields every branch reads and writes; requireActivity and requireContext on
     * it throw when it is detached, which the try blocks below catch and log.
     */
    public final MainFragment fragment;

    public BannerLoader(MainFragment mainFragment, int i) {
        this.type = i;
        this.fragment = mainFragment;
    }

    /**
     * Replaces fragment.bestOfferItems with one leading placeholder followed by one BannerItem per
     * parsable JSON entry, then binds a fresh adapter to the horizontal bannerList.
     */
    private final void loadBanners(Object response) {
        MainFragment fragment = this.fragment;
        ArrayList bestOfferItems = fragment.bestOfferItems;
        String body = (String) response;

        try {
            // When the default handler reports that it dealt with the body, this returns before
            // the list is cleared, so the banners already shown stay, and the hideLoading calls
            // further down are skipped.
            if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)) {
                return;
            }

            // Cleared on every successful response, so banners are replaced, not appended, when
            // the slider reloads.
            bestOfferItems.clear();
            JSONArray array = new JSONArray(body);
            // These five empty maps belong only to the placeholder item; each real entry gets its
            // own maps below.
            LinkedHashMap catMap = new LinkedHashMap<>();
            LinkedHashMap subCatMap = new LinkedHashMap<>();
            LinkedHashMap pageMap = new LinkedHashMap<>();
            LinkedHashMap sectionMap = new LinkedHashMap<>();
            LinkedHashMap productMap = new LinkedHashMap<>();
            // Leading placeholder item without banner data
            bestOfferItems.add(new BannerItem(null, null, null, null, null, null, null, pageMap, sectionMap, catMap, subCatMap, productMap, null, false, false,
                    null, null, null, null, null));

            // Each entry is parsed inside its own try, so a malformed entry is logged and skipped
            // while the others still appear.
            for (int index = 0; index < array.length(); index++) {
                try {
                    // New maps for each entry, so no two banner items share a map instance.
                    LinkedHashMap pages = new LinkedHashMap<>();
                    LinkedHashMap sections = new LinkedHashMap<>();
                    LinkedHashMap categories = new LinkedHashMap<>();
                    LinkedHashMap subcategories = new LinkedHashMap<>();
                    LinkedHashMap products = new LinkedHashMap<>();
                    // getJSONObject throws when the element is not an object, and the inner catch
                    // then drops only this entry.
                    JSONObject entry = array.getJSONObject(index);
                    String target = AppUtilsKt.optStringOrNull(entry, "target");
                    JSONObject bannerJson = entry.optJSONObject("banner");

                    String url = null;
                    String promoPageId = null;
                    PrizeBanner banner = null;
                    Integer newsId = null;
                    PromocodeListItem promocode = null;
                    boolean redirectProducts = false;
                    boolean redirectDiscountKits = false;

                    // The target "merch" takes precedence. Otherwise only the first key that
                    // matches in this else-if chain is read, so an entry with both "pages" and
                    // "url" fills only the pages map and leaves url null.
                    if (Intrinsics.areEqual(target, "merch")) {
                        url = AppUtilsKt.optStringOrNull(entry, "url");
                    } else if (entry.has("pages")) {
                        JSONArray pagesArray = entry.getJSONArray("pages");
                        int length = pagesArray.length();

                        // The map uses fixed keys, so with several page objects a later one
                        // overwrites an earlier one key by key. For example, titles "A" then "B"
                        // leave "B", but if the second page has no title, "A" stays.
                        for (int i = 0; i < length; i++) {
                            JSONObject page = pagesArray.getJSONObject(i);
                            if (page.has("sliderId")) {
                                pages.put("sliderId", page.get("sliderId").toString());
                            }

                            if (page.has("title")) {
                                pages.put("title", page.get("title").toString());
                            }

                            if (page.has("content")) {
                                pages.put("content", page.get("content").toString());
                            }
                        }
                    } else if (entry.has("sections")) {
                        JSONArray sectionsArray = entry.getJSONArray("sections");
                        int length = sectionsArray.length();

                        // Same rule as for pages: for each key, the last section that has that key
                        // wins.
                        for (int i = 0; i < length; i++) {
                            JSONObject section = sectionsArray.getJSONObject(i);
                            if (section.has("id")) {
                                sections.put("id", section.get("id").toString());
                            }

                            if (section.has("name")) {
                                // Names go through cleanText, while ids, levels and showProducts
                                // flags are stored as their raw toString form.
                                sections.put("name", AppUtilsKt.cleanText(section.get("name").toString()));
                            }

                            if (section.has("categoryLvl")) {
                                sections.put("categoryLvl", section.get("categoryLvl").toString());
                            }

                            if (section.has("showProducts")) {
                                sections.put("showProducts", section.get("showProducts").toString());
                            }
                        }
                    } else if (entry.has("categories")) {
                        JSONArray categoriesArray = entry.getJSONArray("categories");
                        int length = categoriesArray.length();

                        // Categories follow the same last-one-wins rule and cleanText treatment as
                        // sections.
                        for (int i = 0; i < length; i++) {
                            JSONObject category = categoriesArray.getJSONObject(i);
                            if (category.has("id")) {
                                categories.put("id", category.get("id").toString());
                            }

                            if (category.has("name")) {
                                categories.put("name", AppUtilsKt.cleanText(category.get("name").toString()));
                            }

                            if (category.has("categoryLvl")) {
                                categories.put("categoryLvl", category.get("categoryLvl").toString());
                            }

                            if (category.has("showProducts")) {
                                categories.put("showProducts", category.get("showProducts").toString());
                            }
                        }
                    } else if (entry.has("subcategories")) {
                        JSONArray subcategoriesArray = entry.getJSONArray("subcategories");
                        int length = subcategoriesArray.length();

                        // Subcategories use the same four keys and the same overwrite rule as
                        // categories.
                        for (int i = 0; i < length; i++) {
                            JSONObject subcategory = subcategoriesArray.getJSONObject(i);
                            if (subcategory.has("id")) {
                                subcategories.put("id", subcategory.get("id").toString());
                            }

                            if (subcategory.has("name")) {
                                subcategories.put("name", AppUtilsKt.cleanText(subcategory.get("name").toString()));
                            }

                            if (subcategory.has("categoryLvl")) {
                                subcategories.put("categoryLvl", subcategory.get("categoryLvl").toString());
                            }

                            if (subcategory.has("showProducts")) {
                                subcategories.put("showProducts", subcategory.get("showProducts").toString());
                            }
                        }
                    } else if (entry.has("products")) {
                        JSONArray productsArray = entry.getJSONArray("products");
                        // Only a single-product array fills the map. With zero products, or two or
                        // more, the products map stays empty and no later branch is tried.
                        if (productsArray.length() == 1) {
                            JSONObject product = productsArray.getJSONObject(0);
                            if (product.has("id")) {
                                products.put("id", product.get("id").toString());
                            }
                        }
                    } else if (entry.has("redirectProducts") && entry.getBoolean("redirectProducts")) {
                        redirectProducts = entry.getBoolean("redirectProducts");
                    } else if (entry.has("redirectDiscountKits") && entry.getBoolean("redirectDiscountKits")) {
                        redirectDiscountKits = entry.getBoolean("redirectDiscountKits");
                    } else if (entry.has("url")) {
                        // getString throws when url is JSON null, which drops this entry through
                        // the inner catch.
                        url = entry.getString("url");
                    } else if (entry.has("promoPageId")) {
                        promoPageId = AppUtilsKt.optStringOrNull(entry, "promoPageId");
                    } else if (entry.has("banner")) {
                        // bannerJson was read with optJSONObject, so a "banner" key holding
                        // anything other than an object leaves banner null.
                        banner = bannerJson != null ? AppUtils.parseBannerItem(bannerJson) : null;
                    } else if (entry.has("newsId")) {
                        newsId = AppUtilsKt.optIntOrNull(entry, "newsId");
                    } else if (entry.has("promocode")) {
                        JSONObject promoCodeJson = entry.optJSONObject("promocode");
                        if (promoCodeJson != null) {
                            // Gson fills PromocodeListItem by matching JSON field names; a
                            // non-object "promocode" value leaves promocode null.
                            promocode = new Gson().fromJson(promoCodeJson.toString(),
                                    PromocodeListItem.class);
                        }
                    }

                    // These six fields are required: getInt and getString throw when one is
                    // missing, and the inner catch then discards the whole entry, even if its
                    // target fields parsed.
                    Integer id = entry.getInt("id");
                    String title = entry.getString("title");
                    String excerpt = entry.getString("excerpt");
                    String backgroundColor = entry.getString("backgroundColor");
                    String image = entry.getString("imagePath");
                    String previewImage = entry.getString("imageFull");
                    // isNull is true both when the key is absent and when it holds JSON null, so
                    // erid is null in either case.
                    String erid = !entry.isNull("erid") ? entry.getString("erid") : null;

                    BannerItem bannerItem = new BannerItem(id, title, excerpt, backgroundColor, image, previewImage, erid, pages, sections,
                            categories, subcategories, products, url, redirectProducts, redirectDiscountKits, promoPageId, banner, newsId,
                            promocode, target);
                    // index keeps the entry's JSON position, not its list position. Because of the
                    // placeholder, entry 0 sits at list position 1, and a skipped entry leaves a
                    // gap in the indexes.
                    bannerItem.index = index;
                    bestOfferItems.add(bannerItem);
                } catch (Exception x) {
                    Log.i("AppError", x.toString());
                }
            }

            if (!bestOfferItems.isEmpty()) {
                ObjectWrapper observer = new ObjectWrapper(fragment);
                TemplateAdapter bannersAdapter = new TemplateAdapter(bestOfferItems, observer);
                RecyclerView bannerList = fragment.binding.bannerList;
                fragment.requireContext();
                // A new horizontal layout manager is set on every response.
                bannerList.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                RecyclerView decoratedList = fragment.binding.bannerList;
                int bigMargin = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin);
                int smallMargin = fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin);
                // Decorations stack when added again, so the count check keeps repeated banner
                // reloads from compounding the spacing.
                if (decoratedList.getItemDecorationCount() == 0) {
                    decoratedList.addItemDecoration(new SpacingDecoration(bigMargin, smallMargin, 0));
                }
                // A new adapter is bound on each load instead of notifying the old one.
                fragment.binding.bannerList.setAdapter(bannersAdapter);
                fragment.binding.bannerList.setVisibility(0);
            }

            // The loading indicator is hidden only when the host is a MainActivity; any other host
            // is left unchanged.
            MainActivity activity = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
            if (activity != null) {
                activity.hideLoading();
            }
        } catch (Exception e) {
            // Reached when the body is not a JSON array, or when the fragment is detached while
            // views are bound; the list may then be cleared or only partly filled.
            MainActivity activity = fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
            if (activity != null) {
                activity.hideLoading();
            }

            Log.i("AppError1", e.toString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError pb) {
        MainFragment fragment = this.fragment;
        // Every branch hides the loading indicator when the host is a MainActivity. Types 0, 2 and
        // 5 also reset needsRefresh, type 3 only logs, and any other type also moves on to the
        // slider request.
        switch (type) {
            case 0: {
                MainActivity activity =
                        fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                // Reset so that the failed load does not leave the fragment marked as needing a
                // refresh.
                fragment.needsRefresh = false;
                Log.i("AppError4", pb.toString());
                return;
            }
            case 2: {
                MainActivity activity =
                        fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                fragment.needsRefresh = false;
                Log.i("AppError14", pb.toString());
                return;
            }
            // Unlike types 0, 2 and 5, this branch leaves needsRefresh as it was.
            case 3: {
                Log.i("AppError22", pb.toString());
                MainActivity activity =
                        fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                return;
            }
            case 5: {
                MainActivity activity =
                        fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                fragment.needsRefresh = false;
                Log.i("AppError2", pb.toString());
                return;
            }
            default: {
                MainActivity activity =
                        fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                if (activity != null) {
                    activity.hideLoading();
                }
                Log.i("AppError20", pb.toString());
                // Set before the retry, just as both paths of onResponse type 6 do, so the flag is
                // set whether or not the request below is queued.
                AppConstants.bonusCardShown = true;
                // The slider request is queued only while the fragment is attached and its binding
                // exists.
                if (fragment.isAdded() && fragment.binding != null) {
                    RequestQueue queue = fragment.requestQueue;
                    // A null queue means the fragment's queue was never set up; the thrown
                    // exception is not caught in this method.
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }

                    // createSliderRequest builds the request whose response comes back through a
                    // type 4 listener into loadBanners.
                    queue.add(fragment.createSliderRequest());
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        MainFragment fragment = this.fragment;
        // Each case returns on its own, and no case falls through into the next.
        switch (this.type) {
            // Type 1 handles one page of best-offer products, where the last array element holds
            // pagination data, not a product.
            case 1: {
                String body = (String) response;
                try {
                    // The cache is never cleared here, so each page's products are appended after
                    // those already loaded.
                    ArrayList bestOfferCache = fragment.bestOfferCache;
                    if (AppUtils.handleApiResponseDefaults(fragment.requireActivity(), body, 1, fragment.isAdded(), 16)) {
                        return;
                    }

                    JSONArray array = new JSONArray(body);
                    // The last element holds the pagination info
                    int productCount = array.length() - 1;
                    // For an array of length 21, products 0 to 19 are parsed and element 20 is
                    // left for pagination; an empty array gives -1 and the loop does not run.
                    for (int index = 0; index < productCount; index++) {
                        JSONObject entry = array.getJSONObject(index);
                        // Missing fields get defaults: id "0", name "", price 0.0, and isRare is
                        // true only when it equals 1.
                        Product product = new Product(Objects.requireNonNull(entry.optString("id", "0")),
                                AppUtilsKt.cleanText(entry.optString("name", "")), AppUtilsKt.optStringOrNull(entry, "firm"),
                                entry.optDouble("price", 0.0), AppUtilsKt.optStringOrNull(entry, "imagePath"),
                                AppUtilsKt.optStringOrNull(entry, "rlsImagePath"), entry.optInt("isRare") == 1,
                                AppUtilsKt.optIntOrNull(entry, "saleNumber"), entry.optString("saleTitle", ""));
                        product.recepture = entry.optInt("recepture") == 1;
                        AppUtilsKt.optStringOrNull(entry, "cardTitle");
                        product.thumbnailCard = AppUtilsKt.optStringOrNull(entry, "thumbnailCard");
                        product.salePrice = entry.optDouble("salePrice", 0.0);
                        product.label = AppUtilsKt.optStringOrNull(entry, "label");
                        product.labelColor = AppUtilsKt.optStringOrNull(entry, "labelColor");
                        product.labelKit = AppUtilsKt.optStringOrNull(entry, "labelKit");
                        product.labelKitColor = AppUtilsKt.optStringOrNull(entry, "labelKitColor");
                        product.labelGift = AppUtilsKt.optStringOrNull(entry, "labelGift");
                        product.messageGift = AppUtilsKt.optStringOrNull(entry, "messageGift");
                        product.giftPriceString = AppUtilsKt.optStringOrNull(entry, "giftPriceString");
                        product.lenses = entry.optBoolean("lenses");
                        product.limitCount = AppUtilsKt.optStringOrNull(entry, "limitCount");
                        product.adLabelHint = AppUtilsKt.optStringOrNull(entry, "adLabelHint");
                        Integer favorite = AppUtilsKt.optIntOrNull(entry, "favorite");
                        // favorite is true only for exactly 1; a missing, null or other value
                        // gives false.
                        product.favorite = favorite != null && favorite.intValue() == 1;
                        product.avgRating = entry.optInt("avgRating", 0);
                        product.segmentSale = entry.optBoolean("segmentSale");
                        bestOfferCache.add(product);
                    }

                    // The first load creates the adapter, layout manager binding and decoration;
                    // every later page only calls notifyDataSetChanged on the adapter built then.
                    if (fragment.isFirstLoad) {
                        // The title and list are made visible only when there is at least one
                        // product besides the pagination element.
                        if (array.length() > 1) {
                            fragment.binding.bestOfferTitle.setText("\u041b\u0443\u0447\u0448\u0438\u0435 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f");
                            fragment.binding.bestOfferTitle.setVisibility(0);
                            fragment.binding.bestOfferList.setVisibility(0);
                        }

                        fragment.bestOfferAdapter = new ProductListAdapter(bestOfferCache, new ResourceHub(fragment), fragment.requireActivity(), fragment.requireContext(), fragment.getParentFragmentManager(), fragment.requireActivity().getSupportFragmentManager(), 0);
                        RecyclerView bestOfferList = fragment.binding.bestOfferList;
                        LinearLayoutManager layoutManager = fragment.bestOfferLayoutManager;
                        if (layoutManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
                            throw null;
                        }

                        bestOfferList.setLayoutManager(layoutManager);
                        // This decoration is added only on the first load, since isFirstLoad is
                        // cleared right after.
                        fragment.binding.bestOfferList
                                .addItemDecoration(new SpacingDecoration(fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                                        fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
                        RecyclerView adapterList = fragment.binding.bestOfferList;
                        ProductListAdapter bestOfferAdapter = fragment.bestOfferAdapter;
                        if (bestOfferAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                            throw null;
                        }
                        adapterList.setAdapter(bestOfferAdapter);
                        // Cleared so that later pages take the notify-only branch.
                        fragment.isFirstLoad = false;
                    } else {
                        ProductListAdapter bestOfferAdapter = fragment.bestOfferAdapter;
                        if (bestOfferAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bestOfferAdapter");
                            throw null;
                        }
                        bestOfferAdapter.notifyDataSetChanged();
                    }

                    // The last element is read again through toString as a JSONObject; if it is
                    // not an object, the exception lands in the catch below, after the products
                    // were already appended.
                    if (array.length() >= 1) {
                        JSONObject pageInfo = new JSONObject(array.get(array.length() - 1).toString());
                        int pageCount;
                        // A missing or non-numeric page count gives 0. For example,
                        // "X-Pagination-Page-Count": "5" stores 5 in pageIndex.
                        if (pageInfo.has("X-Pagination-Page-Count")) {
                            try {
                                pageCount = Integer.parseInt(pageInfo.get("X-Pagination-Page-Count").toString());
                            } catch (NumberFormatException ex) {
                                pageCount = 0;
                            }
                        } else {
                            pageCount = 0;
                        }
                        fragment.pageIndex = pageCount;

                        if (pageInfo.has("X-Pagination-Total-Count")) {
                            try {
                                Integer.parseInt(pageInfo.get("X-Pagination-Total-Count").toString());
                            } catch (NumberFormatException ex) {
                                // value is not used
                            }
                        }

                        int currentPage;
                        // The current page falls back to 0 in the same way and is stored in
                        // groupId.
                        if (pageInfo.has("X-Pagination-Current-Page")) {
                            try {
                                currentPage = Integer.parseInt(pageInfo.get("X-Pagination-Current-Page").toString());
                            } catch (NumberFormatException ex) {
                                currentPage = 0;
                            }
                        } else {
                            currentPage = 0;
                        }
                        fragment.groupId = currentPage;

                        if (pageInfo.has("X-Pagination-Per-Page")) {
                            try {
                                Integer.parseInt(pageInfo.get("X-Pagination-Per-Page").toString());
                            } catch (NumberFormatException ex) {
                                // value is not used
                            }
                        }
                    }

                    MainActivity activity =
                            fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    // needsRefresh is reset on both success and failure of this branch.
                    fragment.needsRefresh = false;
                } catch (Exception e) {
                    MainActivity activity =
                            fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    fragment.needsRefresh = false;
                    Log.i("AppError13", e.toString());
                }
                return;
            }
            // Type 4 is the slider response that the slider request produces; all of its parsing
            // is in loadBanners.
            case 4:
                loadBanners(response);
                return;
            // Type 6 runs the bonus-card check; whatever the status, it marks the card as shown
            // and then loads the slider.
            case 6: {
                JSONObject json = (JSONObject) response;
                try {
                    if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), json, 0, fragment.isAdded(), 16) && json.optBoolean("status")) {
                        boolean active = AppConstants.isActive;
                    }

                    // Set even when the default handler has dealt with the response or the status
                    // is false.
                    AppConstants.bonusCardShown = true;

                    MainActivity activity =
                            fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    RequestQueue queue = fragment.requestQueue;
                    if (queue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }

                    queue.add(fragment.createSliderRequest());
                } catch (Exception e) {
                    MainActivity activity =
                            fragment.getActivity() instanceof MainActivity ? (MainActivity) fragment.getActivity() : null;
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    // bonusCardShown is set on this failure path too, so the flag does not depend
                    // on whether the check succeeded.
                    Log.i("AppError19", e.toString());
                    AppConstants.bonusCardShown = true;
                    // Unlike the success path, the retry here runs only when isAdded() is true and
                    // binding is set.
                    if (fragment.isAdded() && fragment.binding != null) {
                        RequestQueue queue = fragment.requestQueue;
                        if (queue == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("queue");
                            throw null;
                        }

                        queue.add(fragment.createSliderRequest());
                    }
                }
                return;
            }
            // Every other type reads a fortune payload and shows a FortuneDialog only when the
            // default handler leaves the response and status is true.
            default: {
                JSONObject json = (JSONObject) response;
                try {
                    if (!AppUtils.handleApiResponseDefaults(fragment.requireActivity(), json, 0, false, 24) && json.optBoolean("status")) {
                        JSONObject fortune = json.optJSONObject("fortune");
                        // With no "fortune" object, nothing is shown and the static fields below
                        // keep their previous values.
                        if (fortune != null) {
                            // These are static fields, written before the dialog is created, and
                            // they stay set until the next fortune response overwrites them.
                            FortuneDialog.fortuneId = fortune.optInt("id", 0);
                            FortuneDialog.modalTitle = AppUtilsKt.optStringOrNull(fortune, "modal_title");
                            FortuneDialog.modalText = AppUtilsKt.optStringOrNull(fortune, "modal_text");
                            FortuneDialog.firstButtonText = AppUtilsKt.optStringOrNull(fortune, "first_button_text");
                            FortuneDialog.secondButtonText = AppUtilsKt.optStringOrNull(fortune, "second_button_text");

                            // The dialog is shown on the activity's fragment manager, not the
                            // parent fragment manager, under the tag "Fortune Banner".
                            new FortuneDialog(fragment).show(fragment.requireActivity().getSupportFragmentManager(), "Fortune Banner");
                        }
                    }
                } catch (Exception e) {
                    // Errors are only logged, and this branch never touches the loading indicator.
                    Log.i("AppError", e.toString());
                }
                return;
            }
        }
    }

    /**
     * Kind 10 gets the review flow that MainFragment.requestReview asked the store for, and
     * launches it.
     */
    public void onSuccess(Object result) {
        // The result is cast to ReviewInfo, so any other object passed in throws
        // ClassCastException.
        RuStoreReviewManagerFactory.create(this.fragment.requireContext()).launchReviewFlow((ReviewInfo) result);
    }

    @Override
    public void onActivityResult(Object result) {
        // The result itself is ignored; the only effect is hiding the loading indicator when the
        // host is a MainActivity.
        MainActivity activity = this.fragment.getActivity() instanceof MainActivity ? (MainActivity) this.fragment.getActivity() : null;
        if (activity != null) {
            activity.hideLoading();
        }
    }
}
