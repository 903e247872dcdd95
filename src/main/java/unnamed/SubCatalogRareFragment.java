/*
 * Shows a paged list of rare-category products loaded from a web API, and keeps that list when the
 * fragment is paused and recreated. onViewCreated builds the request URL from app settings and
 * stored preferences. It sends a request only when that URL differs from the static lastUrl left
 * by an earlier instance. onPause copies products, scroll state and paging counters into static
 * holders shared by every instance. onResume, which runs after onViewCreated, restores them when
 * the URL still matches: it either rebuilds the list through setupRecyclerView or resends a
 * first-page request that was cut off, and then empties the holders.
 */
package unnamed;
import app.cart.dialog.ProductSortFragment;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import app.model.Product;

import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;

import com.android.volley.DefaultRetryPolicy;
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

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SubCatalogRareFragment extends BaseFragment {

    /**
     * Full request URL built in onViewCreated; it is compared with lastUrl to decide whether the
     * cached results belong to this request.
     */
    public String currentUrl;
    /**
     * True from onViewCreated until setupRecyclerView has attached the adapter.
     */
    public boolean isInitializing;
    /**
     * Paging state: onViewCreated resets it to page 1, 20 items per page and zero counts, and
     * onResume may overwrite it from stateBundle.
     */
    public int currentPage;
    /**
     * Set whenever a request is built. onPause combines it with an empty product list to flag a
     * first page that never arrived.
     */
    public boolean isLoading;
    public int itemsPerPage;
    public int pageCount;
    public int totalCount;
    public FragmentProductListBinding binding;

    public LinearLayoutManager linearLayoutManager;
    public RequestQueue requestQueue;
    /**
     * Products shown by this instance; setupRecyclerView hands this list to the adapter.
     */
    public final ArrayList products;
    /**
     * Static so the saved state outlives this instance and can be read by the next one. onResume
     * clears it on every resume, so it carries data from a pause to the next resume.
     */
    public static final Bundle stateBundle;
    /**
     * Static copy of the products from the last pause; setupRecyclerView takes it only when this
     * instance's own list is empty.
     */
    public static final ArrayList cachedProducts;
    public static Parcelable savedListState;
    /**
     * URL of the instance that last paused, kept static so a new instance can tell whether the
     * cached results match its own request.
     */
    public static String lastUrl;
    /**
     * When set, onViewCreated registers AltCatalogFragment as MainActivity's empty fragment and
     * may install a back-press callback.
     */
    public static boolean useSecondaryFragment;
    public ProductListAdapter productsAdapter;

    public SubCatalogRareFragment() {
        super();
        this.currentUrl = "";
        this.isInitializing = true;
        this.currentPage = 1;
        this.itemsPerPage = 20;
        this.isLoading = true;
        this.products = new ArrayList();
    }

    static {
        stateBundle = new Bundle();
        cachedProducts = new ArrayList();
        lastUrl = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductListBinding.inflate(inflater, container);
        LinearLayoutCompat root = (LinearLayoutCompat) binding.root;
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the views be freed while the fragment instance lives on, so
        // binding must not be read until the next onCreateView.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Keep the loaded products and the list position so they can be restored on resume.
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Product product = (Product) next;
            cachedProducts.add(product);
        }
        FragmentProductListBinding localBinding = binding;
        RecyclerView.LayoutManager lm = ((RecyclerView) localBinding.recyclerView).getLayoutManager();
        // The layout manager may be absent; in that case null is saved and later restored as null.
        Parcelable listState = lm != null ? lm.onSaveInstanceState() : null;
        savedListState = listState;
        stateBundle.putParcelable("SUBCATALOG_RARE_RESULT", listState);
        stateBundle.putInt("SUBCATALOG_RARE_RESULT_TOTAL_COUNT", this.totalCount);
        stateBundle.putInt("SUBCATALOG_RARE_RESULT_PAGE_COUNT", this.pageCount);
        stateBundle.putInt("SUBCATALOG_RARE_RESULT_CURRENT_PAGE", this.currentPage);
        stateBundle.putInt("SUBCATALOG_RARE_RESULT_PAGINATION_PER_PAGE", this.itemsPerPage);
        // Flags a first page still outstanding: a request was started but no product arrived, for
        // example because onStop cancelled it.
        stateBundle.putBoolean("SUBCATALOG_RARE_RESULT_FIRST_PAGE_PENDING", this.isLoading && products.isEmpty());
        // Recording the URL lets the next onViewCreated skip a new request if it builds the same
        // URL.
        lastUrl = this.currentUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An empty bundle means nothing was saved since the last resume, so nothing is restored.
        if (stateBundle.size() != 0) {
            // Saved state is reused only for the same request URL. A different filter, address or
            // drugstore makes it stale, and it is then just cleared below.
            if (Objects.equals(lastUrl, this.currentUrl)) {
                savedListState = stateBundle.getParcelable("SUBCATALOG_RARE_RESULT");
                totalCount = stateBundle.getInt("SUBCATALOG_RARE_RESULT_TOTAL_COUNT");
                pageCount = stateBundle.getInt("SUBCATALOG_RARE_RESULT_PAGE_COUNT");
                currentPage = stateBundle.getInt("SUBCATALOG_RARE_RESULT_CURRENT_PAGE");
                itemsPerPage = stateBundle.getInt("SUBCATALOG_RARE_RESULT_PAGINATION_PER_PAGE");
                isLoading = stateBundle.getBoolean("SUBCATALOG_RARE_RESULT_IS_LOADING");
                // Both conditions are needed: if products were filled after the pause, the list is
                // rebuilt instead of sending another request.
                if (stateBundle.getBoolean("SUBCATALOG_RARE_RESULT_FIRST_PAGE_PENDING") && products.isEmpty()) {
                    // The first page never arrived, so it is requested again.
                    requestQueue.cancelAll("SubCatalogRareFragment");
                    requestQueue.add(buildProductRequest(currentUrl));
                } else {
                    // Rebuilds the list from cachedProducts, then puts the saved scroll position
                    // back.
                    setupRecyclerView();
                    FragmentProductListBinding localBinding = binding;
                    RecyclerView.LayoutManager lm = (((RecyclerView) localBinding.recyclerView)).getLayoutManager();
                    if (lm != null) {
                        lm.onRestoreInstanceState(savedListState);
                    }
                }
            }
        }

        // Clearing on every resume means saved state is applied at most once, and a later resume
        // without a pause starts clean.
        stateBundle.clear();
        cachedProducts.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity instanceof MainActivity) {
            // Hides any progress indicator shown by buildProductRequest, since the requests are
            // cancelled below.
            activity.hideLoading();
        }

        RequestQueue localQueue = requestQueue;
        if (localQueue != null) {
            // Cancels every request tagged by buildProductRequest. A first page cut off here is
            // sent again in onResume through the pending flag saved in onPause; the null check
            // covers a queue never set by onViewCreated.
            localQueue.cancelAll("SubCatalogRareFragment");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        FragmentProductListBinding localBinding = this.binding;
        LinearLayoutCompat root = (LinearLayoutCompat) localBinding.root;
        AppUtils.attachFragmentHandlers(root);
        // Resets paging so each new view starts from page 1, whatever values were left from
        // before.
        isLoading = true;
        isInitializing = true;
        totalCount = 0;
        pageCount = 0;
        currentPage = 1;
        itemsPerPage = 20;
        String localSection = MainActivity.currentSection;
        // Registers fresh instances with MainActivity as its default and empty fragments;
        // useSecondaryFragment picks AltCatalogFragment for the empty one.
        MainActivity.defaultFragment = new SubCatalogRareFragment();
        if (useSecondaryFragment) {
            MainActivity.emptyFragment = new AltCatalogFragment();
        } else {
            MainActivity.emptyFragment = new SubCatalogRareFragment();
        }
        Context context = requireActivity();
        Context appContext = context.getApplicationContext();
        // The queue is fetched through the application context, and the same queue object is later
        // used to cancel requests by tag.
        RequestQueue requestQueue = QueueProvider.getInstance(appContext).getQueue();
        this.requestQueue = requestQueue;
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity instanceof MainActivity) {
            activity.hideLoading();
        }
        MainActivity activity1;
        if (getActivity() instanceof MainActivity) {
            activity1 = (MainActivity) getActivity();
        } else {
            activity1 = null;
        }
        if (activity1 != null) {
            activity1.selectTab("Catalog", isAdded());
        }
        MainActivity activity2;
        if (getActivity() instanceof MainActivity) {
            activity2 = (MainActivity) getActivity();
        } else {
            activity2 = null;
        }
        ToolbarController toolbar;
        if (activity2 != null) {
            toolbar = activity2.getToolbarController();
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            // The toolbar is reset first, then switched to title, header and search with sort mode
            // 1. Each step is skipped when the activity is not a MainActivity.
            toolbar.resetState();
        }
        if (toolbar != null) {
            toolbar.showTitleExtras = true;
        }
        if (toolbar != null) {
            toolbar.showTitle = true;
        }
        if (toolbar != null) {
            toolbar.showHeader = true;
        }
        if (toolbar != null) {
            toolbar.titleText.setText("Редкие лекарства");
        }
        if (toolbar != null) {
            toolbar.showSearch = true;
        }
        if (toolbar != null) {
            toolbar.sortOrderMode = 1;
        }
        if (isAdded()) {
            if (useSecondaryFragment) {
                MainActivity.emptyFragment = new AltCatalogFragment();
                // The back callback is added only when the back stack has entries. It is bound to
                // the view lifecycle, so it goes away with this view.
                if (getParentFragmentManager().getBackStackEntryCount() != 0) {
                    BackNavigationTask localCallback = new BackNavigationTask(14, this);
                    requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), localCallback);
                }
            }
            if (toolbar != null) {
                toolbar.filterButton.setOnClickListener(new ClickHandler2(this, 0));
            }
        }
        if (toolbar != null) {
            toolbar.applyViewVisibility(getActivity(), this);
        }
        requireContext();
        // Created here and shared by setupRecyclerView and the scroll listener, so
        // setupRecyclerView depends on onViewCreated having run first.
        linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        Integer locationId = AppConstants.sortTitleId;
        String tokenId = AppUtilsKt.getTokenId(requireActivity());
        // The base request always asks for page 1, and optional parameters are appended below.
        // With no address, no drugstore, an empty price filter and a rating filter of DESC, the
        // URL ends in &groupGift=1&orderDir=DESC.
        String newUrl = "https://api.pharmacy.example/v2/subcategory-rare?location=" + locationId + "&page=1&token=" + tokenId + "&groupGift=1";
        if (AppUtilsKt.hasDeliveryAddress(requireContext())) {
            String kladrId = PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
            newUrl = UrlBuilder.concat(newUrl, "&kladrId=", kladrId);
        }
        if (AppUtilsKt.hasDrugstoreSelected(requireContext())) {
            String drugstoreId = PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
            newUrl = UrlBuilder.concat(newUrl, "&drugstoreId=", drugstoreId);
        }
        // Empty filters add nothing, so the same settings always give the same URL, which keeps
        // the lastUrl comparison meaningful.
        if (!AppConstants.priceFilter.equals("")) {
            newUrl = UrlBuilder.concat(newUrl, "&orderBy=", AppConstants.priceFilter);
        }
        if (!AppConstants.ratingFilter.equals("")) {
            newUrl = UrlBuilder.concat(newUrl, "&orderDir=", AppConstants.ratingFilter);
        }
        currentUrl = newUrl;

        // Only load again when the request differs from the one whose results are cached.
        if (!Objects.equals(lastUrl, currentUrl)) {
            // Removes stale items before the new first page is requested.
            products.clear();
            RequestQueue localQueue = requestQueue;
            JsonRequest request = buildProductRequest(currentUrl);
            localQueue.add(request);
        }
        FragmentProductListBinding localBinding2 = binding;
        RecyclerView rv = (RecyclerView) localBinding2.recyclerView;
        LinearLayoutManager lm = linearLayoutManager;
        // PageLoader gets this fragment and the shared layout manager to drive loading as the list
        // scrolls.
        rv.addOnScrollListener(new PageLoader(this, lm));
        MainActivity activity3;
        if (getActivity() instanceof MainActivity) {
            activity3 = (MainActivity) getActivity();
        } else {
            activity3 = null;
        }
        ToolbarController toolbar2;
        if (activity3 != null) {
            toolbar2 = activity3.getToolbarController();
        } else {
            toolbar2 = null;
        }
        if (toolbar2 != null) {
            toolbar2.showRatingFilterRow = true;
        }
        if (toolbar2 != null) {
            toolbar2.showPriceRangeRadios = false;
        }
        if (toolbar2 != null) {
            toolbar2.sortText.setText(AppConstants.relevanceLabel);
        }
        String ratingOrder = AppConstants.ratingFilter;
        // ASC and any other value, empty included, show the ascending icon; only DESC shows the
        // descending one.
        if (ratingOrder.equals("ASC")) {
            if (toolbar2 != null) {
                toolbar2.setSortIcon(R.drawable.sort_asc);
            }
        } else if (ratingOrder.equals("DESC")) {
            if (toolbar2 != null) {
                toolbar2.setSortIcon(R.drawable.sort_desc);
            }
        } else if (toolbar2 != null) {
            toolbar2.setSortIcon(R.drawable.sort_asc);
        }
        ProductSortFragment.sortOrder = "catalog";
        if (toolbar2 != null) {
            toolbar2.sortButton.setOnClickListener(new ClickHandler2(this, 1));
        }
        if (toolbar2 != null) {
            // Applied again so the rating-row and price-radio settings made after the first call
            // take effect.
            toolbar2.applyViewVisibility(getActivity(), this);
        }
    }

    /**
     * Builds but does not enqueue a tagged request for the given URL, leaving callers to add it to
     * requestQueue. As a side effect it shows the activity's loading indicator and sets isLoading,
     * so it should be called only when the request is really sent.
     */
    public final JsonRequest buildProductRequest(String newUrl) {
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.showLoading();
        }
        isLoading = true;

        ProductsResponseHandler2 onSuccess = new ProductsResponseHandler2(this);
        ProductsResponseHandler2 onError = new ProductsResponseHandler2(this);
        JsonRequest request = new JsonRequest(newUrl, this, onSuccess, onError, 17);

        boolean debugEnabled = AppConstants.debugEnabled;
        // A 30-second timeout, no retries and a backoff multiplier of 1, so the queue does not
        // send a slow or failed request again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // This tag must match the one used in onStop and onResume, or their cancellations miss
        // this request.
        request.setTag("SubCatalogRareFragment");
        return request;
    }

    /**
     * Stops loading and replaces this screen with a new instance. Clearing currentUrl and lastUrl
     * means lastUrl no longer matches any URL built in onViewCreated, so the new instance sends a
     * fresh request instead of waiting for cached results.
     */
    public final void clearSearchAndReload() {
        MainActivity activity;
        if (getActivity() instanceof MainActivity) {
            activity = (MainActivity) getActivity();
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.hideLoading();
        }
        isLoading = false;
        // Runs only while attached, since getParentFragmentManager throws otherwise.
        if (isAdded()) {
            currentUrl = "";
            lastUrl = "";
            AppUtils.openErrorRequestFragment(getParentFragmentManager(), new SubCatalogRareFragment(), "SubCatalogRareFragment");
        }
    }

    /**
     * Attaches the adapter to the list, first taking products from the static cache when this
     * instance has none. It uses binding and linearLayoutManager, so it must run after
     * onViewCreated and before onDestroyView.
     */
    public final void setupRecyclerView() {
        if (!cachedProducts.isEmpty() && products.isEmpty()) {
            Iterator iterator = cachedProducts.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Product product = (Product) next;
                products.add(product);
            }
        }
        productsAdapter = new ProductListAdapter(products, new ProductActionTask(15, this), requireActivity(), requireContext(), getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        FragmentProductListBinding localBinding = binding;
        RecyclerView rv = (RecyclerView) localBinding.recyclerView;
        LinearLayoutManager lm = linearLayoutManager;
        rv.setLayoutManager(lm);
        localBinding = binding;
        // Old decorations are removed first so repeated calls do not stack spacing.
        AppUtils.removeItemDecorations((RecyclerView) localBinding.recyclerView);
        localBinding = binding;
        ((RecyclerView) localBinding.recyclerView).addItemDecoration(
            new SpacingDecoration(
                requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                3
            )
        );
        localBinding = binding;
        RecyclerView rv2 = (RecyclerView) localBinding.recyclerView;
        ProductListAdapter localAdapter = productsAdapter;
        rv2.setAdapter(localAdapter);
        // Marks the first setup as done.
        isInitializing = false;
        MainActivity activity2;
        if (getActivity() instanceof MainActivity) {
            activity2 = (MainActivity) getActivity();
        } else {
            activity2 = null;
        }
        if (activity2 != null) {
            activity2.hideLoading();
        }
        // With nothing to show, the list and header are hidden (8 is View.GONE) and the empty
        // message is shown (0 is View.VISIBLE).
        if (products.isEmpty()) {
            FragmentProductListBinding localBinding2 = binding;
            ((RecyclerView) localBinding2.recyclerView).setVisibility(8);
            localBinding2 = binding;
            ((TextView) localBinding2.headerText).setVisibility(8);
            localBinding2 = binding;
            ((TextView) localBinding2.emptyText).setVisibility(0);
            localBinding2 = binding;
            ((TextView) localBinding2.emptyText).setText("Не найдено ни одного товара.");
        }
    }
}
