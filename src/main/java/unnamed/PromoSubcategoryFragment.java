/*
 * Shows the products of one promo page as a vertical list, fetched from a catalog API through a
 * shared Volley queue. onViewCreated resets the paging fields, sets up the host toolbar, builds
 * the request URL and queues the first page unless savedUrl already equals that URL. Static fields
 * carry state across instances: onPause copies the list, counters and scroll offsets into
 * cachedProducts and savedState, and onResume reads them back only when savedUrl matches lastUrl,
 * then clears both. onStop cancels the tagged requests, and reload swaps in a fresh instance after
 * blanking the URLs so that instance fetches again.
 */
package unnamed;
import app.helpers.AppUtilsKt;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.catalog.ApiRequest;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class PromoSubcategoryFragment extends BaseFragment {
    /**
     * Static, so every instance reads the values last assigned; onViewCreated uses promoId in the
     * URL and promoTitle and categoryName on the toolbar.
     */
    public static String promoId = "";
    public static String promoTitle = "";
    /**
     * Layout manager state written in onPause and handed back to the layout manager in onResume.
     */
    public static Parcelable savedProductsState;
    public static String categoryName = "";
    // Shared between instances so a recreated fragment can restore the list it showed before
    public static final Bundle savedState = new Bundle();
    /**
     * Filled from products in onPause, copied back by setupRecyclerView, and cleared at the end of
     * onResume or when onViewCreated sees a new URL.
     */
    public static final ArrayList cachedProducts = new ArrayList<>();
    /**
     * URL the cached state belongs to; onResume and onViewCreated compare it with lastUrl, and
     * reload blanks it.
     */
    public static String savedUrl = "";
    public DeliveryEditBinding binding;
    public int totalCount;
    public int pageCount;
    public LinearLayoutManager layoutManager;
    public ProductListAdapter productsAdapter;
    public RequestQueue queue;
    /**
     * Vertical offset of the NestedScrollView; a non-zero value makes setupRecyclerView post a
     * scroll restore.
     */
    public int scrollPosition;
    public boolean isFirstLoad = true;
    public int currentPage = 1;
    public int perPage = 20;
    public boolean isLoading = true;
    public String requestUrl = "";
    /**
     * Equal to requestUrl after onViewCreated; reload blanks it.
     */
    public String lastUrl = "";
    public final ArrayList products = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // The binding lives until onDestroyView nulls it, so every method below that reads binding
        // must run while the view exists.
        LinearLayoutCompat root = (LinearLayoutCompat) (binding = DeliveryEditBinding.inflate(inflater, group)).root;
        return root;
    }

    /**
     * Shows the host loader, marks the screen as loading and returns an unqueued request; the
     * caller adds it to queue.
     */
    public final JsonRequest createRequest(String str) {
        MainActivity mainActivity;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        this.isLoading = true;
        ProductListCallbacks onResponse = new ProductListCallbacks(this);
        ProductListCallbacks onError = new ProductListCallbacks(this);
        JsonRequest catalogRequest = new JsonRequest(str, this, onResponse, onError, 23);
        boolean isDebug = AppConstants.isDebug;
        // Volley policy: 20000 ms timeout, 0 retries, backoff multiplier 1, so a timed-out page is
        // not retried.
        catalogRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        // onStop cancels by this same tag.
        catalogRequest.setTag("PromocodePromoSubcategoryFragment");
        return catalogRequest;
    }

    /**
     * Builds the adapter over products, first copying the cache in only when products is empty, so
     * a restored list is not doubled: cache 40 and products 0 gives 40 rows; products already 20
     * leaves 20.
     */
    public final void setupRecyclerView() {
        ArrayList list = cachedProducts;
        boolean empty = list.isEmpty();
        ArrayList products = this.products;
        if (!empty && products.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Product product = (Product) it.next();
                products.add(product);
            }
        }
        this.productsAdapter = new ProductListAdapter(products, new ProductActionTask(13, this), requireActivity(), requireContext(),
                getParentFragmentManager(), requireActivity().getSupportFragmentManager(), 0);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        // layoutManager is created in onViewCreated, which must have run before this.
        recyclerView.setLayoutManager(this.layoutManager);
        RecyclerView recyclerView2 = (RecyclerView) this.binding.recyclerView;
        recyclerView2.setAdapter(this.productsAdapter);
        this.isFirstLoad = false;
        // The restore runnable is posted to the scroll view's queue, so it runs after the new
        // adapter has been set.
        if (this.scrollPosition != 0 && isAdded()) {
            ((NestedScrollView) this.binding.scrollView).post(new ActionRunnable(20, this));
        }
    }

    /**
     * Shows a fixed message and hides the list and progress bar (0 is VISIBLE, 8 is GONE).
     */
    public final void showEmptyState() {
        this.binding.emptyText.setVisibility(0);
        this.binding.emptyText.setText("\u0412 \u0434\u0430\u043d\u043d\u044b\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u043d\u0435\u0442 \u0442\u043e\u0432\u0430\u0440\u043e\u0432 \u0432 \u0434\u0430\u043d\u043e\u0439 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438.");
        ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        this.binding.progressBar.setVisibility(8);
    }

    @Override
    public final void onStop() {
        MainActivity mainActivity;
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // queue is null until onViewCreated has run, and then nothing is cancelled or saved.
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            requestQueue.cancelAll("PromocodePromoSubcategoryFragment");
            // True only when a request was pending and no product had arrived, that is, the first
            // page was cancelled; with 20 products loaded it is false.
            savedState.putBoolean("SUBCATALOG_PRODUCTS_IS_LOADING", this.isLoading && this.products.isEmpty());
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference; binding must not be read after this.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends rather than replaces; onResume clears the cache, so each pause starts from an
        // empty list.
        Iterator it = this.products.iterator();
        while (it.hasNext()) {
            Product product = (Product) it.next();
            cachedProducts.add(product);
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
        Parcelable scrollState;
        if (layoutManager != null) {
            scrollState = layoutManager.onSaveInstanceState();
        } else {
            scrollState = null;
        }
        savedProductsState = scrollState;
        Bundle bundle = savedState;
        bundle.putParcelable("SUBCATALOG_PRODUCTS", scrollState);
        bundle.putInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT", this.totalCount);
        bundle.putInt("SUBCATALOG_PRODUCTS_PAGE_COUNT", this.pageCount);
        bundle.putInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE", this.currentPage);
        bundle.putInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE", this.perPage);
        // Ties the saved state to this exact URL, including location, token and store parameters.
        savedUrl = this.lastUrl;
        bundle.putInt("SUBCATALOG_SCROLL_POSITION", ((NestedScrollView) this.binding.scrollView).getScrollY());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bundle is empty unless onPause ran since the last onResume, so a first resume
        // restores nothing.
        Bundle bundle = savedState;
        int size = bundle.size();
        ArrayList list = cachedProducts;
        if (size != 0) {
            // The scroll offset is read even when the URL differs.
            this.scrollPosition = bundle.getInt("SUBCATALOG_SCROLL_POSITION");
            if (Objects.equals(savedUrl, this.lastUrl)) {
                savedProductsState = bundle.getParcelable("SUBCATALOG_PRODUCTS");
                this.totalCount = bundle.getInt("SUBCATALOG_PRODUCTS_TOTAL_COUNT");
                this.pageCount = bundle.getInt("SUBCATALOG_PRODUCTS_PAGE_COUNT");
                this.currentPage = bundle.getInt("SUBCATALOG_PRODUCTS_CURRENT_PAGE");
                this.perPage = bundle.getInt("SUBCATALOG_PRODUCTS_PAGINATION_PER_PAGE");
                // Bundle.getBoolean returns false when the key is absent, which is the case after
                // a pause with no stop.
                this.isLoading = bundle.getBoolean("SUBCATALOG_PRODUCTS_IS_LOADING");
                // Cached rows rebuild the list; otherwise a pending first page is requested again,
                // and if nothing was loading the empty state is shown.
                if (!list.isEmpty()) {
                    setupRecyclerView();
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(savedProductsState);
                    }
                } else if (this.isLoading) {
                    // Unless onStop cancelled the first page: that one is fetched again.
                    this.queue.add(createRequest(this.requestUrl));
                } else {
                    showEmptyState();
                }
            }
        }
        // Clearing makes the saved state one-shot: a later resume without a new pause sees size 0
        // and does nothing.
        bundle.clear();
        // Safe to drop here because setupRecyclerView has already copied the cache into products.
        list.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity;
        MainActivity mainActivity2;
        MainActivity mainActivity3;
        ToolbarController farmBar;
        LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
        AppUtils.attachFragmentHandlers(root);
        // Resets paging to page 1 with 20 per page, since instance fields survive a view being
        // rebuilt.
        this.isLoading = true;
        this.isFirstLoad = true;
        this.totalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.perPage = 20;
        this.scrollPosition = 0;
        String currentSection = MainActivity.currentSection;
        MainActivity.defaultFragment = new PromoSubcategoryFragment();
        Context appContext = requireActivity().getApplicationContext();
        // Uses the application context so the shared queue does not hold this activity.
        this.queue = QueueProvider.getInstance(appContext).getRequestQueue();
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) hostActivity2;
        } else {
            mainActivity2 = null;
        }
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Catalog", isAdded());
        }
        FragmentActivity hostActivity3 = getActivity();
        if (hostActivity3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) hostActivity3;
        } else {
            mainActivity3 = null;
        }
        if (mainActivity3 != null) {
            farmBar = mainActivity3.getFarmBar();
        } else {
            farmBar = null;
        }
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            // The filter shows only with a back stack: 0 entries hides it, 1 or more shows it.
            farmBar.filterVisible = getParentFragmentManager().getBackStackEntryCount() != 0;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText(promoTitle);
        }
        if (farmBar != null) {
            farmBar.searchVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortOrder = 2;
        }
        if (farmBar != null) {
            farmBar.sortKey = categoryName;
        }
        if (isAdded()) {
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new ClickDispatcher(12, this));
            }
        }
        if (farmBar != null) {
            // Called after all toolbar flags above are assigned.
            farmBar.applyViewVisibility(getActivity(), this);
        }
        String idsParam = promoId;
        Integer location = AppConstants.locationId;
        String token = AppUtils.getTokenId(requireActivity());
        // Always asks for page 1; the id comes from the static promoId.
        this.requestUrl = "https://api.shop.example/v2/promo-page/products-view?id=" + idsParam + "&location=" + location
                + "&page=1&token=" + token + "&groupGift=1";
        // Delivery and drugstore parameters are appended only when those choices exist, changing
        // the URL and so the cache match.
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            this.requestUrl = this.requestUrl + "&kladrId="
                    + PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null);
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            this.requestUrl = this.requestUrl + "&drugstoreId="
                    + PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null);
        }
        // Must be set before onResume compares it with savedUrl.
        this.lastUrl = this.requestUrl;
        // Orientation 1 is vertical, not reversed.
        this.layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        ((NestedScrollView) this.binding.scrollView).setOnScrollChangeListener(new ProductListCallbacks(this));
        // First open: savedUrl is blank, so lists are cleared and page 1 is requested. Coming back
        // with the same URL skips the request and onResume restores from the cache.
        if (!Objects.equals(savedUrl, this.lastUrl)) {
            this.products.clear();
            cachedProducts.clear();
            this.queue.add(createRequest(this.requestUrl));
        }
    }

    /** The first page arrived: the list is built (setupRecyclerView). */
    public final void showProducts() {
        setupRecyclerView();
    }

    /** A page failed: the screen starts again (reload), as on a parse failure. */
    public final void showLoadError() {
        reload();
    }

    /**
     * If not attached, only the loader and loading flag change; otherwise both URLs are blanked so
     * the new instance's onViewCreated sees a mismatch and fetches again.
     */
    public final void reload() {
        MainActivity mainActivity;
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        this.isLoading = false;
        if (isAdded()) {
            this.lastUrl = "";
            savedUrl = "";
            AppUtilsKt.replaceFragment(getParentFragmentManager(), new PromoSubcategoryFragment(),
                    "PromocodePromoSubcategoryFragment");
        }
    }
}
