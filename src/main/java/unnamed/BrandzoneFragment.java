/*
 * Shows a brand zone screen made of a paged product list, three item sections (catalog, needs,
 * gammas), two banner images and several text blocks. onViewCreated builds the products URL from
 * the static category and filter fields and the sort and filter values in AppConstants, builds a
 * second brand zone URL, creates the layout managers and registers a DispatchingHandler on the
 * shared request queue. onPause copies the list items, layout manager states, counters and texts
 * into static fields, and onResume reads them back into the views if any were saved. The static
 * fields are shared by every instance, so a newly created fragment can rebuild the screen without
 * reloading. onResume then always clears the saved bundle and lists, and the setup methods move
 * saved items into the instance lists before attaching adapters.
 */
package unnamed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.android.volley.RequestQueue;
import app.cart.dialog.ProductSortFragment;
import app.core.UrlBuilder;
import app.model.Product;
import app.catalog.ApiRequest;

import app.helpers.AppUtilsKt;
import app.callbacks2.QueueProvider;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;

public final class BrandzoneFragment extends BaseFragment {
    /**
     * Shared by every instance. onPause fills it and onResume reads it and then clears it, so it
     * only carries state from one pause to the next resume.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * The saved item lists are appended to in onPause, copied into the instance lists by the
     * matching setup method, and cleared at the end of onResume.
     */
    public static final ArrayList savedProductItems = new ArrayList();
    public static final ArrayList savedNeedItems = new ArrayList();
    public static final ArrayList savedGammaItems = new ArrayList();
    public static final ArrayList savedCatalogItems = new ArrayList();
    /**
     * The products URL current at the last pause. onResume restores products only when it equals
     * the new lastRequestUrl, and onViewCreated skips the banner-count request on a match.
     */
    public static String savedRequestUrl = "";
    public static String savedBrandzoneUrl = "";
    /**
     * When set, restoreScrollPosition scrolls to the top instead of restoring the saved offset,
     * then resets this flag.
     */
    public static boolean scrollToTopRequested = false;
    /**
     * Layout manager states captured in onPause. Each one is null when its RecyclerView had no
     * layout manager.
     */
    public static Parcelable savedProductsState = null;
    public static Parcelable savedNeedsState = null;
    public static Parcelable savedGammasState = null;
    public static Parcelable savedCatalogState = null;
    /**
     * The filter name, value and title form the Filter that onViewCreated adds to
     * AppConstants.selectedItems on a first load.
     */
    public static String filterName = "";
    public static String filterValue = "";
    public static String filterTitle = "";
    /**
     * categoryTitle becomes the toolbar title. categoryLevel and categoryId go into the products
     * URL path and into the banner-count request.
     */
    public static String categoryTitle = "";
    public static String categoryId = "";
    public static String categoryLevel = "0";
    /**
     * Inserted into the brand zone URL path.
     */
    public static String brandzoneId = "0";
    /**
     * The instance lists back the adapters. Each setup method fills its list from the saved list
     * only while the instance list is still empty.
     */
    public final ArrayList catalogItems;
    public final ArrayList gammaItems;
    public final ArrayList needItems;
    public final ArrayList productItems;
    public MultiTypeAdapter catalogAdapter;
    public GridLayoutManager catalogGridLayoutManager;
    public String catalogTitle;
    public boolean catalogLoaded;
    /**
     * Set from the saved bundle in onResume. restoreScrollPosition does nothing while it is 0.
     */
    public int scrollPosition;
    public String needsTitle;
    public String gammasTitle;
    public boolean gammasLoaded;
    public String footnote;
    public String contentTitle;
    public String contentText;
    public OrderItemAdapter gammasAdapter;
    public LinearLayoutManager gammasLinearLayoutManager;
    public OrderItemAdapter needsAdapter;
    public GridLayoutManager needsGridLayoutManager;
    public String bottomBannerUrl;
    public String topBannerUrl;
    /**
     * Pagination state, saved and restored across a pause. onViewCreated resets it to page 1 with
     * 20 items per page.
     */
    public int pageSize;
    public ProductListAdapter productsAdapter;
    public int currentPage;
    public LinearLayoutManager productsLinearLayoutManager;
    /**
     * setupProducts clears this after the first adapter is attached. onViewCreated adds the static
     * filter only while it is true.
     */
    public boolean firstLoad;
    public String lastBrandzoneUrl;
    /**
     * Null from onDestroyView until the next onCreateView. Every method that touches views reads
     * it without a null check.
     */
    public FragmentBrandzoneBinding binding;
    public int productsPageCount;
    public boolean needsLoaded;
    public int productsTotalCount;
    /**
     * The full products URL of the current view, including every filter parameter. It is compared
     * with savedRequestUrl.
     */
    public String lastRequestUrl;
    public int requestCounter;
    public String productsUrl;
    public String brandzoneUrl;
    public boolean productsLoaded;
    public boolean productsLoading;
    public RequestQueue requestQueue;
    /**
     * Registered on the queue in onViewCreated and removed in onDestroyView, so the queue stops
     * calling it once the view is gone.
     */
    private DispatchingHandler requestEventListener;

    /**
     * Field defaults for a new instance. onViewCreated resets most of them again for each new
     * view.
     */
    public BrandzoneFragment() {
        this.productsUrl = "";
        this.scrollPosition = 0;
        this.productsLoading = true;
        this.currentPage = 1;
        this.pageSize = 20;
        this.firstLoad = true;
        this.requestCounter = 0;
        this.lastBrandzoneUrl = "";
        this.brandzoneUrl = "";
        this.lastRequestUrl = "";
        this.productItems = new ArrayList();
        this.productsLoaded = false;
        this.needItems = new ArrayList();
        this.needsLoaded = false;
        this.gammaItems = new ArrayList();
        this.gammasLoaded = false;
        this.catalogItems = new ArrayList();
        this.catalogLoaded = false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The binding is kept so that every later method reaches the views through it.
        binding = FragmentBrandzoneBinding.inflate(inflater, group);
        LinearLayoutCompat root = binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Both checks are needed because the view can be destroyed before onViewCreated has set
        // the queue or the listener.
        if (this.requestQueue != null && this.requestEventListener != null) {
            this.requestQueue.removeRequestEventListener(this.requestEventListener);
        }
        this.requestEventListener = null;
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Each product is appended to the shared list. The list is not cleared here, and onResume
        // clears it after use.
        Iterator iterator = this.productItems.iterator();
        while (iterator.hasNext()) {
            Product product = (Product) iterator.next();
            savedProductItems.add(product);
        }

        // A null layout manager stores a null state, which onResume later passes on as is.
        RecyclerView.LayoutManager productsLayoutManager = ((RecyclerView) this.binding.productsRecyclerView).getLayoutManager();
        Parcelable emptyState = null;
        Parcelable productsState;
        if (productsLayoutManager != null) {
            productsState = productsLayoutManager.onSaveInstanceState();
        } else {
            productsState = null;
        }

        savedProductsState = productsState;
        Bundle state = savedState;
        state.putParcelable("BRANDZONE_PRODUCTS", productsState);
        state.putInt("BRANDZONE_PRODUCTS_TOTAL_COUNT", this.productsTotalCount);
        state.putInt("BRANDZONE_PRODUCTS_PAGE_COUNT", this.productsPageCount);
        state.putInt("BRANDZONE_PRODUCTS_CURRENT_PAGE", this.currentPage);
        state.putInt("BRANDZONE_PRODUCTS_PAGINATION_PER_PAGE", this.pageSize);
        // The banner counter in AppConstants is saved under its own key and written back in
        // onResume only when the products are restored.
        state.putInt("BRANDZONE_PRODUCTS_BANNER_COUNT", AppConstants.currentPage);
        // Recording the URL lets onResume tell whether the products it saved still match the
        // listing being built.
        savedRequestUrl = this.lastRequestUrl;

        iterator = this.catalogItems.iterator();
        while (iterator.hasNext()) {
            Category category = (Category) iterator.next();
            savedCatalogItems.add(category);
        }

        RecyclerView.LayoutManager catalogLayoutManager = ((RecyclerView) this.binding.catalogRecyclerView).getLayoutManager();
        Parcelable catalogState;
        if (catalogLayoutManager != null) {
            catalogState = catalogLayoutManager.onSaveInstanceState();
        } else {
            catalogState = null;
        }

        savedCatalogState = catalogState;
        state.putParcelable("BRANDZONE_CATALOG", catalogState);

        iterator = this.needItems.iterator();
        while (iterator.hasNext()) {
            FilterOption option = (FilterOption) iterator.next();
            savedNeedItems.add(option);
        }

        RecyclerView.LayoutManager needsLayoutManager = ((RecyclerView) this.binding.needsRecyclerView).getLayoutManager();
        Parcelable needsState;
        if (needsLayoutManager != null) {
            needsState = needsLayoutManager.onSaveInstanceState();
        } else {
            needsState = null;
        }

        savedNeedsState = needsState;
        state.putParcelable("BRANDZONE_NEEDS", needsState);

        iterator = this.gammaItems.iterator();
        while (iterator.hasNext()) {
            FilterOption option = (FilterOption) iterator.next();
            savedGammaItems.add(option);
        }

        // The variable declared as emptyState carries the gammas state, which stays null when
        // there is no layout manager.
        RecyclerView.LayoutManager gammasLayoutManager = ((RecyclerView) this.binding.gammasRecyclerView).getLayoutManager();
        if (gammasLayoutManager != null) {
            emptyState = gammasLayoutManager.onSaveInstanceState();
        }

        savedGammasState = emptyState;
        state.putParcelable("BRANDZONE_GAMMAS", emptyState);

        // Each text is stored only when it is not null. A missing key reads back as null in
        // onResume, and bindBanners then skips that block.
        String value = this.topBannerUrl;
        if (value != null) {
            state.putString("BRANDZONE_TOP_BANNER", value);
        }

        value = this.bottomBannerUrl;
        if (value != null) {
            state.putString("BRANDZONE_BOTTOM_BANNER", value);
        }

        value = this.needsTitle;
        if (value != null) {
            state.putString("BRANDZONE_NEEDS_TITLE", value);
        }

        value = this.gammasTitle;
        if (value != null) {
            state.putString("BRANDZONE_GAMMAS_TITLE", value);
        }

        value = this.catalogTitle;
        if (value != null) {
            state.putString("BRANDZONE_CATALOG_TITLE", value);
        }

        value = this.contentTitle;
        if (value != null) {
            state.putString("BRANDZONE_CONTENT_TITLE", value);
        }

        value = this.contentText;
        if (value != null) {
            state.putString("BRANDZONE_CONTENT_TEXT", value);
        }

        value = this.footnote;
        if (value != null) {
            state.putString("BRANDZONE_FOOTNOTE", value);
        }

        savedBrandzoneUrl = this.lastBrandzoneUrl;
        // The vertical offset of the outer scroll view is restored later through
        // restoreScrollPosition.
        state.putInt("BRANDZONE_SCROLL_POSITION", ((NestedScrollView) this.binding.scrollView).getScrollY());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty bundle means nothing was saved, as on the first display. Restoring is skipped,
        // but the clearing at the end still runs.
        Bundle state = savedState;
        int size = state.size();
        if (size != 0) {
            this.scrollPosition = state.getInt("BRANDZONE_SCROLL_POSITION");
            // onViewCreated runs before onResume, so lastRequestUrl already holds the new URL. If
            // the sort, price or filters changed since the pause, for example orderDir=ASC
            // becoming DESC, the URLs differ and the saved products are not shown.
            if (Intrinsics.areEqual(savedRequestUrl, this.lastRequestUrl)) {
                savedProductsState = state.getParcelable("BRANDZONE_PRODUCTS");
                this.productsTotalCount = state.getInt("BRANDZONE_PRODUCTS_TOTAL_COUNT");
                this.productsPageCount = state.getInt("BRANDZONE_PRODUCTS_PAGE_COUNT");
                this.currentPage = state.getInt("BRANDZONE_PRODUCTS_CURRENT_PAGE");
                this.pageSize = state.getInt("BRANDZONE_PRODUCTS_PAGINATION_PER_PAGE");
                boolean initialized = AppConstants.initialized;
                AppConstants.currentPage = state.getInt("BRANDZONE_PRODUCTS_BANNER_COUNT");
                this.productsLoading = state.getBoolean("BRANDZONE_PRODUCTS_IS_LOADING");
                if (!savedProductItems.isEmpty()) {
                    this.showProductsList();
                    ArrayList list = savedProductItems;
                    // A short list lowers the banner interval to its size. With 3 saved products
                    // the interval becomes 3, with 0 or 5 or more it keeps the value set in
                    // onViewCreated.
                    if (list.size() < 5 && !list.isEmpty()) {
                        int defaultRowInterval = ProductListAdapter.minVisibleCount;
                        ProductListAdapter.bannerInterval = list.size();
                    }

                    // The adapter is attached before the saved state is restored, so the restored
                    // position applies to a list that already has its items.
                    this.setupProducts();
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.productsRecyclerView).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedProductsState);
                    }
                } else {
                    // The URL matched but no products were saved, so the empty message is shown
                    // instead of a list.
                    this.showEmptyState();
                }
            }

            // Visibility 0 is View.VISIBLE. The same pattern of showing, setting up and then
            // restoring state repeats for the needs and gammas sections.
            savedCatalogState = state.getParcelable("BRANDZONE_CATALOG");
            if (!savedCatalogItems.isEmpty()) {
                ((RecyclerView) this.binding.catalogRecyclerView).setVisibility(0);
                this.binding.catalogLayout.setVisibility(0);
                this.setupCatalog();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.catalogRecyclerView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedCatalogState);
                }
            }

            savedNeedsState = state.getParcelable("BRANDZONE_NEEDS");
            if (!savedNeedItems.isEmpty()) {
                ((RecyclerView) this.binding.needsRecyclerView).setVisibility(0);
                this.binding.needsLayout.setVisibility(0);
                this.setupNeeds();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.needsRecyclerView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedNeedsState);
                }
            }

            savedGammasState = state.getParcelable("BRANDZONE_GAMMAS");
            if (!savedGammaItems.isEmpty()) {
                ((RecyclerView) this.binding.gammasRecyclerView).setVisibility(0);
                this.binding.gammasLayout.setVisibility(0);
                this.setupGammas();
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.gammasRecyclerView).getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedGammasState);
                }
            }

            // Texts are restored before bindBanners, which loads the banners and shows only the
            // non-empty texts.
            this.topBannerUrl = state.getString("BRANDZONE_TOP_BANNER");
            this.bottomBannerUrl = state.getString("BRANDZONE_BOTTOM_BANNER");
            this.needsTitle = state.getString("BRANDZONE_NEEDS_TITLE");
            this.gammasTitle = state.getString("BRANDZONE_GAMMAS_TITLE");
            this.catalogTitle = state.getString("BRANDZONE_CATALOG_TITLE");
            this.contentTitle = state.getString("BRANDZONE_CONTENT_TITLE");
            this.contentText = state.getString("BRANDZONE_CONTENT_TEXT");
            this.footnote = state.getString("BRANDZONE_FOOTNOTE");
            this.bindBanners();
        }

        // Clearing here keeps the next onPause, which only appends, from stacking new items on top
        // of old ones.
        state.clear();
        savedProductItems.clear();
        savedCatalogItems.clear();
        savedNeedItems.clear();
        savedGammaItems.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The loading indicator is hidden, then requests are cancelled by tag. "BrandzoneProducts"
        // is the tag that requestProducts puts on each product page request.
        Object host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }

        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            queue.cancelAll("Brandzone");
        }

        this.requestQueue.cancelAll("BrandzoneProducts");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Per-view reset: a new view always starts at page 1 with 20 items per page and nothing
        // marked as loaded.
        AppUtils.attachFragmentHandlers(this.binding.root);

        this.productsLoading = true;
        this.productsTotalCount = 0;
        this.productsPageCount = 0;
        this.currentPage = 1;
        this.pageSize = 20;
        this.productsLoaded = false;
        this.needsLoaded = false;
        this.scrollPosition = 0;

        Context applicationContext = requireActivity().getApplicationContext();
        // The request queue comes from the application context rather than the activity.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();

        String currentSection = MainActivity.currentSection;
        MainActivity.emptyFragment = new BrandzoneFragment();

        Object host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }

        host = getActivity();
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            // Marks the Catalog tab as selected in the host activity.
            activity.selectTab("Catalog", isAdded());
        }

        host = getActivity();
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        ToolbarController toolbar;
        if (activity != null) {
            // Toolbar setup: the filter is visible only when the back stack is not empty, the
            // sort, title and search are shown, and the title is categoryTitle.
            toolbar = activity.getFarmBar();
        } else {
            toolbar = null;
        }

        if (toolbar != null) {
            toolbar.reset();
        }

        if (toolbar != null) {
            toolbar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }

        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }

        if (toolbar != null) {
            String title = categoryTitle;
            toolbar.titleView.setText(title);
        }

        if (toolbar != null) {
            toolbar.searchVisible = true;
        }

        if (toolbar != null) {
            toolbar.sortOrder = 1;
        }

        // Tied to the view lifecycle owner, so the back callback is removed with the view. The
        // filter bar click is wired only when there is a back stack.
        if (isAdded() && getParentFragmentManager().getBackStackEntryCount() != 0) {
            BackNavigationTask backTask = new BackNavigationTask(3, this);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backTask);

            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new FragmentClickListener2(this, 0));
            }
        }

        if (toolbar != null) {
            toolbar.bind(getActivity(), this);
        }

        this.requestCounter = 0;
        // Each new view starts with an interval of 3. onResume may lower it for short saved lists.
        ProductListAdapter.bannerInterval = 3;

        // Adds a new Filter on each first load without checking for an existing equal entry.
        if (this.firstLoad) {
            ArrayList selectedItems = AppConstants.selectedItems;
            selectedItems.add(new Filter(filterName, filterValue, filterTitle));
        }
        // Reset only after the filter above was added once, so a new view still sets up its
        // products adapter on the first page.
        this.firstLoad = true;

        String level = categoryLevel;
        String category = categoryId;
        Integer location = AppConstants.sortTitleId;
        String token = AppUtilsKt.getTokenId(requireActivity());
        // Path and base query of the products request. For example level "2", category "15" and
        // location 7 give "…subcategory-level-2/15?location=7&page=1&token=<token>&groupGift=1". A
        // null location is appended as the text "null".
        this.productsUrl = new StringBuilder(UrlBuilder.concat("https://api.catalog.example/v2/subcategory-level-", level, "/", category, "?location=")).append(location)
                .append("&page=1&token=").append(token).append("&groupGift=1").toString();

        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            // Delivery area and drugstore ids are taken from preferences only when the matching
            // helper reports one is set.
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }

        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }

        // The sort field and direction are added only when they are not empty.
        if (!AppConstants.priceFilter.equals("")) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&orderBy=", AppConstants.priceFilter);
        }

        if (!AppConstants.ratingFilter.equals("")) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&orderDir=", AppConstants.ratingFilter);
        }

        // The value -1 leaves out the bound. Any other value is appended as is, for example 100
        // gives "&minPrice=100".
        int minPrice = AppConstants.selectedSortIndex;
        if (minPrice != -1) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&minPrice=", minPrice);
        }

        int maxPrice = AppConstants.selectedFilterIndex;
        if (maxPrice != -1) {
            this.productsUrl = UrlBuilder.concat(this.productsUrl, "&maxPrice=", maxPrice);
        }

        // Each selected filter is appended in list order as "&filters[key][]=value". For example
        // key "brand" with value "5" adds "&filters[brand][]=5". The value is appended without
        // encoding.
        ArrayList selectedItems = AppConstants.selectedItems;
        if (!selectedItems.isEmpty()) {
            int size = selectedItems.size();
            for (int i = 0; i < size; i++) {
                String url = this.productsUrl;
                ArrayList items = AppConstants.selectedItems;
                this.productsUrl = url + "&filters[" + ((Filter) items.get(i)).key + "][]=" + ((Filter) items.get(i)).value;
            }
        }

        // The banner-count request is queued only when this URL differs from the one saved at the
        // last pause, so returning to the same listing does not send it again.
        String requestUrl = this.lastRequestUrl = this.productsUrl;
        if (!Intrinsics.areEqual(savedRequestUrl, requestUrl)) {
            this.requestQueue.add(AppUtils.buildBannerCountRequest(isAdded(), 4, requireActivity(), categoryId, categoryLevel, 192));
        }

        requireContext();
        // The vertical manager is created here and attached to the product list in setupProducts.
        // The scroll view listener is created with mode 0.
        this.productsLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        ((NestedScrollView) this.binding.scrollView).setOnScrollChangeListener(new BrandzoneListener(this, 0));

        host = getActivity();
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        ToolbarController sortToolbar;
        if (activity != null) {
            sortToolbar = activity.getFarmBar();
        } else {
            sortToolbar = null;
        }

        // Sort toolbar setup: rating shown, secondary hidden, label from AppConstants.
        if (sortToolbar != null) {
            sortToolbar.ratingVisible = true;
        }

        if (sortToolbar != null) {
            sortToolbar.secondaryVisible = false;
        }

        if (sortToolbar != null) {
            String label = AppConstants.relevanceLabel;
            sortToolbar.sortText.setText(label);
        }

        // The sort icon follows ratingFilter: "ASC" gives the ascending icon, "DESC" the
        // descending one, and any other value, including empty, falls back to ascending.
        String orderDir = AppConstants.ratingFilter;
        if (orderDir.equals("ASC")) {
            if (sortToolbar != null) {
                sortToolbar.setSortIcon(R.drawable.sort_asc);
            }
        } else if (orderDir.equals("DESC")) {
            if (sortToolbar != null) {
                sortToolbar.setSortIcon(R.drawable.sort_desc);
            }
        } else if (sortToolbar != null) {
            sortToolbar.setSortIcon(R.drawable.sort_asc);
        }

        ProductSortFragment.sortOrder = "brandzone";

        if (sortToolbar != null) {
            sortToolbar.sortButton.setOnClickListener(new FragmentClickListener2(this, 1));
        }

        if (sortToolbar != null) {
            sortToolbar.bind(getActivity(), this);
        }

        String id = brandzoneId;
        Integer brandzoneLocation = AppConstants.sortTitleId;
        String brandzoneToken = AppUtilsKt.getTokenId(requireActivity());
        // The brand zone URL has the id path, location and token, plus the same kladrId and
        // drugstoreId rules as the products URL, but no sort, price or filter parameters.
        this.brandzoneUrl = new StringBuilder(UrlBuilder.concat("https://api.catalog.example/v2/brendzone/", id, "?location=", brandzoneLocation, "&token="))
                .append(brandzoneToken).toString();

        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            this.brandzoneUrl = UrlBuilder.concat(this.brandzoneUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }

        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            this.brandzoneUrl = UrlBuilder.concat(this.brandzoneUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }

        // Saved into savedBrandzoneUrl on the next pause.
        this.lastBrandzoneUrl = this.brandzoneUrl;

        requireContext();
        // Needs start as a 2-column grid, which setupNeeds may replace. Gammas scroll horizontally
        // and the catalog is a 2-column grid.
        this.needsGridLayoutManager = new GridLayoutManager(requireContext(), 2);
        requireContext();
        this.gammasLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        requireContext();
        this.catalogGridLayoutManager = new GridLayoutManager(requireContext(), 2);

        // Registered last, after both URLs and all layout managers have been assigned.
        this.requestEventListener = new DispatchingHandler(0, this);
        this.requestQueue.addRequestEventListener(this.requestEventListener);
    }

    /**
     * Clearing savedRequestUrl makes it differ from the URL the next view builds, so that view
     * neither restores the saved products nor skips the banner-count request. The replacement
     * fragment is opened only while this one is added.
     */
    public final void reload() {
        Object host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.hideLoading();
        }

        if (this.isAdded()) {
            this.lastRequestUrl = "";
            savedRequestUrl = "";

            this.lastBrandzoneUrl = "";
            this.brandzoneUrl = "";

            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new BrandzoneFragment(), "BrandzoneFragment");
        }
    }

    /**
     * Acts only when a nonzero offset was restored. setupProducts calls it after the adapter is
     * attached.
     */
    public final void restoreScrollPosition() {
        if (this.scrollPosition != 0 && isAdded()) {
            if (scrollToTopRequested) {
                NestedScrollView scrollView = (NestedScrollView) this.binding.scrollView;
                scrollView.scrollTo(0, 0);

                scrollToTopRequested = false;
                this.scrollPosition = 0;
                return;
            }

            NestedScrollView scrollView = (NestedScrollView) this.binding.scrollView;
            // The restore work is posted to the scroll view's message queue instead of being run
            // right away.
            scrollView.post(new TaskRunnable2(12, this));
        }
    }

    /** The product page request of the given URL (DispatchingHandler's name for requestProducts). */
    public final ApiRequest createRequest(String url) {
        return requestProducts(url);
    }

    /**
     * Returns the request without queuing it, so the caller must add it to the queue. It shows the
     * loading indicator and marks products as loading before the response arrives.
     */
    public final ApiRequest requestProducts(String url) {
        Object host = getActivity();
        MainActivity activity;
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.showLoading();
        }

        productsLoading = true;
        BrandzoneListener responseListener = new BrandzoneListener(this, 1);
        BrandzoneListener errorListener = new BrandzoneListener(this, 2);

        // Listener modes 1 and 2 handle the response and the error for this fragment.
        ApiRequest request = new ApiRequest(url, this, responseListener, errorListener, 3);
        boolean initialized = AppConstants.initialized;
        // A 20000 ms timeout with 0 retries and a backoff multiplier of 1, so a failed page is not
        // retried.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // The tag lets onStop cancel all pending product pages at once.
        request.setTag("BrandzoneProducts");
        return request;
    }

    /**
     * Visibility 8 is View.GONE. This hides the list and its title and shows a fixed message.
     */
    public final void showEmptyState() {
        ((TextView) this.binding.emptyTextView).setVisibility(0);
        ((TextView) this.binding.emptyTextView).setText("Не найдено ни одного товара. Измените параметры фильтров.");
        ((RecyclerView) this.binding.productsRecyclerView).setVisibility(8);
        ((TextView) this.binding.productsTitleView).setVisibility(8);
    }

    /**
     * Each banner loads only when its URL is not null, with listener mode 0 for the top banner and
     * 1 for the bottom one. Each text block shows only when it is neither null nor empty.
     */
    public final void bindBanners() {
        if (this.topBannerUrl != null) {
            Context context = this.requireContext();

            RequestBuilder<Drawable> builder = Glide.with(context).load(this.topBannerUrl)
                    .listener(new ImageLoadListener(this, 0));

            builder.into((ShapeableImageView) this.binding.topBannerImage);
        }

        if (this.bottomBannerUrl != null) {
            Context context = this.requireContext();

            RequestBuilder<Drawable> builder = Glide.with(context).load(this.bottomBannerUrl)
                    .listener(new ImageLoadListener(this, 1));

            builder.into((ShapeableImageView) this.binding.bottomBannerImage);
        }

        String value = this.needsTitle;
        if (value != null && !value.equals("")) {
            this.binding.needsTitleView.setText(this.needsTitle);
            this.binding.needsTitleView.setVisibility(0);
            this.binding.needsLayout.setVisibility(0);
        }

        value = this.gammasTitle;
        if (value != null && !value.equals("")) {
            this.binding.gammasTitleView.setText(this.gammasTitle);
            this.binding.gammasTitleView.setVisibility(0);
            this.binding.gammasLayout.setVisibility(0);
        }

        value = this.catalogTitle;
        if (value != null && !value.equals("")) {
            this.binding.catalogTitleView.setText(this.catalogTitle);
            this.binding.catalogTitleView.setVisibility(0);
            this.binding.catalogLayout.setVisibility(0);
        }

        value = this.contentTitle;
        if (value != null && !value.equals("")) {
            this.binding.contentTitleView.setText(this.contentTitle);
            this.binding.contentTitleView.setVisibility(0);
            this.binding.contentLayout.setVisibility(0);
        }

        // The content layout becomes visible if either the content title or the content text is
        // present.
        value = this.contentText;
        if (value != null && !value.equals("")) {
            this.binding.contentTextView.setText(this.contentText);
            this.binding.contentTextView.setVisibility(0);
            this.binding.contentLayout.setVisibility(0);
        }

        value = this.footnote;
        if (value != null && !value.equals("")) {
            this.binding.footnoteView.setText(this.footnote);
            this.binding.footnoteView.setVisibility(0);
        }
    }

    /**
     * Saved categories are copied only into an empty instance list, so items already loaded are
     * not duplicated. A new adapter is built on every call.
     */
    public final void setupCatalog() {
        ArrayList saved = savedCatalogItems;
        boolean empty = saved.isEmpty();
        ArrayList list = this.catalogItems;
        if (!empty && list.isEmpty()) {
            Iterator iterator = saved.iterator();
            while (iterator.hasNext()) {
                list.add((Category) iterator.next());
            }
        }

        this.catalogAdapter = new MultiTypeAdapter(list, new ClickListener(7, this), this.requireContext());

        RecyclerView catalogRecyclerView = (RecyclerView) this.binding.catalogRecyclerView;
        catalogRecyclerView.setLayoutManager(this.catalogGridLayoutManager);

        ((RecyclerView) this.binding.catalogRecyclerView).setAdapter(this.catalogAdapter);

        // Old decorations are removed first, so repeated setup calls do not stack spacing.
        AppUtils.removeItemDecorations((RecyclerView) this.binding.catalogRecyclerView);

        ((RecyclerView) this.binding.catalogRecyclerView).addItemDecoration(new OffsetDecoration(this.getResources().getDimensionPixelSize(R.dimen.medium_margin), 1));
    }

    /**
     * Same copy rule as the catalog. Gammas use a horizontal list with small spacing.
     */
    public final void setupGammas() {
        ArrayList saved = savedGammaItems;
        boolean empty = saved.isEmpty();
        ArrayList list = this.gammaItems;
        if (!empty && list.isEmpty()) {
            Iterator iterator = saved.iterator();
            while (iterator.hasNext()) {
                list.add((FilterOption) iterator.next());
            }
        }

        this.gammasAdapter = new OrderItemAdapter(list, new ResourceHub(this), this.requireContext(), 2);

        RecyclerView gammasRecyclerView = (RecyclerView) this.binding.gammasRecyclerView;
        gammasRecyclerView.setLayoutManager(this.gammasLinearLayoutManager);

        ((RecyclerView) this.binding.gammasRecyclerView).setAdapter(this.gammasAdapter);

        AppUtils.removeItemDecorations((RecyclerView) this.binding.gammasRecyclerView);

        ((RecyclerView) this.binding.gammasRecyclerView).addItemDecoration(new SpacingItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.small_margin), null));
    }

    /**
     * Same copy rule as the catalog. The column count depends on the final list size.
     */
    public final void setupNeeds() {
        ArrayList saved = savedNeedItems;
        boolean empty = saved.isEmpty();
        ArrayList list = this.needItems;
        if (!empty && list.isEmpty()) {
            Iterator iterator = saved.iterator();
            while (iterator.hasNext()) {
                list.add((FilterOption) iterator.next());
            }
        }

        ObjectWrapper clickHandler = new ObjectWrapper(this);
        Context context = this.requireContext();
        this.needsAdapter = new OrderItemAdapter(list, clickHandler, context, 1);

        // More than four needs are shown in three columns instead of two
        if (list.size() > 4) {
            this.requireContext();
            // The field is replaced, so later calls in this view keep using 3 columns. For example
            // 5 needs give 3 columns and 4 needs keep the 2-column grid from onViewCreated.
            this.needsGridLayoutManager = new GridLayoutManager(requireContext(), 3);
        }

        RecyclerView needsRecyclerView = (RecyclerView) this.binding.needsRecyclerView;
        needsRecyclerView.setLayoutManager(this.needsGridLayoutManager);

        ((RecyclerView) this.binding.needsRecyclerView).setAdapter(this.needsAdapter);

        AppUtils.removeItemDecorations((RecyclerView) this.binding.needsRecyclerView);

        // Medium spacing matches the catalog grid.
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.medium_margin);
        ((RecyclerView) this.binding.needsRecyclerView).addItemDecoration(new OffsetDecoration(spacing, 1));
    }

    /**
     * Same copy rule as the other sections. The products adapter also receives the activity and
     * both fragment managers.
     */
    public final void setupProducts() {
        ArrayList saved = savedProductItems;
        boolean empty = saved.isEmpty();
        ArrayList list = this.productItems;
        if (!empty && list.isEmpty()) {
            Iterator iterator = saved.iterator();
            while (iterator.hasNext()) {
                list.add((Product) iterator.next());
            }
        }

        this.productsAdapter = new ProductListAdapter(list, new ConfigurableHandler(7, this), this.requireActivity(), this.requireContext(), this.getParentFragmentManager(), this.requireActivity().getSupportFragmentManager(), 0);

        RecyclerView productsRecyclerView = (RecyclerView) this.binding.productsRecyclerView;
        productsRecyclerView.setLayoutManager(this.productsLinearLayoutManager);

        AppUtils.removeItemDecorations((RecyclerView) this.binding.productsRecyclerView);

        ((RecyclerView) this.binding.productsRecyclerView)
                .addItemDecoration(new SpacingDecoration(this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                        this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));

        ((RecyclerView) this.binding.productsRecyclerView).setAdapter(this.productsAdapter);
        // Marks the first setup as done, so onViewCreated on a later view of this same instance
        // does not add the static filter again.
        this.firstLoad = false;
        // Runs after the adapter is attached, so a restored offset can reach rows that have
        // content.
        this.restoreScrollPosition();
    }

    /**
     * The inverse of showEmptyState: it hides the message and shows the list and its title.
     */
    public final void showProductsList() {
        ((TextView) this.binding.emptyTextView).setVisibility(8);
        ((RecyclerView) this.binding.productsRecyclerView).setVisibility(0);
        ((TextView) this.binding.productsTitleView).setVisibility(0);
    }
}
