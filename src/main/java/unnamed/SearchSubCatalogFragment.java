/*
 * Shows paged product search results in a list, building the first-page URL in onViewCreated from
 * the static query and the app-wide filter, sort, price and location settings, and sending it
 * through a shared Volley queue. In onStop the loaded products, ids, paging counters and scroll
 * state are copied into static fields, which outlive this instance. A later instance whose
 * onViewCreated builds the same URL sends nothing, and onResume redraws from that copy through
 * showResults. This relies on the fragment lifecycle calling onViewCreated before onResume. Every
 * request carries one tag, which onPause uses to cancel them all, and resetSearch forgets the
 * remembered URL before opening an error screen.
 */
package unnamed;
import app.core.UrlBuilder;
import app.callbacks2.JsonPostRequest;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;

import app.helpers.AppUtilsKt;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps per-view paging state in instance fields and cross-instance search state in static fields,
 * which survive any one fragment.
 */
public final class SearchSubCatalogFragment
        extends BaseFragment {

    /**
     * Raw text to search for. It is percent-encoded into the URL in onViewCreated and added as the
     * keyword of the banner request when not empty.
     */
    public static String searchQuery = "";
    /**
     * Set to searchQuery only when the toolbar sort mode is 1.
     */
    public static String committedQuery = "";
    /**
     * Scroll position of the list, captured in onStop and applied in showResults when
     * restoreScrollPending is set.
     */
    public static Parcelable savedLayoutState = null;
    /**
     * When true, the next showResults jumps to the top and drops any pending scroll restore.
     */
    public static boolean scrollToTopPending = false;
    /**
     * Reset to false on each onViewCreated and set once a restored product is marked rare.
     */
    public static boolean hasRareProduct = false;
    /**
     * Paging counters and layout state saved in onStop. onResume reads them only when the URL
     * matches and then always clears them, so they are used at most once.
     */
    public final static Bundle savedStateBundle = new Bundle();
    /**
     * Copy of the loaded products made in onStop. showResults refills an empty list from it and
     * then clears it.
     */
    public static final ArrayList<Product> pendingItems = new ArrayList<>();
    /**
     * Copy of dfmIds kept alongside pendingItems for the banner request body.
     */
    public static final ArrayList<Integer> pendingDfmIds = new ArrayList<>();
    /**
     * URL remembered by onStop. An equal URL on the next view means the copied results are reused
     * and no search is sent; an empty string forces a new request.
     */
    public static String lastSearchQuery = "";

    /**
     * Set in onCreateView and nulled in onDestroyView, so methods that read it must run between
     * those two calls.
     */
    public FragmentProductListBinding binding;
    /**
     * Shared queue from QueueProvider, taken in onViewCreated; onPause cancels requests through
     * it.
     */
    public RequestQueue requestQueue;
    /**
     * True until showResults first runs; while true, onStop does not remember the URL.
     */
    public boolean firstLoad = true;
    /**
     * Paging counters, reset in onViewCreated and carried across instances through
     * savedStateBundle.
     */
    public int currentPage = 1;
    public int perPage = 20;
    public int totalCount;
    public int pageCount;
    /**
     * True while a search request is outstanding. createSearchRequest sets it; onPause and
     * resetSearch clear it.
     */
    public boolean isLoading = true;
    /**
     * Created in onViewCreated and attached to the list by showResults, so showResults needs
     * onViewCreated to have run first.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Products shown by the adapter, which is built on this same list.
     */
    public final ArrayList<Product> products = new ArrayList<>();
    /**
     * Product ids sent as dfmIds in the banner request body.
     */
    public final ArrayList<Integer> dfmIds = new ArrayList<>();
    public final Bundle bundle = new Bundle();
    /**
     * Rebuilt on every showResults call.
     */
    public ProductListAdapter productsAdapter;

    /**
     * Full first-page search URL built in onViewCreated. It is compared with lastSearchQuery to
     * decide whether to reuse saved results.
     */
    public String requestUrl = "";
    /**
     * Prefix to which the encoded keyword is appended. onViewCreated swaps it for the promo page
     * path in sort mode 2 or the personal discount path in mode 3, and keeps this default
     * otherwise.
     */
    public String baseUrlPath = "search?keyword=";

    /**
     * Set by onResume after a restore, so that showResults reapplies savedLayoutState once.
     */
    public boolean restoreScrollPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container as parent. The root must be a LinearLayoutCompat, or the
        // cast below throws ClassCastException.
        binding = FragmentProductListBinding.inflate(inflater, container);
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the destroyed view's binding, so any later view access through it would fail.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Keep the loaded results so they can be restored when the same search is shown again.
        pendingItems.clear();
        pendingDfmIds.clear();
        // Copies rather than aliases, because products belongs to this instance while pendingItems
        // outlives it.
        for (Product product : products) {
            pendingItems.add(product);
        }
        for (int dfmId : dfmIds) {
            pendingDfmIds.add(dfmId);
        }

        // The list has no layout manager if showResults never ran, and then the saved state stays
        // null.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.recyclerView).getLayoutManager();
        Parcelable state = null;
        if (layoutManager != null) {
            state = layoutManager.onSaveInstanceState();
        }
        savedLayoutState = state;
        // These key names tie onStop to onResume, so both must change together.
        savedStateBundle.putParcelable("SEARCH_RESULT", state);
        savedStateBundle.putInt("SEARCH_RESULT_TOTAL_COUNT", totalCount);
        savedStateBundle.putInt("SEARCH_RESULT_PAGE_COUNT", pageCount);
        savedStateBundle.putInt("SEARCH_RESULT_CURRENT_PAGE", currentPage);
        savedStateBundle.putInt("SEARCH_RESULT_PAGINATION_PER_PAGE", perPage);
        savedStateBundle.putBoolean("SEARCH_RESULT_IS_LOADING", isLoading);
        // The banner count lives in a global, so it is saved with the page state and written back
        // into ProductListAdapter.minVisibleCount on restore.
        savedStateBundle.putInt("SEARCH_RESULT_BANNER_COUNT", AppConstants.bannerCount);

        // Stores the exact URL, so any change in query, filters, sort or location leads to a fresh
        // search next time.
        lastSearchQuery = requestUrl;
        // The first request is cancelled in onPause, so an unfinished first load must be sent again.
        if (firstLoad) {
            lastSearchQuery = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores only when something was saved and the URL from onViewCreated equals the
        // remembered one. Returning to the same search gives equal strings, while changing the
        // price filter adds a different minPrice and fails the check.
        if (!savedStateBundle.isEmpty() && lastSearchQuery.equals(requestUrl)) {
            savedLayoutState = savedStateBundle.getParcelable("SEARCH_RESULT");
            totalCount = savedStateBundle.getInt("SEARCH_RESULT_TOTAL_COUNT");
            pageCount = savedStateBundle.getInt("SEARCH_RESULT_PAGE_COUNT");
            currentPage = savedStateBundle.getInt("SEARCH_RESULT_CURRENT_PAGE");
            perPage = savedStateBundle.getInt("SEARCH_RESULT_PAGINATION_PER_PAGE");
            isLoading = savedStateBundle.getBoolean("SEARCH_RESULT_IS_LOADING");
            AppConstants.bannerCount = savedStateBundle.getInt("SEARCH_RESULT_BANNER_COUNT");
            ProductListAdapter.minVisibleCount = AppConstants.bannerCount;
            // Replaces rather than appends, so ids are not doubled when the view is shown again.
            dfmIds.clear();
            for (int dfmId : pendingDfmIds) {
                dfmIds.add(dfmId);
            }
            // showResults reads this flag to reapply savedLayoutState once; products are refilled
            // from pendingItems there.
            this.restoreScrollPending = true;
            showResults();
        } else {
            // For a different search the copies are stale, so they are dropped before the new
            // results arrive.
            pendingItems.clear();
            pendingDfmIds.clear();
        }
        // Cleared in both branches, so saved state is never applied twice.
        savedStateBundle.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity1;
        if (activity instanceof MainActivity) {
            mainActivity1 = (MainActivity) activity;
        } else {
            mainActivity1 = null;
        }
        if (mainActivity1 != null) {
            // Hides a loading indicator left by a request that is about to be cancelled.
            mainActivity1.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancels both search and banner requests, since both carry this tag.
            requestQueue.cancelAll("SearchSubCatalogFragment");
            // A cancelled page request no longer loads, so paging can go on after a return.
            isLoading = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentProductListBinding binding = this.binding;
        ToolbarController filterToolbarController = null;
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        AppUtils.attachFragmentHandlers(root);
        // Resets paging for the new view; any saved values are applied afterwards in onResume.
        isLoading = true;
        firstLoad = true;
        totalCount = 0;
        pageCount = 0;
        currentPage = 1;
        perPage = 20;
        hasRareProduct = false;
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            filterToolbarController = mainActivity.getFarmBar();
        }
        FragmentActivity hostActivity1 = getActivity();
        MainActivity mainActivity2;
        if (hostActivity1 instanceof MainActivity) {
            mainActivity2 = (MainActivity) hostActivity1;
        } else {
            mainActivity2 = null;
        }
        if (mainActivity2 != null) {
            mainActivity2.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity3;
        if (hostActivity2 instanceof MainActivity) {
            mainActivity3 = (MainActivity) hostActivity2;
        } else {
            mainActivity3 = null;
        }
        ToolbarController toolbar3;
        if (mainActivity3 != null) {
            toolbar3 = mainActivity3.getFarmBar();
        } else {
            toolbar3 = null;
        }
        Integer sortOrder2 = null;
        // Sort mode 3 highlights the Account tab; any other mode highlights the Catalog tab.
        if (toolbar3 != null && toolbar3.sortOrder == 3) {
            FragmentActivity hostActivity3 = getActivity();
            MainActivity mainActivity4;
            if (hostActivity3 instanceof MainActivity) {
                mainActivity4 = (MainActivity) hostActivity3;
            } else {
                mainActivity4 = null;
            }
            if (mainActivity4 != null) {
                mainActivity4.selectTab("Account", isAdded());
            }
        } else {
            FragmentActivity hostActivity4 = getActivity();
            MainActivity mainActivity5;
            if (hostActivity4 instanceof MainActivity) {
                mainActivity5 = (MainActivity) hostActivity4;
            } else {
                mainActivity5 = null;
            }
            if (mainActivity5 != null) {
                mainActivity5.selectTab("Catalog", isAdded());
            }
        }
        if (toolbar3 != null) {
            // The toolbar is reset and its flags set first, because applyViewVisibility applies
            // whatever flags are set at the time of the call.
            toolbar3.resetState();
        }
        if (toolbar3 != null) {
            toolbar3.titleVisible = true;
        }
        if (toolbar3 != null) {
            toolbar3.title.setText("\u041f\u043e\u0438\u0441\u043a");
        }
        if (toolbar3 != null) {
            toolbar3.sortVisible = true;
        }
        if (toolbar3 != null && toolbar3.sortOrder == 3) {
            toolbar3.emptyVisible = true;
        }
        if (toolbar3 != null) {
            // The filter bar is shown only when child fragments are on the back stack.
            if (this.getChildFragmentManager().getBackStackEntryCount() != 0) {
                toolbar3.filterVisible = true;
            } else {
                toolbar3.filterVisible = false;
            }
        }
        if (toolbar3 != null) {
            toolbar3.applyViewVisibility(this.getActivity(), this);
        }
        if (filterToolbarController != null) {
            sortOrder2 = filterToolbarController.sortOrder;
        }
        // sortOrder2 stays null without a host MainActivity, and then the default search path is
        // kept.
        if (sortOrder2 != null && sortOrder2 == 2) {
            // In sort mode 2 the prefix becomes
            // promo-page/search?promo_page_id=<sortKey>&location=<sortTitleId>&keyword=, and the
            // keyword and another location parameter follow below.
            StringBuilder url = new StringBuilder("promo-page/search?promo_page_id=");
            url.append(filterToolbarController.sortKey).append("&location=").append(AppConstants.sortTitleId).append("&keyword=");
            baseUrlPath = url.toString();
        } else {
            if (sortOrder2 != null && sortOrder2 == 3) {
                StringBuilder url = new StringBuilder("personal-discount/search?townId=");
                url.append(AppConstants.sortTitleId).append("&keyword=");
                baseUrlPath = url.toString();
            }
        }
        // Static on the adapter class, so it applies to every ProductListAdapter created after
        // this.
        ProductListAdapter.bannerInterval = 3;
        Context ctx = requireActivity().getApplicationContext();
        requestQueue = QueueProvider.getInstance(ctx).getRequestQueue();
        String encodedQuery;
        try {
            // Java guarantees UTF-8, so the catch only satisfies the checked exception. As an
            // example, cold flu encodes to cold+flu.
            encodedQuery = URLEncoder.encode(searchQuery, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        StringBuilder sb = new StringBuilder("https://api.pharmacy.example/v2/");
        sb.append(baseUrlPath).append(encodedQuery).append("&location=").append(AppConstants.sortTitleId);

        // Every initial search asks for page 1 with isRare=1.
        sb.append("&isRare=").append(1).append("&page=").append(1);
        String tokenId = AppUtilsKt.getTokenId(requireActivity());
        // append returns the same StringBuilder, so urlBuilder and sb are one object and
        // parameters added through either end up in one URL.
        StringBuilder urlBuilder = sb.append("&token=").append(tokenId).append("&groupGift=1");
        // The kladrId and drugstoreId parameters are added only when the user has a delivery
        // address or a chosen drugstore, using the ids stored in preferences.
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            String street = PrefsHelper.getPreferences(this.requireContext()).getString("street_kladr_id", null);
            sb.append("&kladrId=").append(street);
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            String distanceFilter = PrefsHelper.getPreferences(this.requireContext()).getString("drugstore_id", null);
            sb.append("&drugstoreId=").append(distanceFilter);
        }
        if (!AppConstants.distanceFilter.equals("")) {
            String orderField = AppConstants.distanceFilter;
            sb.append("&orderBy=").append(orderField);
        }
        if (!AppConstants.keywordFilter.equals("")) {
            String direction = AppConstants.keywordFilter;
            sb.append("&orderDir=").append(direction);
        }
        // -1 means unset. Otherwise selectedSortIndex is sent as minPrice and selectedFilterIndex
        // as maxPrice.
        if (AppConstants.selectedSortIndex != -1) {
            sb.append("&minPrice=").append(AppConstants.selectedSortIndex);
        }
        if (AppConstants.selectedFilterIndex != -1) {
            sb.append("&maxPrice=").append(AppConstants.selectedFilterIndex);
        }
        if (!AppConstants.selectedItems.isEmpty()) {
            int filtersSize = AppConstants.selectedItems.size();
            // Each selected filter becomes one array-style parameter; key brand with value 7 gives
            // &filters[brand][]=7.
            for (int index = 0; index < filtersSize; index++) {
                String param = "&filters[" + ((Filter) AppConstants.selectedItems.get(index)).key + "][]="
                        + ((Filter) AppConstants.selectedItems.get(index)).value;
                urlBuilder.append(param);
            }
        }
        // Sort mode 1 also requests kits.
        if (filterToolbarController != null && filterToolbarController.sortOrder == 1) {
            urlBuilder.append("&withKits=").append(true);
        }
        requestUrl = urlBuilder.toString();
        // Sends a request only when the URL differs from the one kept by onStop; on a match,
        // onResume restores the copied results instead. Clearing pendingItems here keeps
        // showResults from mixing old results into the new list.
        if (!lastSearchQuery.equals(requestUrl)) {
            products.clear();
            pendingItems.clear();
            dfmIds.clear();
            requestQueue.add(createSearchRequest(requestUrl));
        }
        // Back handling and the filter bar listener are installed only while child fragments are
        // stacked. The callback is bound to the view lifecycle, so it is removed with the view.
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() != 0) {
            if (filterToolbarController != null) {
                filterToolbarController.filterBar.setOnClickListener(new SearchActionListener(this, 0));

            }
            BackNavigationTask callback = new BackNavigationTask(11, this);
            this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), callback);
        }
        Context context = requireContext();
        // Built here but attached in showResults; the scroll listener gets this same instance.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollListener(this, getLinearLayoutManager()));
        FragmentActivity hostActivity5 = getActivity();
        MainActivity mainActivity6;
        if (hostActivity5 instanceof MainActivity) {
            mainActivity6 = (MainActivity) hostActivity5;
        } else {
            mainActivity6 = null;
        }
        ToolbarController sortToolbar = null;
        if (mainActivity6 != null) {
            sortToolbar = mainActivity6.getFarmBar();
        }
        // Sort mode 1 shows the rating and sort controls. The icon is descending only for
        // keywordFilter DESC and ascending for ASC or any other value.
        if (sortToolbar != null && sortToolbar.sortOrder == 1) {
            sortToolbar.ratingVisible = true;
            sortToolbar.sortText.setText(AppConstants.relevanceSortLabel);
            if (AppConstants.keywordFilter.equals("ASC")) {
                sortToolbar.setSortIcon(R.drawable.sort_asc);
            } else {
                if (AppConstants.keywordFilter.equals("DESC")) {
                    sortToolbar.setSortIcon(R.drawable.sort_desc);
                } else {
                    sortToolbar.setSortIcon(R.drawable.sort_asc);
                }
            }
            app.cart.dialog.ProductSortFragment.sortOrder = "search";
            sortToolbar.priceRangeRow.setOnClickListener(new SearchActionListener(this, 1));
            sortToolbar.footerRow.setOnClickListener(new SearchActionListener(this, 2));
            // With filters applied, the toolbar gets the child fragment manager and this fragment
            // to act on.
            if (!AppConstants.selectedItems.isEmpty()) {
                sortToolbar.filtersAppliedVisible = true;
                sortToolbar.selectionListener = getChildFragmentManager();
                sortToolbar.contentKey = this;
            }
            // Applies the flags set above.
            sortToolbar.applyViewVisibility(getActivity(), this);
        }
        if (filterToolbarController != null && filterToolbarController.sortOrder == 1) {
            // Records the query searched in sort mode 1.
            committedQuery = searchQuery;
        }
    }

    /**
     * Builds a POST for banners that sends the ids of the shown products as dfmIds. Any exception,
     * including a NumberFormatException from a non-numeric product id, is rethrown unchecked by
     * the catch below.
     */
    public final JsonPostRequest createBannerRequest() {
        try {
            FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.showLoading();
            }
            UrlBuilder url = new UrlBuilder(1);
            int region = AppUtilsKt.getRegionIntId(requireActivity());
            int city = AppUtilsKt.getCityIntId(requireActivity());
            String tokenId = AppUtilsKt.getTokenId(requireActivity());
            // position, getCount and type are fixed values; region and location come from the
            // stored region and city ids.
            url.url = "https://api.pharmacy.example/v2/banner?position=5&region=" + region + "&location=" + city
                    + "&getCount=1&token=" + tokenId + "&type=3";
            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                url.url = url.url + "&kladrId=" + PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            }
            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                url.url = url.url + "&drugstoreId=" + PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            }
            if (!searchQuery.equals("")) {
                url.url = url.url + "&keyword=" + URLEncoder.encode(searchQuery, "utf-8");
            }
            // After a restore, the saved ids are used once. Otherwise every product id, parsed
            // with Integer.parseInt, is appended to whatever dfmIds already holds.
            if (!pendingDfmIds.isEmpty() && dfmIds.isEmpty()) {
                for (int dfmId : pendingDfmIds) {
                    dfmIds.add(dfmId);
                }
            } else {
                if (!products.isEmpty()) {
                    for (Product product : products) {
                        dfmIds.add(Integer.parseInt(product.id));
                    }
                }
            }
            JSONObject body = new JSONObject();
            // With no ids the body is an empty JSON object; ids 12 and 40 give {"dfmIds":[12,40]}.
            if (!dfmIds.isEmpty()) {
                JSONArray array = new JSONArray();
                int size = dfmIds.size();
                for (int i = 0; i < size; i++) {
                    array.put(dfmIds.get(i).intValue());
                }
                body.put("dfmIds", array);
            }
            ResponseListenerC callback1 = new ResponseListenerC(this, 2);
            ResponseListenerC callback2 = new ResponseListenerC(this, 3);
            JsonPostRequest request = new JsonPostRequest(url, body, this, callback1, callback2);
            boolean debug = AppConstants.debug;
            // 30 second timeout and no retries; the backoff multiplier only matters when retries
            // happen.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            // Same tag as the search request, so onPause cancels this one too.
            request.setTag("SearchSubCatalogFragment");
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    public ProductListAdapter getProductsAdapter() {
        return productsAdapter;
    }

    /**
     * Shows the loading indicator and marks loading as soon as the request is built. showResults,
     * onPause and resetSearch hide the indicator, and onPause and resetSearch clear the flag.
     */
    public final JsonRequest createSearchRequest(String url) {
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        isLoading = true;
        SearchSubCatalogFragment fragment = this;
        ResponseListenerC callback1 = new ResponseListenerC(fragment, 0);
        ResponseListenerC callback2 = new ResponseListenerC(fragment, 1);
        JsonRequest request = new JsonRequest(url, fragment, callback1, callback2, 20);
        boolean debug = AppConstants.debug;
        // 35 second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, 0, 1f));
        request.setTag("SearchSubCatalogFragment");
        return request;
    }

    /**
     * Replaces the list and the status view with the not-found message.
     */
    public void showEmptyState() {
        ((RecyclerView) binding.recyclerView).setVisibility(View.GONE);
        ((TextView) binding.statusView).setVisibility(View.GONE);
        ((TextView) binding.emptyText).setVisibility(View.VISIBLE);
        ((TextView) binding.emptyText).setText("Не найдено ни одного товара. " +
                "Проверьте, пожалуйста, правильно ли введен запрос, либо измените параметры фильтров.");
    }

    /**
     * Binds products to a new adapter and then restores or resets the scroll position. If products
     * is empty, it is first filled from pendingItems, which a restore in onResume relies on. The
     * pending copies are cleared at the end, so a second call does not refill again.
     */
    public void showResults() {
        if (!pendingItems.isEmpty() && products.isEmpty()) {
            for (Product product : pendingItems) {
                products.add(product);
                // Set once any restored product is rare; this method never clears it.
                if (product.isRare && !hasRareProduct) {
                    hasRareProduct = true;
                }
            }
        }

        productsAdapter = new ProductListAdapter(products, new ServiceAdapter(2, this), requireActivity(),
                requireContext(), getChildFragmentManager(), requireActivity().getSupportFragmentManager(), 5);

        ((RecyclerView) binding.recyclerView).setLayoutManager(getLinearLayoutManager());
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        // Old decorations are removed first because showResults can run more than once, and each
        // call would otherwise stack another spacing decoration.
        AppUtils.removeItemDecorations(recyclerView);
        ((RecyclerView) binding.recyclerView).addItemDecoration(
                new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                        requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        ((RecyclerView) binding.recyclerView).setAdapter(getProductsAdapter());
        RecyclerView.ItemAnimator itemAnimator = ((RecyclerView) binding.recyclerView).getItemAnimator();
        // Turns off the cross-fade SimpleItemAnimator plays when an item changes.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // A pending scroll to top takes priority over a restore, and both flags are cleared so
        // neither repeats.
        if (scrollToTopPending) {
            ((RecyclerView) binding.recyclerView).scrollToPosition(0);
            scrollToTopPending = false;
            restoreScrollPending = false;
        } else if (restoreScrollPending) {
            RecyclerView recyclerView1 = (RecyclerView) binding.recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView1.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(savedLayoutState);
            }
            restoreScrollPending = false;
        }

        // From now on, onStop remembers the URL.
        firstLoad = false;
        FragmentActivity hostActivity1 = getActivity();
        MainActivity mainActivity;
        if (hostActivity1 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity1;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // If the list is still empty after any refill, the search found nothing and the empty
        // message replaces the list.
        if (products.isEmpty()) {
            showEmptyState();
        }

        pendingItems.clear();
        pendingDfmIds.clear();
    }

    /**
     * Stops loading and, only while attached, forgets the URL so the next view of this search
     * sends a new request. It then opens the error screen with a fresh fragment.
     */
    public void resetSearch() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        isLoading = false;
        if (isAdded()) {
            requestUrl = "";
            lastSearchQuery = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new SearchSubCatalogFragment(), "SearchSubCatalogFragment");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler asks for no
        // handling, and the erased cast lets the original exception escape unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to end the branch.
        throw (T) thrown;
    }
}
