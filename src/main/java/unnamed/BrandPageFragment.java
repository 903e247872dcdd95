/*
 * Shows a brand page with a paged product list, three option sections (needs, gammas, catalog),
 * two banners and text blocks. onViewCreated builds a products URL and a brand URL from the brand
 * slug, token, saved address or drugstore, and the static sort and filter state. It sends Volley
 * requests tagged "BrandPageProducts" and "BrandPage", whose ProductsLoader listeners fill the
 * lists and call the setup and bind methods. onPause copies lists, layout states, counters and
 * texts into static holders, and onResume restores them only when the saved base URL equals the
 * newly built one, then clears every holder. onStop cancels both request tags.
 */
package unnamed;
import app.cart.dialog.ProductSortFragment;
import app.core.UrlBuilder;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;
import app.catalog.ToolbarClickListener;

import app.helpers.AppUtilsKt;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * A fragment whose restorable state sits in static fields, so a new instance can pick up what an
 * earlier instance saved, as long as it builds the same URLs.
 */
public final class BrandPageFragment extends BaseFragment {

    /**
     * Scroll states of the four RecyclerViews' layout managers, captured in onPause and also put
     * into savedState under matching keys.
     */
    public static Parcelable productsLayoutState;
    public static Parcelable needsLayoutState;
    public static Parcelable gammasLayoutState;
    public static Parcelable catalogLayoutState;
    // Page state kept across view recreation so the page can be restored on return.
    public static final Bundle savedState = new Bundle();
    /**
     * Copies of the four live lists, filled in onPause, copied back by the setup methods when the
     * live list is empty, and emptied at the end of onResume.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList<>();
    public static final ArrayList<FilterOption> savedNeeds = new ArrayList<>();
    public static final ArrayList<FilterOption> savedGammas = new ArrayList<>();
    public static final ArrayList<FilterOption> savedCatalog = new ArrayList<>();
    /**
     * Compared with productsUrlBase and brandUrlBase to choose between restoring and fetching
     * again; the empty start value differs from any built URL, so a first visit always fetches.
     */
    public static String savedProductsUrl = "";
    public static String savedBrandUrl = "";
    /**
     * brandName becomes the toolbar title; brandSlug is the slug parameter of both request URLs.
     */
    public static String brandName = "";
    public static String brandSlug = "";
    public String topBannerUrl, bottomBannerUrl, needsTitle, gammasTitle, catalogTitle;
    public String contentTitle, contentText, footnote;
    /**
     * Decide which new instance onViewCreated stores in MainActivity.emptyFragment:
     * AltCatalogFragment when useAlternateFragment is set, otherwise a BrandPageFragment unless
     * skipFragmentSwap is set.
     */
    public static boolean useAlternateFragment = false;
    public static boolean skipFragmentSwap = false;
    /**
     * Read and reset by setupProducts: when set, a restored page scrolls to the top instead of to
     * the saved position.
     */
    public static boolean resetScrollOnReturn = false;
    public int scrollPosition;
    public boolean isLoading = true;
    /**
     * Paging counters, reset in onViewCreated to page 1 of 20 and carried across pause and resume
     * through savedState.
     */
    public int totalCount, pageCount, currentPage = 1, perPage = 20;
    public RequestQueue requestQueue;
    public FragmentBrandzoneBinding binding;
    public LinearLayoutManager productsLayoutManager;
    public GridLayoutManager needsGridLayoutManager;
    public LinearLayoutManager gammasLinearLayoutManager;
    public GridLayoutManager catalogGridLayoutManager;
    public OrderItemAdapter needsAdapter, gammasAdapter, catalogAdapter;
    public ProductListAdapter productsAdapter;
    /**
     * productsUrl and brandUrl are built up step by step; the Base fields hold the finished URLs
     * that are saved and compared.
     */
    public String productsUrl = "", productsUrlBase = "", brandUrl = "", brandUrlBase = "";
    public boolean isFirstLoad = true;
    /**
     * True from sendBrandRequest until bindBrandZone runs, and saved in onPause so a brand request
     * cut off by onStop is sent again.
     */
    private boolean brandRequestPending = false;
    public final ArrayList<Product> productsList = new ArrayList<>();
    public final ArrayList<FilterOption> needsList = new ArrayList<>();
    public final ArrayList<FilterOption> gammasList = new ArrayList<>();
    public final ArrayList<FilterOption> catalogList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding stays non-null only between this call and onDestroyView.
        binding = FragmentBrandzoneBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        // Glide requests for the banners are cleared while the views still exist, and the binding
        // is nulled afterwards, so a late bindBanners call sees null and does nothing.
        if (binding != null) {
            com.bumptech.glide.Glide.with(this).clear((ShapeableImageView) binding.topBannerView);
            com.bumptech.glide.Glide.with(this).clear((ShapeableImageView) binding.bottomBannerView);
        }
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Items are appended to savedProducts, not swapped in; onResume empties the list after
        // each restore, so pause and resume pairs do not pile up copies.
        for (Iterator it = productsList.iterator(); it.hasNext(); ) {
            Product product = (Product) it.next();
            savedProducts.add(product);
        }
        RecyclerView.LayoutManager productsLayoutManager = ((RecyclerView) binding.productsRecycler).getLayoutManager();

        // A missing layout manager stores null, and the later restore call is guarded by the same
        // null check.
        productsLayoutState = productsLayoutManager != null ? productsLayoutManager.onSaveInstanceState() : null;
        savedState.putParcelable("BRANDPAGE_PRODUCTS", productsLayoutState);
        savedState.putInt("BRANDPAGE_PRODUCTS_TOTAL_COUNT", totalCount);
        savedState.putInt("BRANDPAGE_PRODUCTS_PAGE_COUNT", pageCount);
        savedState.putInt("BRANDPAGE_PRODUCTS_CURRENT_PAGE", currentPage);
        savedState.putInt("BRANDPAGE_PRODUCTS_PAGINATION_PER_PAGE", perPage);
        // True only while the first page or the brand is still loading; onStop cancels them, so V
        // asks again.
        savedState.putBoolean("BRANDPAGE_FIRST_PAGE_LOADING", isLoading && productsList.isEmpty());
        savedState.putBoolean("BRANDPAGE_BRAND_IS_LOADING", brandRequestPending);
        // Records which filter and sort combination the saved products belong to, so onResume can
        // reject them after a change.
        savedProductsUrl = productsUrlBase;
        for (Iterator it = catalogList.iterator(); it.hasNext(); ) {
            FilterOption filterOption = (FilterOption) it.next();
            savedCatalog.add(filterOption);
        }
        RecyclerView.LayoutManager catalogLayoutManager = ((RecyclerView) binding.catalogRecycler).getLayoutManager();

        catalogLayoutState = catalogLayoutManager != null ? catalogLayoutManager.onSaveInstanceState() : null;
        savedState.putParcelable("BRANDPAGE_CATALOG", catalogLayoutState);
        for (Iterator it = needsList.iterator(); it.hasNext(); ) {
            FilterOption filterOption = (FilterOption) it.next();
            savedNeeds.add(filterOption);
        }
        RecyclerView.LayoutManager needsLayoutManager = ((RecyclerView) binding.needsRecycler).getLayoutManager();

        needsLayoutState = needsLayoutManager != null ? needsLayoutManager.onSaveInstanceState() : null;
        savedState.putParcelable("BRANDPAGE_NEEDS", needsLayoutState);
        for (Iterator it = gammasList.iterator(); it.hasNext(); ) {
            FilterOption filterOption = (FilterOption) it.next();
            savedGammas.add(filterOption);
        }
        RecyclerView.LayoutManager gammasLayoutManager = ((RecyclerView) binding.gammasRecycler).getLayoutManager();

        gammasLayoutState = gammasLayoutManager != null ? gammasLayoutManager.onSaveInstanceState() : null;
        savedState.putParcelable("BRANDPAGE_GAMMAS", gammasLayoutState);
        // Null texts are not stored, so getString returns null on restore and bindBanners hides
        // the banner or leaves the section as it was.
        if (topBannerUrl != null) {
            savedState.putString("BRANDPAGE_TOP_BANNER", topBannerUrl);
        }
        if (bottomBannerUrl != null) {
            savedState.putString("BRANDPAGE_BOTTOM_BANNER", bottomBannerUrl);
        }
        if (needsTitle != null) {
            savedState.putString("BRANDPAGE_NEEDS_TITLE", needsTitle);
        }
        if (gammasTitle != null) {
            savedState.putString("BRANDPAGE_GAMMAS_TITLE", gammasTitle);
        }
        if (catalogTitle != null) {
            savedState.putString("BRANDPAGE_CATALOG_TITLE", catalogTitle);
        }
        if (contentTitle != null) {
            savedState.putString("BRANDPAGE_CONTENT_TITLE", contentTitle);
        }
        if (contentText != null) {
            savedState.putString("BRANDPAGE_CONTENT_TEXT", contentText);
        }
        if (footnote != null) {
            savedState.putString("BRANDPAGE_FOOTNOTE", footnote);
        }
        savedBrandUrl = brandUrlBase;
        // The outer NestedScrollView offset is kept apart from the list states; setupProducts
        // scrolls back to it.
        savedState.putInt("BRANDPAGE_SCROLL_POSITION", ((NestedScrollView) binding.scrollView).getScrollY());
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty bundle means no onPause has run since the last clear, so there is nothing to
        // restore.
        if (savedState.size() != 0) {
            scrollPosition = savedState.getInt("BRANDPAGE_SCROLL_POSITION");
            // When the URLs differ, onViewCreated has already cleared the lists and sent a new
            // products request, so none of the saved products data is used.
            if (savedProductsUrl.equals(productsUrlBase)) {
                productsLayoutState = savedState.getParcelable("BRANDPAGE_PRODUCTS");
                totalCount = savedState.getInt("BRANDPAGE_PRODUCTS_TOTAL_COUNT");
                pageCount = savedState.getInt("BRANDPAGE_PRODUCTS_PAGE_COUNT");
                currentPage = savedState.getInt("BRANDPAGE_PRODUCTS_CURRENT_PAGE");
                perPage = savedState.getInt("BRANDPAGE_PRODUCTS_PAGINATION_PER_PAGE");
                isLoading = savedState.getBoolean("BRANDPAGE_PRODUCTS_IS_LOADING");
                // A first page that was still loading when the page was left is asked for again.
                if (savedProducts.isEmpty() && savedState.getBoolean("BRANDPAGE_FIRST_PAGE_LOADING")) {
                    // Cancelling the tag first leaves only one products request in flight.
                    requestQueue.cancelAll("BrandPageProducts");
                    requestQueue.add(createProductsRequest(productsUrlBase));
                } else if (savedProducts.isEmpty()) {
                    // Saved data shows an empty result that had already finished, so the empty
                    // message is shown without a new request.
                    showEmptyState();
                } else {
                    showProductsContent();
                    ArrayList<Product> products = savedProducts;
                    // Only adjusted when the saved list holds 1 to 4 items; with 3 products
                    // rowInterval becomes 3.
                    if ((products.size() < 5) && !products.isEmpty()) {
                        int minVisibleCount = ProductListAdapter.minVisibleCount;
                        ProductListAdapter.bannerInterval = products.size();
                    }
                    // setupProducts copies savedProducts into productsList and sets the adapter;
                    // the layout state is restored after that so it applies to a filled list.
                    setupProducts();
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.productsRecycler).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(productsLayoutState);
                    }
                }
            }
            // Unlike products, the sections are restored whenever their saved list is non-empty;
            // onViewCreated already emptied those lists when the brand URL changed.
            catalogLayoutState = savedState.getParcelable("BRANDPAGE_CATALOG");
            if (!savedCatalog.isEmpty()) {
                ((RecyclerView) binding.catalogRecycler).setVisibility(0);
                binding.catalogSection.setVisibility(0);
                setupCatalog();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.catalogRecycler).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(catalogLayoutState);
                }
            }
            needsLayoutState = savedState.getParcelable("BRANDPAGE_NEEDS");
            if (!savedNeeds.isEmpty()) {
                ((RecyclerView) binding.needsRecycler).setVisibility(0);
                binding.needsSection.setVisibility(0);
                // setupNeeds picks two or three columns from the restored count before the saved
                // grid state is applied.
                setupNeeds();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.needsRecycler).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(needsLayoutState);
                }
            }
            gammasLayoutState = savedState.getParcelable("BRANDPAGE_GAMMAS");
            if (!savedGammas.isEmpty()) {
                ((RecyclerView) binding.gammasRecycler).setVisibility(0);
                binding.gammasSection.setVisibility(0);
                setupGammas();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.gammasRecycler).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(gammasLayoutState);
                }
            }
            // Banner and text values belong to the brand response, so they are taken back only for
            // the same brand URL.
            if (savedBrandUrl.equals(brandUrlBase)) {
                topBannerUrl = savedState.getString("BRANDPAGE_TOP_BANNER");
                bottomBannerUrl = savedState.getString("BRANDPAGE_BOTTOM_BANNER");
                needsTitle = savedState.getString("BRANDPAGE_NEEDS_TITLE");
                gammasTitle = savedState.getString("BRANDPAGE_GAMMAS_TITLE");
                catalogTitle = savedState.getString("BRANDPAGE_CATALOG_TITLE");
                contentTitle = savedState.getString("BRANDPAGE_CONTENT_TITLE");
                contentText = savedState.getString("BRANDPAGE_CONTENT_TEXT");
                footnote = savedState.getString("BRANDPAGE_FOOTNOTE");
                bindBanners();
                // The brand request was still loading when the page was left, so it is sent again.
                if (savedState.getBoolean("BRANDPAGE_BRAND_IS_LOADING")) {
                    requestQueue.cancelAll("BrandPage");
                    sendBrandRequest();
                }
            }
        }
        // Every holder is emptied even when nothing was restored, so a later resume without a new
        // pause finds nothing stale.
        savedState.clear();
        savedProducts.clear();
        savedCatalog.clear();
        savedNeeds.clear();
        savedGammas.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        // The fragment may be attached to another activity, so each MainActivity call is guarded
        // by this cast.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (requestQueue != null) {
            // Cancelling both tags stops responses from reaching a stopped page; the flags saved
            // in onPause let onResume send them again.
            requestQueue.cancelAll("BrandPage");
        }
        requestQueue.cancelAll("BrandPageProducts");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtils.attachFragmentHandlers(binding.root);
        // Paging and first-load state start fresh for every new view; onResume may then overwrite
        // them from savedState.
        isLoading = true;
        isFirstLoad = true;
        totalCount = 0;
        pageCount = 0;
        currentPage = 1;
        perPage = 20;
        scrollPosition = 0;
        Context applicationContext = requireActivity().getApplicationContext();
        // The shared queue comes from the application context, so it outlives this fragment.
        requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        if (useAlternateFragment) {
            String currentSection = MainActivity.currentSection;
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else if (!skipFragmentSwap) {
            String currentSection = MainActivity.currentSection;
            MainActivity.emptyFragment = new BrandPageFragment();
        }
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity2 = activity2 instanceof MainActivity ? (MainActivity) activity2 : null;
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Catalog", isAdded());
        }
        FragmentActivity activity3 = getActivity();
        MainActivity mainActivity3 = activity3 instanceof MainActivity ? (MainActivity) activity3 : null;
        ToolbarController headerBinding = mainActivity3 != null ? mainActivity3.getToolbar() : null;
        if (headerBinding != null) {
            headerBinding.resetState();
        }
        if (headerBinding != null) {
            // The filter control is shown only when there is a back stack entry to go back to.
            headerBinding.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (headerBinding != null) {
            headerBinding.sortVisible = true;
        }
        if (headerBinding != null) {
            headerBinding.titleVisible = true;
        }
        if (headerBinding != null) {
            headerBinding.title.setText(brandName);
        }
        if (headerBinding != null) {
            headerBinding.searchVisible = true;
        }
        if (headerBinding != null) {
            headerBinding.sortOrder = 1;
        }
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            BackNavigationTask onBack = new BackNavigationTask(2, this);
            // Registered with the view lifecycle owner, so the back callback is removed together
            // with the view.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBack);
            if (headerBinding != null) {
                headerBinding.filterBar.setOnClickListener(new BrandPageClickListener(this, 0));
            }
        }
        if (headerBinding != null) {
            headerBinding.attach(getActivity(), this);
        }
        // Parameters are appended in a fixed order, so the same filter state always gives the same
        // string, which matters because this string is compared with savedProductsUrl.
        productsUrl = "https://api.pharmacy.example/v2/brand/get-products?slug=" + brandSlug + "&location=" + AppConstants.sortTitleId + "&page=1&token=" + AppUtilsKt.getTokenId(requireActivity()) + "&groupGift=1";
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            productsUrl = UrlBuilder.concat(productsUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            productsUrl = UrlBuilder.concat(productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        if (!AppConstants.priceFilter.equals("")) {
            productsUrl = UrlBuilder.concat(productsUrl, "&orderBy=", AppConstants.priceFilter);
        }
        if (!AppConstants.ratingFilter.equals("")) {
            productsUrl = UrlBuilder.concat(productsUrl, "&orderDir=", AppConstants.ratingFilter);
        }
        if (AppConstants.selectedSortIndex != -1) {
            // -1 marks an unset value; any other value is added as minPrice, and the next check
            // adds maxPrice the same way.
            productsUrl = UrlBuilder.concat(productsUrl, "&minPrice=", AppConstants.selectedSortIndex);
        }
        if (AppConstants.selectedFilterIndex != -1) {
            productsUrl = UrlBuilder.concat(productsUrl, "&maxPrice=", AppConstants.selectedFilterIndex);
        }
        if (!AppConstants.selectedItems.isEmpty()) {
            int size = AppConstants.selectedItems.size();
            for (int i = 0; i < size; i++) {
                // Each selected Filter adds one array entry; for example, two selections with key
                // "form" add two "&filters[form][]=" pairs, one per value.
                productsUrl = productsUrl + "&filters[" + ((Filter) AppConstants.selectedItems.get(i)).key + "][]=" + ((Filter) AppConstants.selectedItems.get(i)).value;
            }
        }
        // Snapshot of the finished URL, compared with savedProductsUrl just below and again in
        // onResume.
        this.productsUrlBase = productsUrl;
        // A different URL means new filters or a new brand, so stale products are dropped on both
        // the live and the saved side before fetching.
        if (!savedProductsUrl.equals(productsUrlBase)) {
            productsList.clear();
            savedProducts.clear();
            requestQueue.add(createProductsRequest(productsUrl));
        }
        requireContext();
        productsLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener(new ProductsLoader(this, 0));
        FragmentActivity activity4 = getActivity();
        MainActivity mainActivity4 = activity4 instanceof MainActivity ? (MainActivity) activity4 : null;
        ToolbarController headerBinding2 = mainActivity4 != null ? mainActivity4.getToolbar() : null;
        if (headerBinding2 != null) {
            headerBinding2.ratingVisible = true;
        }
        if (headerBinding2 != null) {
            headerBinding2.sortText.setText(AppConstants.relevanceLabel);
        }
        // ratingFilter is also the orderDir parameter: "DESC" shows the descending icon, while
        // "ASC" and any other value show the ascending one.
        if (AppConstants.ratingFilter.equals("ASC")) {
            if (headerBinding2 != null) {
                headerBinding2.setSortIcon(R.drawable.sort_asc);
            }
        } else if (AppConstants.ratingFilter.equals("DESC")) {
            if (headerBinding2 != null) {
                headerBinding2.setSortIcon(R.drawable.sort_desc);
            }
        } else if (headerBinding2 != null) {
            headerBinding2.setSortIcon(R.drawable.sort_asc);
        }
        // Static marker read by ProductSortFragment, set here before the sort row can be tapped.
        ProductSortFragment.sortOrder = "brandPage";
        if (headerBinding2 != null) {
            headerBinding2.priceRangeRow.setOnClickListener(new BrandPageClickListener(this, 1));
        }
        if (headerBinding2 != null) {
            headerBinding2.footerRow.setOnClickListener(new BrandPageClickListener(this, 2));
        }
        // The applied-filters controls and their listeners are set only when at least one filter
        // is selected.
        if (!AppConstants.selectedItems.isEmpty()) {
            if (headerBinding2 != null) {
                headerBinding2.filtersAppliedVisible = true;
            }
            if (headerBinding2 != null) {
                headerBinding2.selectionListener = getParentFragmentManager();
            }
            if (headerBinding2 != null) {
                headerBinding2.contentKey = this;
            }
        }
        if (headerBinding2 != null) {
            headerBinding2.attach(getActivity(), this);
        }
        // The brand URL has no page, sort or filter parameters, so changing filters leaves
        // brandUrlBase unchanged and the sections can be reused.
        brandUrl = "https://api.pharmacy.example/v2/brand/view?slug=" + brandSlug + "&location=" + AppConstants.sortTitleId + "&token=" + AppUtilsKt.getTokenId(requireActivity());
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            brandUrl = UrlBuilder.concat(brandUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            brandUrl = UrlBuilder.concat(brandUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        brandUrlBase = brandUrl;
        requireContext();
        // Two columns by default; setupNeeds swaps in a three-column grid when there are more than
        // four needs.
        needsGridLayoutManager = new GridLayoutManager(requireContext(), 2);
        requireContext();
        gammasLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        requireContext();
        catalogGridLayoutManager = new GridLayoutManager(requireContext(), 2);
        // Same brand as the saved one: the sections are not fetched, and onResume rebuilds them
        // from the saved lists.
        if (savedBrandUrl.equals(brandUrlBase)) {
            return;
        }
        // Sections from another brand are dropped on both sides, so setupNeeds and the others
        // cannot copy them back in.
        needsList.clear();
        gammasList.clear();
        catalogList.clear();
        savedNeeds.clear();
        savedGammas.clear();
        savedCatalog.clear();
        sendBrandRequest();
    }

    /** Sends the brand request (banners and sections) with the loader shown; bindBrandZone ends it. */
    private void sendBrandRequest() {
        // Shows the loader before the request is queued; onStop hides it if the page stops before
        // the response arrives.
        FragmentActivity activity5 = getActivity();
        MainActivity mainActivity5 = activity5 instanceof MainActivity ? (MainActivity) activity5 : null;
        if (mainActivity5 != null) {
            mainActivity5.showLoading();
        }
        // Both listeners are ProductsLoader bound to this fragment, with mode 3 for the response
        // and 4 for the error.
        Request brandRequest = new JsonObjectRequest(Request.Method.GET, brandUrl, new JSONObject(), new ProductsLoader(this, 3), new ProductsLoader(this, 4));
        // 20-second timeout, zero retries and a backoff multiplier of 1, so a timeout goes
        // straight to the error listener.
        brandRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        brandRequest.setTag("BrandPage");
        // Set before queuing, so a pause at any point before bindBrandZone records the brand as
        // loading.
        brandRequestPending = true;
        requestQueue.add(brandRequest);
    }

    public final void reloadPage() {
        // The loader is hidden before the page is replaced.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // Does nothing unless isAdded() holds. Emptying these URLs makes them differ from the non-empty
        // URLs the replacement fragment builds, so it fetches products again instead of reusing
        // the saved list.
        if (isAdded()) {
            productsUrlBase = "";
            savedProductsUrl = "";
            brandUrlBase = "";
            brandUrl = "";
            // The replacement instance runs onViewCreated with the cleared static
            // savedProductsUrl.
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new BrandPageFragment(), "BrandPageFragment");
        }
    }

    /**
     * Shows the loader and marks loading, but leaves queuing to the caller; onViewCreated and
     * onResume both pass the result to requestQueue.add.
     */
    public final ApiRequest createProductsRequest(String url) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        isLoading = true;
        ProductsLoader responseListener = new ProductsLoader(this, 1);
        ProductsLoader errorListener = new ProductsLoader(this, 2);
        ApiRequest request = new ApiRequest(url, this, responseListener, errorListener, 2);
        boolean debugEnabled = AppConstants.debugEnabled;
        // Same policy as the brand request: 20-second timeout and no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        request.setTag("BrandPageProducts");
        return request;
    }

    /**
     * Visibility 8 is GONE and 0 is VISIBLE: the empty message is removed and the list and count
     * are shown.
     */
    public final void showProductsContent() {
        ((TextView) binding.emptyView).setVisibility(8);
        ((RecyclerView) binding.productsRecycler).setVisibility(0);
        ((TextView) binding.resultCountView).setVisibility(0);
    }

    /**
     * The reverse of showProductsContent, with a fixed message about changing the filters.
     */
    public final void showEmptyState() {
        ((TextView) binding.emptyView).setVisibility(0);
        ((TextView) binding.emptyView).setText("Не найдено ни одного товара. Измените параметры фильтров.");
        ((RecyclerView) binding.productsRecycler).setVisibility(8);
        ((TextView) binding.resultCountView).setVisibility(8);
    }

    /**
     * Called from onResume and through bindBrandZone from the brand response, which may arrive
     * after the view is gone, hence the binding check.
     */
    public final void bindBanners() {
        if (binding != null) {
            ShapeableImageView topBanner = (ShapeableImageView) binding.topBannerView;
            ShapeableImageView bottomBanner = (ShapeableImageView) binding.bottomBannerView;
            if (topBannerUrl != null) {
                // The banner is made visible before loading; ImageVisibilityListener, with index 0
                // here and 1 below, handles the load result.
                topBanner.setVisibility(0);
                com.bumptech.glide.Glide.with(this).load(topBannerUrl).listener(new ImageVisibilityListener(this, 0)).into(topBanner);
            } else {
                topBanner.setVisibility(8);
            }
            if (bottomBannerUrl != null) {
                bottomBanner.setVisibility(0);
                com.bumptech.glide.Glide.with(this).load(bottomBannerUrl).listener(new ImageVisibilityListener(this, 1)).into(bottomBanner);
            } else {
                bottomBanner.setVisibility(8);
            }
            // Sections are only ever shown here, never hidden, so a null or empty title leaves the
            // section as it already is.
            if (needsTitle != null && !needsTitle.equals("")) {
                binding.needsTitleView.setText(needsTitle);
                binding.needsTitleView.setVisibility(0);
                binding.needsSection.setVisibility(0);
            }
            if (gammasTitle != null && !gammasTitle.equals("")) {
                binding.gammasTitleView.setText(gammasTitle);
                binding.gammasTitleView.setVisibility(0);
                binding.gammasSection.setVisibility(0);
            }
            if (catalogTitle != null && !catalogTitle.equals("")) {
                binding.catalogTitleView.setText(catalogTitle);
                binding.catalogTitleView.setVisibility(0);
                binding.catalogSection.setVisibility(0);
            }
            if (contentTitle != null && !contentTitle.equals("")) {
                binding.contentTitleView.setText(contentTitle);
                binding.contentTitleView.setVisibility(0);
                binding.contentBlock.setVisibility(0);
            }
            if (contentText != null && !contentText.equals("")) {
                binding.contentTextView.setText(contentText);
                binding.contentTextView.setVisibility(0);
                binding.contentBlock.setVisibility(0);
            }
            // The footnote has no container view, so only its own visibility changes.
            if (footnote != null && !footnote.equals("")) {
                binding.footnoteView.setText(footnote);
                binding.footnoteView.setVisibility(0);
            }
        }
    }

    public final void setupProducts() {
        // Copies only into an empty live list, so calling this again after a restore does not
        // duplicate items.
        if (!savedProducts.isEmpty() && productsList.isEmpty()) {
            for (Product product : savedProducts) {
                productsList.add((Product) product);
            }
        }
        // A new adapter is built on each call over the same productsList instance.
        productsAdapter = new ProductListAdapter(productsList, new ProductActionTask(2, this), requireActivity(), requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        ((RecyclerView) binding.productsRecycler).setLayoutManager(productsLayoutManager);
        // Old decorations are removed before adding, so repeated setups do not stack spacing.
        AppUtils.removeItemDecorations((RecyclerView) binding.productsRecycler);
        ((RecyclerView) binding.productsRecycler).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        ((RecyclerView) binding.productsRecycler).setAdapter(productsAdapter);
        // Cleared once the first list is bound.
        isFirstLoad = false;
        // A zero offset needs no scroll; otherwise either the reset flag sends the view to the top
        // and clears itself, or the restore is posted so it runs after the list has been laid out.
        if ((scrollPosition != 0) && isAdded()) {
            if (resetScrollOnReturn) {
                ((NestedScrollView) binding.scrollView).scrollTo(0, 0);
                resetScrollOnReturn = false;
                scrollPosition = 0;
                return;
            }
            ((NestedScrollView) binding.scrollView).post(new TaskRunnable2(11, this));
        }
    }

    public final void setupNeeds() {
        // Copies only when the live list is empty, as in setupProducts.
        if (!savedNeeds.isEmpty() && needsList.isEmpty()) {
            for (FilterOption filterOption : savedNeeds) {
                needsList.add((FilterOption) filterOption);
            }
        }
        ValueHolder onClickListener = new ValueHolder(this);
        Context context = requireContext();
        needsAdapter = new OrderItemAdapter(needsList, onClickListener, context, 1);

        // More than four needs are laid out in three columns instead of two.
        if (needsList.size() > 4) {
            requireContext();
            needsGridLayoutManager = new GridLayoutManager(requireContext(), 3);
        }
        ((RecyclerView) binding.needsRecycler).setLayoutManager(needsGridLayoutManager);
        // Clears earlier decorations so repeated setups keep one spacing decoration.
        AppUtils.removeItemDecorations((RecyclerView) binding.needsRecycler);
        ((RecyclerView) binding.needsRecycler).addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin), 1));
        ((RecyclerView) binding.needsRecycler).setAdapter(needsAdapter);
    }

    public final void setupGammas() {
        // Copies only when the live list is empty, as in setupProducts.
        if (!savedGammas.isEmpty() && gammasList.isEmpty()) {
            for (FilterOption filterOption : savedGammas) {
                gammasList.add((FilterOption) filterOption);
            }
        }
        gammasAdapter = new OrderItemAdapter(gammasList, new ResultHandler(7, this), requireContext(), 2);
        ((RecyclerView) binding.gammasRecycler).setLayoutManager(gammasLinearLayoutManager);
        AppUtils.removeItemDecorations((RecyclerView) binding.gammasRecycler);
        ((RecyclerView) binding.gammasRecycler).addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.small_margin), null));
        ((RecyclerView) binding.gammasRecycler).setAdapter(gammasAdapter);
    }

    public final void setupCatalog() {
        // Copies only when the live list is empty, as in setupProducts.
        if (!savedCatalog.isEmpty() && catalogList.isEmpty()) {
            for (FilterOption filterOption : savedCatalog) {
                catalogList.add((FilterOption) filterOption);
            }
        }
        catalogAdapter = new OrderItemAdapter(catalogList, new DelegatingHandler(this), requireContext(), 3);
        ((RecyclerView) binding.catalogRecycler).setLayoutManager(catalogGridLayoutManager);
        AppUtils.removeItemDecorations((RecyclerView) binding.catalogRecycler);
        ((RecyclerView) binding.catalogRecycler).addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.medium_margin), 1));
        ((RecyclerView) binding.catalogRecycler).setAdapter(catalogAdapter);
    }

    /** bindBanners under the name that the brand-zone response (ProductsLoader) calls. */
    public final void bindBrandZone() {
        // Cleared before binding, so a pause after this point records the brand request as
        // finished and onResume does not send it again.
        brandRequestPending = false;
        bindBanners();
    }

    /** setupCatalog under the name that the brand-zone response calls for its categories. */
    public final void setupCategories() {
        setupCatalog();
    }
}
