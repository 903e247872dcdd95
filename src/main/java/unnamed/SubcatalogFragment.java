/*
 * Shows a level-two catalog category's products and, when the static brands flag is set, a
 * horizontal brand strip, with requests sent through a shared Volley queue. onViewCreated resets
 * paging, sets up the host toolbar, and builds the product and brand URLs from static category,
 * location, delivery and filter settings. It sends the banner-count and brand requests only when a
 * URL differs from the one remembered at the last pause. onPause copies lists, paging numbers and
 * scroll states into static holders; onResume, which Android runs after onViewCreated, reuses them
 * only when the freshly built URL matches, then clears them. Requests carry string tags so onStop
 * can cancel them.
 */
package unnamed;
import app.cart.dialog.ProductSortFragment;
import app.catalog.JsonResponseRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import app.model.Product;

import app.callbacks2.QueueProvider;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

public final class SubcatalogFragment extends BaseFragment {
    public FilterViews binding;
    public ProductListAdapter productsAdapter;
    /**
     * True until setupProductsList binds an adapter; onViewCreated sets it back to true for each
     * new view.
     */
    public boolean isFirstLoad = true;
    /**
     * Paging values from totalCount to perPage are copied into savedState in onPause and read back
     * in onResume only when the URL matches; onViewCreated resets them to 0, 0, 1 and 20.
     */
    public int totalCount;
    public int pageCount;
    public int currentPage = 1;
    public int perPage = 20;
    /**
     * createProductsRequest sets this to true; onPause combines it with an empty product list to
     * mark a first page that was still in flight.
     */
    public boolean isLoading = true;
    public int requestCount;
    public boolean isPaused;
    public boolean hasError;
    /**
     * Static switch that gates building and requesting the brand URL in onViewCreated, and saving
     * and restoring the brand strip in onPause and onResume.
     */
    public static boolean hasBrands;
    public MultiTypeAdapter brandsAdapter;
    public int scrollPosition;
    public String brandsFilterName = "";
    public String brandsFilterTitle = "";
    /**
     * Goes both into the product URL path and into the brand URL's categoryLevel parameter.
     */
    public final String categoryLevel = "2";
    /**
     * Static and read each time a view is created; categoryTitle becomes the toolbar title.
     */
    public static String categoryId = "";
    public static String categoryTitle = "";
    public LinearLayoutManager productsLayoutManager;
    public LinearLayoutManager brandsLayoutManager;
    public String productsUrl = "";
    public String brandsUrl = "";
    /**
     * Product URL of the current view, compared with lastProductsUrl to decide whether saved state
     * still applies.
     */
    public String currentUrl = "";
    /**
     * Copy of brandsUrl compared with lastBrandsUrl; showError and openVisualLevel2 empty it.
     */
    public String brandsUrlCache = "";
    public RequestQueue queue;
    /**
     * Registered on the shared queue in onViewCreated and removed in onDestroyView.
     */
    private DispatchingHandler requestEventListener;
    public static boolean useAlternateFragment;
    public final ArrayList productsList = new ArrayList();
    public final ArrayList brandsList = new ArrayList();
    /**
     * Static layout-manager states, written in onPause and reapplied to the recyclers in onResume.
     */
    public static Parcelable productsState;
    public static Parcelable brandsState;
    /**
     * When set, restoreScrollPosition jumps to the top instead of the saved offset and clears the
     * flag.
     */
    public static boolean scrollToTop;

    // State kept across view recreation
    public static final Bundle savedState = new Bundle();
    /**
     * onPause fills these, setupProductsList and setupBrandsList copy them into the live lists,
     * and onResume always clears them at its end.
     */
    public static final ArrayList savedProducts = new ArrayList();
    public static final ArrayList savedBrands = new ArrayList();
    /**
     * URLs of the view that was last paused; showError and openVisualLevel2 empty the products one
     * so the next view counts as new.
     */
    public static String lastProductsUrl = "";
    public static String lastBrandsUrl = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FilterViews filterViews = FilterViews.inflate(inflater, container);
        this.binding = filterViews;
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) filterViews.root;
        return linearLayoutCompat;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The queue comes from an application-wide provider, so removing the listener stops it
        // from calling into this fragment after binding has been set to null below.
        if (this.queue != null && this.requestEventListener != null) {
            this.queue.removeRequestEventListener(this.requestEventListener);
        }
        this.requestEventListener = null;
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            // Hides the activity-wide loading indicator so it does not stay up after requests are
            // cancelled below.
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            // Cancelling by tag drops pending responses for this screen; a first page lost this
            // way is requested again by onResume.
            requestQueue.cancelAll("subcatalog-products");
        }
        this.queue.cancelAll("subcatalog-brands");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends to the static list, so it relies on onResume clearing savedProducts between
        // pauses to avoid duplicates.
        Iterator it = this.productsList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            savedProducts.add((Product) next);
        }
        FilterViews filterViews = this.binding;
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) filterViews.productsRecycler).getLayoutManager();
        // With no layout manager the saved state is null and onResume restores nothing.
        productsState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        Bundle bundle = savedState;
        bundle.putParcelable("SUBCATALOG_PRODUCTS", productsState);
        bundle.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", this.totalCount);
        bundle.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", this.pageCount);
        bundle.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", this.currentPage);
        bundle.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", this.perPage);
        // Stores the static AppConstants.currentPage counter under the banner-count key so it can
        // be put back together with the product page.
        bundle.putInt("SUBCATALOG_PRODUCTS_BANNER_COUNT", AppConstants.currentPage);
        // onResume compares this against the URL the next view builds to decide whether the saved
        // products still apply.
        lastProductsUrl = this.currentUrl;
        // A first page that has not come yet is cancelled in onStop; onResume asks for it again.
        bundle.putBoolean("SUBCATALOG_PRODUCTS_FIRST_PAGE_PENDING", this.isLoading && this.productsList.isEmpty());
        // Brand items and their scroll state are saved only when the strip is enabled, matching
        // the check in onResume.
        if (hasBrands) {
            Iterator it2 = this.brandsList.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                savedBrands.add((Brand) next2);
            }
            FilterViews filterViews2 = this.binding;
            RecyclerView.LayoutManager layoutManager2 = ((RecyclerView) filterViews2.brandsRecycler).getLayoutManager();
            brandsState = layoutManager2 != null ? layoutManager2.onSaveInstanceState() : null;
            bundle.putParcelable("SUBCATALOG_BRANDS", brandsState);
            bundle.putString("SUBCATALOG_BRANDS_FILTER_NAME", this.brandsFilterName);
            bundle.putString("SUBCATALOG_BRANDS_FILTER_Title", this.brandsFilterTitle);
            lastBrandsUrl = this.brandsUrlCache;
        }
        FilterViews filterViews3 = this.binding;
        // Vertical offset of the outer scroll view, restored later by restoreScrollPosition.
        bundle.putInt("SUBCATALOG_SCROLL_POSITION", ((NestedScrollView) filterViews3.scrollView).getScrollY());
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = savedState;
        // An empty bundle means nothing was saved since the last clear, for example on the first
        // showing, so nothing is restored.
        if (bundle.size() != 0) {
            // Taken even when the URL changed, so restoreScrollPosition may still scroll a newly
            // loaded list.
            this.scrollPosition = bundle.getInt("SUBCATALOG_SCROLL_POSITION");
            // The URLs match when category, location, delivery and filters are unchanged; after a
            // filter change the saved products are skipped and only cleared at the end.
            if (Objects.equals(lastProductsUrl, this.currentUrl)) {
                productsState = bundle.getParcelable("SUBCATALOG_PRODUCTS");
                this.totalCount = bundle.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
                this.pageCount = bundle.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
                this.currentPage = bundle.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
                this.perPage = bundle.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
                AppConstants.currentPage = bundle.getInt("SUBCATALOG_PRODUCTS_BANNER_COUNT");
                this.isLoading = bundle.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");
                ArrayList arrayList = savedProducts;
                // Example: pausing while page one is loading saves isLoading true with an empty
                // list, so the pending flag is true; onStop cancelled that request, so it is
                // cancelled again and re-queued to avoid two copies.
                if (arrayList.isEmpty() && bundle.getBoolean("SUBCATALOG_PRODUCTS_FIRST_PAGE_PENDING")) {
                    this.queue.cancelAll("subcatalog-products");
                    this.queue.add(createProductsRequest(this.currentUrl));
                } else if (arrayList.isEmpty()) {
                    showEmptyState();
                } else {
                    // setupProductsList moves the saved products into the live list and calls
                    // restoreScrollPosition; the recycler's own position is restored afterwards.
                    setupProductsList();
                    FilterViews filterViews = this.binding;
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) filterViews.productsRecycler).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(productsState);
                    }
                }
            }
            ArrayList arrayList2 = savedBrands;
            // Brands are restored only when the strip is enabled and the brand URL is unchanged;
            // with no saved brands the header and recycler keep their layout visibility.
            if (hasBrands && Objects.equals(lastBrandsUrl, this.brandsUrlCache)) {
                brandsState = bundle.getParcelable("SUBCATALOG_BRANDS");
                if (!arrayList2.isEmpty()) {
                    FilterViews filterViews2 = this.binding;
                    // Visibility 0 is View.VISIBLE for both the header and the recycler.
                    filterViews2.brandsHeader.setVisibility(0);
                    FilterViews filterViews3 = this.binding;
                    ((RecyclerView) filterViews3.brandsRecycler).setVisibility(0);
                    String string = bundle.getString("SUBCATALOG_BRANDS_FILTER_NAME");
                    this.brandsFilterName = string;
                    String string2 = bundle.getString("SUBCATALOG_BRANDS_FILTER_Title");
                    this.brandsFilterTitle = string2;
                    setupBrandsList();
                    FilterViews filterViews4 = this.binding;
                    RecyclerView.LayoutManager layoutManager2 = ((RecyclerView) filterViews4.brandsRecycler).getLayoutManager();
                    if (layoutManager2 != null) {
                        layoutManager2.onRestoreInstanceState(brandsState);
                    }
                }
            }
        }
        // Clearing makes the restore happen once; a resume without a preceding pause finds an
        // empty bundle.
        bundle.clear();
        savedProducts.clear();
        savedBrands.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FilterViews filterViews = this.binding;
        AppUtils.attachFragmentHandlers((LinearLayoutCompat) filterViews.root);
        // Each new view starts from page 1 with 20 per page and no error or saved offset; onResume
        // may then overwrite these values.
        this.isLoading = true;
        this.isFirstLoad = true;
        this.totalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.perPage = 20;
        this.isPaused = false;
        this.hasError = false;
        this.scrollPosition = 0;
        // Puts fresh instances into MainActivity's static fields; which class goes into
        // emptyFragment depends on useAlternateFragment.
        MainActivity.defaultFragment = new SubcatalogFragment();
        if (useAlternateFragment) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else {
            MainActivity.emptyFragment = new SubcatalogFragment();
        }
        Context applicationContext = requireActivity().getApplicationContext();
        // Using the application context keeps the shared queue from holding on to the activity.
        this.queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Catalog", isAdded());
        }
        FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = hostActivity3 instanceof MainActivity ? (MainActivity) hostActivity3 : null;
        // The toolbar is null when the host is not MainActivity, so every toolbar setting below is
        // guarded.
        ToolbarController toolbar = mainActivity3 != null ? mainActivity3.getToolbarController() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }
        if (toolbar != null) {
            // The filter control shows only when there is a back stack to return to.
            toolbar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleView.setText(categoryTitle);
        }
        if (toolbar != null) {
            toolbar.searchVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortOrder = 1;
        }
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            if (useAlternateFragment) {
                MainActivity.emptyFragment = new AltCatalogFragment();
            }
            // The back callback is tied to the view's lifecycle owner, so it is removed when this
            // view is destroyed.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackNavigationTask(18, this));
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new SubcatalogClickListener(this, 2));
            }
        }
        if (toolbar != null) {
            // Applies the flags set above; it is called again near the end once the sort and
            // filter settings are in place.
            toolbar.applyViewVisibility(getActivity(), this);
        }
        this.requestCount = 0;
        ProductListAdapter.bannerInterval = 3;
        String str = categoryId;
        Integer num = AppConstants.sortTitleId;
        String token = AppUtils.getTokenId(requireActivity());
        String str2 = this.categoryLevel;
        // Example: category "15" and location 7 give the subcategory-level-2/15 path with
        // location=7, page=1, the token and groupGift=1; the page is always 1 here.
        this.productsUrl = UrlBuilder.concat("https://api.catalog.example/v2/subcategory-level-", str2, "/", str, "?location=", num, "&page=1&token=", token, "&groupGift=1");
        // Optional parameters are appended in a fixed order; each preference is read with a null
        // default.
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        // Empty strings mean no ordering is set, and -1 below means no price bound; unset values
        // add no parameter.
        if (!AppConstants.priceFilter.equals("")) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&orderBy=", AppConstants.priceFilter);
        }
        if (!AppConstants.ratingFilter.equals("")) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&orderDir=", AppConstants.ratingFilter);
        }
        if (AppConstants.selectedSortIndex != -1) {
            // selectedSortIndex is sent as minPrice and selectedFilterIndex as maxPrice.
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&minPrice=", AppConstants.selectedSortIndex);
        }
        if (AppConstants.selectedFilterIndex != -1) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&maxPrice=", AppConstants.selectedFilterIndex);
        }
        ArrayList arrayList = AppConstants.selectedItems;
        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                // Example: two filters with key "brand" and values "a" and "b" append
                // "&filters[brand][]=a&filters[brand][]=b".
                this.productsUrl += "&filters[" + ((Filter) arrayList.get(i)).key + "][]=" + ((Filter) arrayList.get(i)).value;
            }
        }
        this.currentUrl = this.productsUrl;
        // An unchanged URL means onResume will reuse the saved state, so the banner-count request
        // is skipped.
        if (!Objects.equals(lastProductsUrl, this.currentUrl)) {
            RequestQueue requestQueue = this.queue;
            requestQueue.add(AppUtils.buildBannerCountRequest(isAdded(), 4, requireActivity(), categoryId, this.categoryLevel, 192));
        }
        requireContext();
        // Vertical manager kept in a field and attached to the products recycler by
        // setupProductsList.
        this.productsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        FilterViews filterViews2 = this.binding;
        ((NestedScrollView) filterViews2.scrollView).setOnScrollChangeListener(new ProductListCallbacks2(this, 0));
        FragmentActivity hostActivity4 = getActivity();
        MainActivity mainActivity4 = hostActivity4 instanceof MainActivity ? (MainActivity) hostActivity4 : null;
        ToolbarController toolbar2 = mainActivity4 != null ? mainActivity4.getToolbarController() : null;
        if (toolbar2 != null) {
            toolbar2.ratingVisible = true;
        }
        if (toolbar2 != null) {
            toolbar2.sortTextView.setText(AppConstants.relevanceLabel);
        }
        String str3 = AppConstants.ratingFilter;
        // "ASC" and any unknown value both show the ascending icon; only "DESC" shows the
        // descending one.
        if (str3.equals("ASC")) {
            if (toolbar2 != null) {
                toolbar2.setSortIcon(R.drawable.sort_asc);
            }
        } else if (str3.equals("DESC")) {
            if (toolbar2 != null) {
                toolbar2.setSortIcon(R.drawable.sort_desc);
            }
        } else if (toolbar2 != null) {
            toolbar2.setSortIcon(R.drawable.sort_asc);
        }
        // Static marker read by ProductSortFragment to know which screen opened it.
        ProductSortFragment.sortOrder = "catalogVisualLevel2";
        if (toolbar2 != null) {
            toolbar2.priceRangeRow.setOnClickListener(new SubcatalogClickListener(this, 0));
        }
        if (toolbar2 != null) {
            toolbar2.footerRow.setOnClickListener(new SubcatalogClickListener(this, 1));
        }
        // The applied-filters badge and its owner are set up only when at least one filter is
        // selected.
        if (!AppConstants.selectedItems.isEmpty()) {
            if (toolbar2 != null) {
                toolbar2.filtersAppliedVisible = true;
            }
            if (toolbar2 != null) {
                toolbar2.fragmentManager = getParentFragmentManager();
            }
            if (toolbar2 != null) {
                toolbar2.ownerFragment = this;
            }
        }
        if (toolbar2 != null) {
            toolbar2.applyViewVisibility(getActivity(), this);
        }
        if (hasBrands) {
            String str4 = categoryId;
            Integer num2 = AppConstants.sortTitleId;
            String token2 = AppUtils.getTokenId(requireActivity());
            // Same category, level, location and token as the product URL, plus the same delivery
            // and drugstore parameters, but no sort or filter values.
            this.brandsUrl = UrlBuilder.concat("https://api.catalog.example/v2/brand?categoryId=", str4, "&categoryLevel=", str2, "&location=", num2, "&token=", token2);
            if (AppUtils.hasDeliveryAddress(requireContext())) {
                this.brandsUrl = UrlBuilder.concat(this.brandsUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
            }
            if (AppUtils.hasDrugstoreSelected(requireContext())) {
                this.brandsUrl = UrlBuilder.concat(this.brandsUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
            }
            this.brandsUrlCache = this.brandsUrl;
            requireContext();
            // Horizontal manager used by setupBrandsList for the brand strip.
            this.brandsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
            if (!Objects.equals(lastBrandsUrl, this.brandsUrlCache)) {
                // Old brands are dropped on both lists so setupBrandsList later fills the strip
                // only from the new response.
                this.brandsList.clear();
                savedBrands.clear();
                RequestQueue requestQueue2 = this.queue;
                String str5 = this.brandsUrl;
                FragmentActivity hostActivity5 = getActivity();
                MainActivity mainActivity5 = hostActivity5 instanceof MainActivity ? (MainActivity) hostActivity5 : null;
                if (mainActivity5 != null) {
                    mainActivity5.showLoading();
                }
                JSONObject jSONObject = new JSONObject();
                ProductListCallbacks2 productListCallbacks2 = new ProductListCallbacks2(this, 3);
                ProductListCallbacks2 productListCallbacks22 = new ProductListCallbacks2(this, 4);
                // Method 0 is Volley's GET; the mode-3 callback is the response listener and the
                // mode-4 callback is the error listener.
                Request jsonRequest = new JsonObjectRequest(0, str5, jSONObject, productListCallbacks2, productListCallbacks22);
                // 20-second timeout, zero retries and a backoff multiplier of 1, so a slow answer
                // fails once instead of repeating.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                // The tag lets onStop cancel this request.
                jsonRequest.setTag("subcatalog-brands");
                requestQueue2.add(jsonRequest);
            }
        }
        RequestQueue requestQueue3 = this.queue;
        // Registered after the requests above; onDestroyView removes it again.
        this.requestEventListener = new DispatchingHandler(3, this);
        requestQueue3.addRequestEventListener(this.requestEventListener);
    }

    /**
     * Builds the tagged product request without queueing it; the caller adds it. Setting isLoading
     * here lets onPause detect an unfinished first page.
     */
    public final JsonResponseRequest createProductsRequest(String url) {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        this.isLoading = true;
        ProductListCallbacks2 productListCallbacks2 = new ProductListCallbacks2(this, 1);
        ProductListCallbacks2 productListCallbacks22 = new ProductListCallbacks2(this, 2);
        JsonResponseRequest jsonRequest = new JsonResponseRequest(url, this, productListCallbacks2, productListCallbacks22, 28);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        jsonRequest.setTag("subcatalog-products");
        return jsonRequest;
    }

    public final void setupProductsList() {
        ArrayList arrayList = savedProducts;
        ArrayList arrayList2 = this.productsList;
        // Copies only into an empty live list, so a fragment that kept its list across a pause
        // gets no duplicates.
        if (!arrayList.isEmpty() && arrayList2.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                arrayList2.add((Product) next);
            }
        }
        this.productsAdapter = new ProductListAdapter(arrayList2, new WebViewProviderAdapter(this), requireActivity(), requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        FilterViews filterViews = this.binding;
        RecyclerView recyclerView = (RecyclerView) filterViews.productsRecycler;
        LinearLayoutManager linearLayoutManager = this.productsLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        FilterViews filterViews2 = this.binding;
        // Old decorations are removed first, so repeated setup does not stack spacing.
        AppUtils.removeItemDecorations((RecyclerView) filterViews2.productsRecycler);
        FilterViews filterViews3 = this.binding;
        ((RecyclerView) filterViews3.productsRecycler).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        FilterViews filterViews4 = this.binding;
        RecyclerView recyclerView2 = (RecyclerView) filterViews4.productsRecycler;
        ProductListAdapter productListAdapter = this.productsAdapter;
        recyclerView2.setAdapter(productListAdapter);
        // Marks that an adapter is bound before any saved offset is applied.
        this.isFirstLoad = false;
        restoreScrollPosition();
    }

    public final void setupBrandsList() {
        ArrayList arrayList = savedBrands;
        ArrayList arrayList2 = this.brandsList;
        // Same rule as for products: saved brands are copied only when the live list is empty.
        if (!arrayList.isEmpty() && arrayList2.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                arrayList2.add((Brand) next);
            }
        }
        this.brandsAdapter = new MultiTypeAdapter(arrayList2, new CallbackAdapter2(4, this), requireContext());
        FilterViews filterViews = this.binding;
        RecyclerView recyclerView = (RecyclerView) filterViews.brandsRecycler;
        LinearLayoutManager linearLayoutManager = this.brandsLayoutManager;
        recyclerView.setLayoutManager(linearLayoutManager);
        FilterViews filterViews2 = this.binding;
        RecyclerView recyclerView2 = (RecyclerView) filterViews2.brandsRecycler;
        MultiTypeAdapter multiTypeAdapter = this.brandsAdapter;
        recyclerView2.setAdapter(multiTypeAdapter);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.big_margin);
        FilterViews filterViews3 = this.binding;
        // Old decorations are removed first so spacing does not add up across calls.
        AppUtils.removeItemDecorations((RecyclerView) filterViews3.brandsRecycler);
        FilterViews filterViews4 = this.binding;
        ((RecyclerView) filterViews4.brandsRecycler).addItemDecoration(new SpacingDecoration(dimensionPixelSize, dimensionPixelSize, 2));
    }

    public final void restoreScrollPosition() {
        // Zero means nothing to restore; the isAdded check avoids scrolling a fragment that has
        // left its activity.
        if (this.scrollPosition == 0 || !isAdded()) {
            return;
        }
        if (scrollToTop) {
            FilterViews filterViews = this.binding;
            ((NestedScrollView) filterViews.scrollView).scrollTo(0, 0);
            scrollToTop = false;
            this.scrollPosition = 0;
            return;
        }
        int i = this.scrollPosition;
        // The field is zeroed before the listener is posted, so a second call before the next draw
        // schedules nothing.
        this.scrollPosition = 0;
        FilterViews filterViews2 = this.binding;
        NestedScrollView nestedScrollView = (NestedScrollView) filterViews2.scrollView;
        // Scroll once the view has been laid out
        OneShotPreDrawListener.add(nestedScrollView, new TaskRunnable5(nestedScrollView, this, i, 7));
    }

    /**
     * Hides loading and, if still attached, empties the product and brand URLs, including the
     * static one, so the next view rebuilds everything instead of restoring old state; toast
     * duration 1 is LENGTH_LONG.
     */
    public final void showError() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            this.currentUrl = "";
            lastProductsUrl = "";
            this.brandsUrlCache = "";
            this.brandsUrl = "";
            Toast.makeText(getContext(), R.string.error_request_message, 1).show();
        }
    }

    /**
     * Resets the same URLs as showError, then hands a new instance of this fragment to
     * AppUtils.openErrorRequestFragment under the given tag.
     */
    public final void openVisualLevel2() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            this.currentUrl = "";
            lastProductsUrl = "";
            this.brandsUrlCache = "";
            this.brandsUrl = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new SubcatalogFragment(), "SubCatalogVisualLevel2Fragment");
        }
    }

    /**
     * Shows a message that no products were found and that the filters should be changed, and
     * hides the list and its header; 0 is VISIBLE and 8 is GONE.
     */
    public final void showEmptyState() {
        FilterViews filterViews = this.binding;
        filterViews.emptyText.setVisibility(0);
        FilterViews filterViews2 = this.binding;
        filterViews2.emptyText.setText("Не найдено ни одного товара. Измените параметры фильтров.");
        FilterViews filterViews3 = this.binding;
        ((RecyclerView) filterViews3.productsRecycler).setVisibility(8);
        FilterViews filterViews4 = this.binding;
        filterViews4.productsHeader.setVisibility(8);
    }
}
