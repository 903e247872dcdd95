/*
 * Shows one category screen with a paged product list, plus an optional horizontal brand strip and
 * an optional two-column subcategory grid, each filled from a URL built from the category id,
 * location, token, saved address or drugstore preferences and the filter values in AppConstants.
 * onViewCreated resets the paging counters, sets up the toolbar, builds the URLs and queues the
 * banner-count and brand requests only when their URL differs from the one recorded at the last
 * pause. Static fields carry list contents, layout-manager state and scroll offset across
 * recreation: onPause copies into them, and onResume restores each section whose URL still matches
 * and then clears them all. Because that state is static, every instance of this class shares it.
 * Network responses go to CatalogCallback and DispatchingHandler objects built with this fragment
 * and a case number.
 */
package unnamed;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import app.cart.dialog.ProductSortFragment;
import app.model.Product;
import app.catalog.ApiRequest;
import app.account.ButtonClickListener;
import app.helpers.ViewUtils;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;

import androidx.fragment.app.FragmentActivity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class SubCatalogFragment3 extends BaseFragment {

    /**
     * Used as the level path segment of the product URL and as the categoryLevel parameter for the
     * brand and banner-count requests.
     */
    public final String categoryLevel = "0";
    /**
     * Set in onCreateView and nulled in onDestroyView, so any method that reaches a view needs a
     * live view.
     */
    public FilterViews binding;
    public ProductListAdapter productsAdapter;
    public MultiTypeAdapter brandsAdapter;
    public CatalogAdapter catalogAdapter;
    public LinearLayoutManager productsLayoutManager;
    public LinearLayoutManager brandsLayoutManager;
    public GridLayoutManager catalogLayoutManager;
    public RequestQueue requestQueue;
    /**
     * Registered on the shared queue at the end of onViewCreated and removed in onDestroyView, so
     * each view lifetime adds one listener and takes it away again.
     */
    private DispatchingHandler requestEventListener;
    /**
     * productsUrl is the working string during URL building; currentUrl holds the finished copy
     * that is compared with lastProductsUrl.
     */
    public String productsUrl = "";
    public String brandsUrl = "";
    public String catalogUrl = "";
    public String currentUrl = "";
    /**
     * Finished brand and catalog URLs, compared with lastBrandsUrl and lastCatalogUrl to decide
     * whether saved items still fit the request.
     */
    public String brandsRequestUrl = "";
    public String catalogRequestUrl = "";
    /**
     * Static bundle written in onPause and onStop and read in onResume. It counts as holding saved
     * state only while it is non-empty, and onResume always clears it.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * Layout-manager states of the three lists, kept static so they outlive the fragment instance.
     */
    public static Parcelable savedProductsState, savedBrandsState, savedCatalogState;
    /**
     * Item copies made in onPause and consumed by the setup methods, which move them into the
     * instance lists.
     */
    public static final ArrayList<Product> savedProducts = new ArrayList<>();
    public static final ArrayList<Brand> savedBrands = new ArrayList<>();
    public static final ArrayList<Category> savedCatalogItems = new ArrayList<>();
    /**
     * URLs in effect at the last pause. An empty value never matches a built URL, so the next view
     * creation loads that section again.
     */
    public static String lastProductsUrl = "", lastBrandsUrl = "", lastCatalogUrl = "";
    public final ArrayList<Product> productItems = new ArrayList<>();
    public final ArrayList<Brand> brandItems = new ArrayList<>();
    public final ArrayList<Category> catalogItems = new ArrayList<>();
    /**
     * Read when building every URL and when setting the toolbar title.
     */
    public static String categoryId = "", parentTitle = "";
    /**
     * Chooses AltCatalogFragment instead of this class for MainActivity.emptyFragment.
     */
    public static boolean useAltScreen = false;
    /**
     * Turn the brand and subcategory sections on or off in onViewCreated, onPause and onResume
     * alike.
     */
    public static boolean showBrands, showCatalog;
    /**
     * Paging counters. onViewCreated resets them, onPause saves them, and onResume restores them
     * when the product URL matches.
     */
    public int pageCount, currentPage = 1, perPage = 20, pendingRequests;
    public String brandsFilterName = "", brandsFilterTitle = "";
    /**
     * When set, restoreScrollPosition jumps to the top instead of the saved offset and then clears
     * the flag.
     */
    public static boolean scrollToTopPending = false;
    public boolean isLoading = true, isLoadingBrands, isLoadingCatalog;
    public boolean isLoadingProducts, isLoadingFilters, firstLoad = true;
    /**
     * A saved scroll offset of zero means there is nothing to restore.
     */
    public int totalProductCount, savedScrollPosition = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated binding for the other methods and returns its root.
        return (binding = FilterViews.inflate(inflater, container)).root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (requestQueue != null && requestEventListener != null) {
            // The listener holds this fragment, so removing it stops the shared queue from
            // dispatching events here after binding becomes null.
            requestQueue.removeRequestEventListener(requestEventListener);
        }
        requestEventListener = null;
        binding = null;
    }

    // Keeps list contents and scroll positions so they can be restored when the screen comes back.
    @Override
    public void onPause() {
        super.onPause();

        // Items are appended to the static list. onResume clears it, so one pause followed by one
        // resume does not pile up copies.
        for (final Object product : productItems) {
            savedProducts.add((Product)product);
        }
        // The layout manager's own state keeps the list position, so onResume can put it back
        // without recalculating.
        savedProductsState = ((RecyclerView) binding.productsList).getLayoutManager() != null ? ((RecyclerView) binding.productsList).getLayoutManager().onSaveInstanceState() : null;
        savedState.putParcelable("SUBCATALOG_PRODUCTS", savedProductsState);
        savedState.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", totalProductCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", pageCount);
        savedState.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", currentPage);
        savedState.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", perPage);
        savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", isLoading);
        // The global AppConstants.currentPage is saved under the banner key and put back together
        // with the product paging.
        savedState.putInt("SUBCATALOG_PRODUCTS_BANNER_COUNT", AppConstants.currentPage);
        lastProductsUrl = currentUrl;
        // A first page that has not come yet is not kept, so coming back sends its request again.
        if (productItems.isEmpty()) {
            lastProductsUrl = "";
        }

        // Brand and catalog state is saved only for sections that are enabled, because onResume
        // checks the same flags before restoring.
        if (showBrands) {
            for (final Object brand : brandItems) {
                savedBrands.add((Brand)brand);
            }
            savedBrandsState = ((RecyclerView) binding.brandsList).getLayoutManager() != null ? ((RecyclerView) binding.brandsList).getLayoutManager().onSaveInstanceState() : null;
            savedState.putParcelable("SUBCATALOG_BRANDS", savedBrandsState);
            savedState.putString("SUBCATALOG_BRANDS_FILTER_NAME", brandsFilterName);
            savedState.putString("SUBCATALOG_BRANDS_FILTER_Title", brandsFilterTitle);
            lastBrandsUrl = brandsRequestUrl;
        }

        if (showCatalog) {
            for (final Object catalogItem : catalogItems) {
                savedCatalogItems.add((Category)catalogItem);
            }
            savedCatalogState = ((RecyclerView) binding.catalogList).getLayoutManager() != null ? ((RecyclerView) binding.catalogList).getLayoutManager().onSaveInstanceState() : null;
            savedState.putParcelable("SUBCATALOG_CATALOG", savedCatalogState);
            lastCatalogUrl = catalogRequestUrl;
        }

        // The outer scroll offset is kept apart from the list states and is applied later by
        // restoreScrollPosition once the product list is built.
        final int scrollY = ((NestedScrollView) binding.scrollView).getScrollY();
        savedState.putInt("SUBCATALOG_SCROLL_POSITION", scrollY);
    }

    // Restores a section only when its request URL has not changed since the state was saved.
    @Override
    public void onResume() {
        super.onResume();

        // An empty bundle means no pause has been saved since the last clear, so nothing is
        // restored.
        if (!savedState.isEmpty()) {
            savedScrollPosition = savedState.getInt("SUBCATALOG_SCROLL_POSITION");
            // onViewCreated has already rebuilt currentUrl. If the filters are the same, the URL
            // repeats and the saved page is reused; adding a filter appends parameters such as
            // &orderBy=…, the strings differ, and this block is skipped.
            if (Objects.equals(lastProductsUrl, currentUrl)) {
                savedProductsState = savedState.getParcelable("SUBCATALOG_PRODUCTS");
                totalProductCount = savedState.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
                pageCount = savedState.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
                currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
                perPage = savedState.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
                AppConstants.currentPage = savedState.getInt("SUBCATALOG_PRODUCTS_BANNER_COUNT");
                isLoading = savedState.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");
                // Saved paging with no saved items shows the empty-products message instead of a
                // blank list.
                if (!savedProducts.isEmpty()) {
                    // setupProductsList moves savedProducts into productItems only while
                    // productItems is empty, and then restores the scroll offset.
                    setupProductsList();
                    final RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.productsList).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedProductsState);
                    }
                }
                else {
                    showEmptyState();
                }
            }

            // Brands come back only when the section is on and the brand URL still matches the one
            // saved at pause.
            if (showBrands && Objects.equals(lastBrandsUrl, brandsRequestUrl)) {
                savedBrandsState = savedState.getParcelable("SUBCATALOG_BRANDS");

                if (!savedBrands.isEmpty()) {
                    binding.brandsContainer.setVisibility(View.VISIBLE);
                    ((RecyclerView) binding.brandsList).setVisibility(View.VISIBLE);
                    brandsFilterName = savedState.getString("SUBCATALOG_BRANDS_FILTER_NAME");
                    brandsFilterTitle = savedState.getString("SUBCATALOG_BRANDS_FILTER_Title");
                    setupBrandsList();
                    final RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.brandsList).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedBrandsState);
                    }
                }
            }

            if (showCatalog && Objects.equals(lastCatalogUrl, catalogRequestUrl)) {
                savedCatalogState = savedState.getParcelable("SUBCATALOG_CATALOG");

                if (!savedCatalogItems.isEmpty()) {
                    // The underlined show-all button appears only above six tiles: seven saved
                    // categories show it, six do not.
                    if (savedCatalogItems.size() > 6) {
                        ((TextView) binding.showAllButton).setVisibility(View.VISIBLE);
                        ((TextView) binding.showAllButton).setPaintFlags(((TextView) binding.showAllButton).getPaintFlags()
                                | Paint.UNDERLINE_TEXT_FLAG);
                    }
                    ((LinearLayoutCompat) binding.catalogContainer).setVisibility(View.VISIBLE);
                    setupCatalogList();
                    final RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.catalogList).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedCatalogState);
                    }
                }
            }
        }

        // Clearing at the end makes each saved snapshot usable for one resume only.
        savedState.clear();
        savedProducts.clear();
        savedBrands.clear();
        savedCatalogItems.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Any loading indicator shown for this screen is hidden before its requests are cancelled.
        final FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity)activity).hideLoading();
        }

        // Cancelling by tag drops only this screen's requests and leaves others on the shared
        // queue untouched.
        if (requestQueue != null) {
            requestQueue.cancelAll("subcatalog-products");
        }
        requestQueue.cancelAll("subcatalog-brands");
        if (requestQueue != null) {
            requestQueue.cancelAll("subcatalog-catalog");
        }
        // The cancelled page request is no longer loading, so paging can resume after a restart.
        savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // AppUtils.attachFragmentHandlers receives the root layout before any state is set up.
        AppUtils.attachFragmentHandlers((LinearLayoutCompat) binding.root);

        // Every view creation starts from page one with 20 items per page and no loads in flight.
        isLoading = true;
        firstLoad = true;
        totalProductCount = 0;
        pageCount = 0;
        currentPage = 1;
        perPage = 20;
        isLoadingBrands = false;
        isLoadingCatalog = false;
        isLoadingProducts = false;
        isLoadingFilters = false;
        savedScrollPosition = 0;

        // The host activity keeps a fresh instance of this screen, and of the chosen empty-state
        // screen, for its own navigation.
        MainActivity.defaultFragment = new SubCatalogFragment3();
        if (useAltScreen) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        }
        else {
            MainActivity.emptyFragment = new SubCatalogFragment3();
        }

        // The queue comes from a singleton built on the application context, so it outlives this
        // fragment. That is why tags and listener removal matter.
        requestQueue = (QueueProvider.getInstance(
                requireActivity().getApplicationContext())).getRequestQueue();

        final FragmentActivity activity1 = getActivity();
        if (activity1 instanceof MainActivity) {
            ((MainActivity)activity1).hideLoading();
        }

        final FragmentActivity activity10 = getActivity();
        if (activity10 instanceof MainActivity) {
            ((MainActivity)activity10).selectTab("Catalog", isAdded());
        }

        // getFarmBar is read only on a MainActivity host. Each setting below is guarded so that
        // another host simply skips toolbar setup.
        ToolbarController bottomBarController = null;
        final FragmentActivity activity3 = getActivity();

        if (activity3 instanceof MainActivity) {
            bottomBarController = ((MainActivity)activity3).getFarmBar();
        }
        if (bottomBarController != null) {
            bottomBarController.reset();
        }
        final ToolbarController controller1 = bottomBarController;
        if (controller1 != null) {
            // The filter control is visible only while child fragments sit on this fragment's back
            // stack.
            controller1.filterVisible = getChildFragmentManager().getBackStackEntryCount() != 0;
        }

        final ToolbarController controller2 = controller1;
        if (controller2 != null) {
            controller2.sortVisible = true;
        }

        final ToolbarController controller3 = controller2;
        if (controller3 != null) {
            controller3.titleVisible = true;
        }

        final ToolbarController controller4 = controller3;
        if (controller4 != null) {
            controller4.title.setText(parentTitle);
        }

        final ToolbarController controller5 = controller4;
        if (controller5 != null) {
            controller5.searchVisible = true;
        }

        final ToolbarController controller6 = controller5;
        if (controller6 != null) {
            // Sort order on the toolbar is fixed at 1 for this screen.
            controller6.sortOrder = 1;
        }

        final ToolbarController controller7 = controller6;
        // The back-press callback and filter-bar click are wired only when a child fragment is
        // stacked. Tying the callback to the view lifecycle owner removes it when the view is
        // destroyed.
        if (isAdded() && getChildFragmentManager().getBackStackEntryCount() != 0) {
            if (useAltScreen) {
                MainActivity.emptyFragment = new AltCatalogFragment();
            }
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), new BackNavigationTask(16, SubCatalogFragment3.this));
            if (controller7 != null) {
                controller7.filterBar.setOnClickListener(new ButtonClickListener(SubCatalogFragment3.this, 3));
            }
        }
        final ToolbarController controller8 = controller7;

        if (controller8 != null) {
            controller8.applyViewVisibility(getActivity(), this);
        }

        // The pending-request counter and the banner interval (every third position) are reset
        // before any request is queued.
        pendingRequests = 0;
        ProductListAdapter.bannerInterval = 3;

        final String resolvedCategoryId = categoryId;
        final Integer sortLocationId = AppConstants.sortTitleId;
        final String token = AppUtilsKt.getTokenId(requireActivity());

        // Example with categoryId "42", location 7 and token T:
        // …/subcategory-level-0/42?location=7&page=1&token=T&groupGift=1, followed by the optional
        // parameters below in a fixed order.
        final String baseProductsUrl =
                "https://api.pharmacy.example/v2/subcategory-level-"
                        + categoryLevel
                        + "/"
                        + resolvedCategoryId;

        productsUrl = baseProductsUrl
                + "?location="
                + sortLocationId
                + "&page=1"
                + "&token="
                + token
                + "&groupGift=1";

        // Address and drugstore ids are appended only when the matching preference check passes,
        // so the base URL works without them.
        if (AppUtilsKt.hasDeliveryAddress(this.requireContext())) {
            productsUrl = productsUrl +
                    "&kladrId="
                    + PrefsHelper.getPreferences(requireContext())
                    .getString("street_kladr_id", null);
        }

        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            productsUrl = productsUrl
                    + "&drugstoreId="
                    + PrefsHelper.getPreferences(requireContext())
                    .getString("drugstore_id", null);
        }

        // An empty priceFilter or ratingFilter adds no parameter. Their values go to orderBy and
        // orderDir respectively.
        if (!AppConstants.priceFilter.equals("")) {
            productsUrl = productsUrl
                    + "&orderBy="
                    + AppConstants.priceFilter;
        }

        if (!AppConstants.ratingFilter.equals("")) {
            productsUrl = productsUrl
                    + "&orderDir="
                    + AppConstants.ratingFilter;
        }

        // -1 marks an unset bound. Any other value is appended as the minimum or maximum price.
        if (AppConstants.selectedSortIndex != -1) {
            productsUrl = productsUrl
                    + "&minPrice="
                    + AppConstants.selectedSortIndex;
        }

        if (AppConstants.selectedFilterIndex != -1) {
            productsUrl = productsUrl
                    + "&maxPrice="
                    + AppConstants.selectedFilterIndex;
        }

        // Each selected Filter adds one filters[key][]=value pair, so two selections with the same
        // key send two values for that key in list order.
        if (!AppConstants.selectedItems.isEmpty()) {
            for (int index = 0; index < AppConstants.selectedItems.size(); index++) {
                productsUrl = productsUrl
                        + "&filters["
                        + ((Filter) AppConstants.selectedItems.get(index)).key
                        + "][]="
                        + ((Filter) AppConstants.selectedItems.get(index)).value;
            }
        }

        // Because the full URL includes all filters, comparing it with lastProductsUrl detects any
        // change of category, location, address or filter.
        currentUrl = productsUrl;

        // The banner-count request is sent only when the product URL changed since the last pause.
        // Otherwise the banner count restored in onResume is used.
        if (!Objects.equals(lastProductsUrl, currentUrl)) {
            requestQueue.add(
                    AppUtils.buildBannerCountRequest(
                            isAdded(),
                            4,
                            requireActivity(),
                            categoryId,
                            categoryLevel,
                            192
                    )
            );
        }

        // Created here but attached to the list only in setupProductsList.
        productsLayoutManager = new LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
        );

        ((NestedScrollView) binding.scrollView).setOnScrollChangeListener(
                new CatalogCallback(SubCatalogFragment3.this, 0)
        );

        // The toolbar is fetched again for the sort and price controls, with the same null guards
        // as above.
        ToolbarController toolbarController = null;
        final FragmentActivity activity4 = getActivity();

        if (activity4 instanceof MainActivity) {
            toolbarController = ((MainActivity)activity4).getFarmBar();
        }
        final ToolbarController controller30 = toolbarController;

        if (controller30 != null) {
            controller30.ratingVisible = true;
            controller30.sortText.setText(AppConstants.relevanceLabel);
        }
        // ASC and any unrecognised or empty ratingFilter show the ascending icon; only DESC shows
        // the descending one.
        if (AppConstants.ratingFilter.equals("ASC")) {
            if (controller30 != null) {
                controller30.setSortIcon(R.drawable.sort_asc);
            }
        }
        else if (AppConstants.ratingFilter.equals("DESC")) {
            if (controller30 != null) {
                controller30.setSortIcon(R.drawable.sort_desc);
            }
        }
        else if (controller30 != null) {
            controller30.setSortIcon(R.drawable.sort_asc);
        }

        // Sets a static key on ProductSortFragment.
        ProductSortFragment.sortOrder = "catalogVisualLevel0";

        if (controller30 != null) {
            controller30.priceRangeRow.setOnClickListener(
                    new ButtonClickListener(SubCatalogFragment3.this, 1)
            );
        }
        if (controller30 != null) {
            controller30.footerRow.setOnClickListener(new ButtonClickListener(SubCatalogFragment3.this, 2));
        }
        // The applied-filters indicator and its links back to this fragment are set only when at
        // least one filter is selected.
        if (!AppConstants.selectedItems.isEmpty() && controller30 != null) {
            controller30.filtersAppliedVisible = true;
            controller30.selectionListener = getChildFragmentManager();
            controller30.contentKey = SubCatalogFragment3.this;
        }

        if (controller30 != null) {
            controller30.applyViewVisibility(getActivity(), this);
        }

        // The brand URL repeats the location, token, address and drugstore parameters but carries
        // no sort or filter values.
        if (showBrands) {
            brandsUrl = "https://api.pharmacy.example/v2/brand?categoryId="
                    + categoryId
                    + "&categoryLevel="
                    + categoryLevel
                    + "&location="
                    + AppConstants.sortTitleId
                    + "&token="
                    + AppUtilsKt.getTokenId(requireActivity());

            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                brandsUrl = brandsUrl
                        + "&kladrId="
                        + PrefsHelper.getPreferences(requireContext())
                        .getString("street_kladr_id", null);
            }

            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                brandsUrl = brandsUrl
                        + "&drugstoreId="
                        + PrefsHelper.getPreferences(requireContext())
                        .getString("drugstore_id", null);
            }

            brandsRequestUrl = brandsUrl;
            brandsLayoutManager = new LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
            );

            // When the brand URL changed, both the live and the saved brand lists are emptied
            // before reloading, so old brands cannot be restored or mixed in.
            if (!Objects.equals(lastBrandsUrl, brandsRequestUrl)) {
                brandItems.clear();
                savedBrands.clear();

                final String requestUrl = brandsUrl;
                final FragmentActivity activity5 = getActivity();
                if (activity5 instanceof MainActivity) {
                    ((MainActivity)activity5).showLoading();
                }

                // Method 0 is a GET in Volley. The empty JSONObject is passed as the request body
                // argument.
                final com.android.volley.toolbox.JsonObjectRequest brandsRequest = new com.android.volley.toolbox.JsonObjectRequest(
                        0,
                        requestUrl,
                        new JSONObject(),
                        new CatalogCallback(SubCatalogFragment3.this, 5),
                        new CatalogCallback(SubCatalogFragment3.this, 6)
                );
                // 20 second timeout, no retries, backoff multiplier 1.
                brandsRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
                // The tag matches the cancelAll call in onStop, so leaving the screen drops this
                // request.
                brandsRequest.setTag("subcatalog-brands");
                requestQueue.add(brandsRequest);
            }
        }
        // The catalog URL follows the same pattern with visualMenu=true, and its finished copy is
        // compared in onResume.
        if (showCatalog) {
            catalogUrl = "https://api.pharmacy.example/v2/section/"
                    + categoryId
                    + "?visualMenu=true&location="
                    + AppConstants.sortTitleId
                    + "&token="
                    + AppUtilsKt.getTokenId(requireActivity());

            if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
                catalogUrl = catalogUrl
                        + "&kladrId="
                        + PrefsHelper.getPreferences(requireContext())
                        .getString("street_kladr_id", null);
            }

            if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
                catalogUrl = catalogUrl
                        + "&drugstoreId="
                        + PrefsHelper.getPreferences(requireContext())
                        .getString("drugstore_id", null);
            }

            catalogRequestUrl = catalogUrl;
            // The subcategory grid uses two columns.
            catalogLayoutManager = new GridLayoutManager(
                    requireContext(),
                    2
            );
        }

        // Registered last, after all URLs and layout managers exist.
        requestEventListener = new DispatchingHandler(1, SubCatalogFragment3.this);
        requestQueue.addRequestEventListener(
                requestEventListener
        );
    }

    /**
     * Hides loading. If still attached, it blanks every URL, including the static lastProductsUrl,
     * so no saved snapshot can match and the next view creation requests everything again, and
     * then shows a long toast.
     */
    public final void showLoadError() {
        FragmentActivity hostActivity;
        hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            ((MainActivity)hostActivity).hideLoading();
        }

        if (isAdded()) {
            currentUrl = "";
            lastProductsUrl = "";
            brandsRequestUrl = "";
            brandsUrl = "";
            catalogRequestUrl = "";
            catalogUrl = "";
            Toast.makeText(
                    getContext(),
                    R.string.error_request_message,
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Runs only when an offset was saved. The scroll-to-top flag wins over the saved offset and
     * resets both.
     */
    public final void restoreScrollPosition() {
        if (savedScrollPosition != 0 && isAdded()) {
            if (scrollToTopPending) {
                ((NestedScrollView) binding.scrollView).scrollTo(0, 0);
                scrollToTopPending = false;
                savedScrollPosition = 0;
                return;
            }

            final int targetPosition = savedScrollPosition;
            final NestedScrollView scrollView = (NestedScrollView) binding.scrollView;
            // Zeroed before scheduling, so a second call before layout does not schedule another
            // scroll.
            savedScrollPosition = 0;

            // Scrolling waits until the scroll view has been laid out, because an offset applied
            // earlier could exceed the content height that exists at that moment.
            ViewUtils.runWhenLaidOut(scrollView, new TaskRunnable5(scrollView,
                    SubCatalogFragment3.this,
                    targetPosition,
                    5
            ));
        }
    }

    /**
     * Shows the host's loading indicator, marks loading so paging does not start a second load,
     * and returns a tagged products request built with case numbers 3 and 4. Queuing it is left to
     * the caller.
     */
    public final JsonRequest createProductsRequest(
            final String requestUrl) {
        final FragmentActivity oldActivity = getActivity();

        if (oldActivity instanceof MainActivity) {
            ((MainActivity)oldActivity).showLoading();
        }

        isLoading = true;

        final JsonRequest request = new JsonRequest(
                requestUrl,
                this,
                new CatalogCallback(SubCatalogFragment3.this, 3),
                new CatalogCallback(SubCatalogFragment3.this, 4),
                27
        );
        // Same policy as the brand request: 20 second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        request.setTag("subcatalog-products");
        return request;
    }

    /**
     * Shows a fixed message telling the user to change the filters, and hides both the product
     * list and its footer.
     */
    public final void showEmptyState() {
        binding.emptyText.setVisibility(View.VISIBLE);
        binding.emptyText.setText(
                "Не найдено ни одного товара. Измените параметры фильтров."
        );
        ((RecyclerView) binding.productsList).setVisibility(View.GONE);
        binding.footerView.setVisibility(View.GONE);
    }

    /**
     * Clears the same URLs as showLoadError so that everything reloads later, and opens a fresh
     * instance of this screen in a child container through AppUtils.openErrorRequestFragment.
     */
    public final void openRootCatalog() {
        final FragmentActivity oldActivity = getActivity();

        if (oldActivity instanceof MainActivity) {
            ((MainActivity)oldActivity).hideLoading();
        }

        if (isAdded()) {
            currentUrl = "";
            lastProductsUrl = "";
            brandsRequestUrl = "";
            brandsUrl = "";
            catalogRequestUrl = "";
            catalogUrl = "";

            AppUtils.openErrorRequestFragment(
                    getChildFragmentManager(),
                    new SubCatalogFragment3(),
                    "SubCatalogVisualLevel0Fragment"
            );
        }
    }

    /**
     * Saved products are copied only into an empty list, so a list already filled by a response is
     * never doubled.
     */
    public final void setupProductsList() {
        if (!savedProducts.isEmpty() && productItems.isEmpty()) {
            for (final Object product : savedProducts) {
                productItems.add((Product)product);
            }
        }
        productsAdapter = new ProductListAdapter(
                productItems,
                new ActivityCallbackHandler(0, SubCatalogFragment3.this),
                requireActivity(),
                requireContext(),
                getChildFragmentManager(),
                requireActivity()
                        .getSupportFragmentManager(),
                0
        );

        ((RecyclerView) binding.productsList).setLayoutManager(productsLayoutManager);
        // Old decorations are removed first so that repeated setup calls do not stack the spacing.
        AppUtils.removeItemDecorations((RecyclerView) binding.productsList);
        ((RecyclerView) binding.productsList).addItemDecoration(
                new SpacingDecoration(
                        requireContext().getResources().getDimensionPixelSize(
                                R.dimen.small_margin
                        ),
                        requireContext().getResources().getDimensionPixelSize(
                                R.dimen.small_margin
                        ),
                        3
                )
        );
        ((RecyclerView) binding.productsList).setAdapter(productsAdapter);
        // Marks the first load done, then applies any saved scroll offset now that the adapter is
        // attached.
        firstLoad = false;
        restoreScrollPosition();
    }

    /**
     * Builds the horizontal brand strip from brandItems, filled from savedBrands only when
     * brandItems is empty.
     */
    public final void setupBrandsList() {
        if (!savedBrands.isEmpty() && brandItems.isEmpty()) {
            for (final Object brand : savedBrands) {
                brandItems.add((Brand)brand);
            }
        }

        brandsAdapter = new MultiTypeAdapter(
                brandItems,
                new ApiFactory(0, SubCatalogFragment3.this),
                requireContext()
        );

        ((RecyclerView) binding.brandsList).setLayoutManager(brandsLayoutManager);
        ((RecyclerView) binding.brandsList).setAdapter(brandsAdapter);

        final int spacing = getResources().getDimensionPixelSize(R.dimen.big_margin);
        // Decorations are cleared before adding, as in the product list, so that spacing does not
        // add up when this runs again.
        AppUtils.removeItemDecorations((RecyclerView) binding.brandsList);
        ((RecyclerView) binding.brandsList).addItemDecoration(
                new SpacingDecoration(spacing, spacing, 2)
        );
    }

    /**
     * Fills the grid from saved categories when the live list is empty and wires the show-all
     * button (case 0).
     */
    public final void setupCatalogList() {
        if (!savedCatalogItems.isEmpty() && catalogItems.isEmpty()) {
            for (final Object catalogItem : savedCatalogItems) {
                catalogItems.add((Category)catalogItem);
            }
        }
        ((TextView) binding.showAllButton).setOnClickListener(
                new ButtonClickListener(SubCatalogFragment3.this, 0)
        );

        catalogAdapter = new CatalogAdapter(
                catalogItems,
                new VisualCatalogTileListener(SubCatalogFragment3.this),
                requireContext(),
                true,
                false
        );
        ((RecyclerView) binding.catalogList).setLayoutManager(catalogLayoutManager);
        ((RecyclerView) binding.catalogList).setAdapter(catalogAdapter);
        // Clearing decorations keeps the offset from doubling each time this method runs.
        AppUtils.removeItemDecorations((RecyclerView) binding.catalogList);
        ((RecyclerView) binding.catalogList).addItemDecoration(
                new OffsetDecoration(
                        getResources().getDimensionPixelSize(
                                R.dimen.medium_margin
                        ),
                        1
                )
        );
    }
}
