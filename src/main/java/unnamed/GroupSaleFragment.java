/*
 * Shows a paged list of sale products that Volley fetches from a URL built from location, token
 * and optional delivery and drugstore preferences. onViewCreated resets the paging state, sets up
 * the host activity's top bar, sends the first request unless the same URL was loaded before the
 * last pause, and attaches a scroll listener. When a load finishes, the request's callbacks call
 * initProductsList or onLoadFailed. Static fields carry the products, scroll state and paging
 * counters from onPause to the next onResume, which restores them only when the URL is unchanged
 * and then clears them. onStop cancels the tagged request, and onResume re-sends it if it was
 * still loading.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import app.model.Product;
import app.callbacks2.QueueProvider;
import app.cart.ClickListener2;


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

public final class GroupSaleFragment extends BaseFragment {
    /**
     * True until setupProductList first builds the adapter; onViewCreated and the reload path in
     * onResume set it back to true.
     */
    public boolean initialLoad;
    /**
     * Set true whenever a request is created and set false by navigateBack; onStop reads it to
     * decide whether a cancelled request must be sent again.
     */
    public boolean isLoading;
    public FragmentProductListBinding binding;
    /**
     * The page number and page size start at 1 and 20, are reset to those values on each new load,
     * and are saved across a pause.
     */
    public int currentPage;
    public int itemsPerPage;
    public LinearLayoutManager linearLayoutManager;
    public RequestQueue requestQueue;
    public ProductListAdapter productsAdapter;
    /**
     * The list handed to the adapter; onPause appends its items to savedProducts.
     */
    public final ArrayList products;
    /**
     * onViewCreated sends no request when the URL it builds equals lastLoadedUrl, the URL in use
     * at the last pause, or empty if onStop cancelled a request still loading.
     */
    public static String lastLoadedUrl;
    /**
     * Rebuilt in every onViewCreated and cleared by navigateBack; onResume compares it with
     * lastLoadedUrl to decide whether the saved state still applies.
     */
    public static String currentUrl;
    /**
     * These counters are zeroed on each new load and carried through savedState.
     */
    public int pageCount;
    public int pageTotalCount;
    /**
     * onStop sets this when it cancels a request still loading, so that onResume re-sends it.
     * onViewCreated clears it when it sends its own request, so the same URL is never queued
     * twice.
     */
    private boolean reloadPending;
    // Static state survives the fragment instance so the list and scroll position can be restored on resume
    public static final Bundle savedState;
    /**
     * onPause appends to this list and every onResume empties it, so items do not pile up across
     * pauses.
     */
    public static final ArrayList savedProducts;
    public static Parcelable savedLayoutState;

    public GroupSaleFragment() {
        new Bundle();
        this.initialLoad = true;
        this.currentPage = 1;
        this.itemsPerPage = 20;
        this.isLoading = true;
        this.products = new ArrayList();
    }

    static {
        savedState = new Bundle();
        savedProducts = new ArrayList();
        // Both URLs start empty, and a built URL always begins with the https prefix, so the first
        // onViewCreated never matches and always sends a request.
        lastLoadedUrl = "";
        currentUrl = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentProductListBinding.inflate(inflater, container);
        LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every method here that dereferences binding would throw a NullPointerException if called
        // after this point.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Copies the shown items into the static list, so a recreated view can display them
        // without a new request.
        Iterator iterator = this.products.iterator();
        while (iterator.hasNext()) {
            Product product = (Product) iterator.next();
            savedProducts.add(product);
        }
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
        // The layout manager's saved state holds the scroll position; it is null when no layout
        // manager is set.
        Parcelable savedLayout = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        savedLayoutState = savedLayout;
        savedState.putParcelable("GROUP_SALE_FRAGMENT_RESULT", savedLayout);
        savedState.putBoolean("GROUP_SALE_LOADING", this.isLoading);
        savedState.putInt("GROUP_SALE_PAGE_TOTAL_COUNT", this.pageTotalCount);
        savedState.putInt("GROUP_SALE_PAGE_COUNT", this.pageCount);
        savedState.putInt("GROUP_SALE_CURRENT_PAGE", this.currentPage);
        savedState.putInt("GROUP_SALE_PER_PAGE", this.itemsPerPage);
        // Records which URL the saved state belongs to.
        lastLoadedUrl = currentUrl;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty bundle means no pause has saved anything since the last resume.
        if (savedState.size() != 0) {
            String str = lastLoadedUrl;
            String str2 = currentUrl;
            // Restores only when the URL built since the pause is the one the state was saved for.
            // For example, a changed drugstore preference alters drugstoreId, the URLs differ, and
            // the saved page is discarded.
            if (Objects.equals(str, str2)) {
                savedLayoutState = savedState.getParcelable("GROUP_SALE_FRAGMENT_RESULT");
                this.isLoading = savedState.getBoolean("GROUP_SALE_LOADING");
                this.pageTotalCount = savedState.getInt("GROUP_SALE_PAGE_TOTAL_COUNT");
                this.pageCount = savedState.getInt("GROUP_SALE_PAGE_COUNT");
                this.currentPage = savedState.getInt("GROUP_SALE_CURRENT_PAGE");
                this.itemsPerPage = savedState.getInt("GROUP_SALE_PER_PAGE");
                if (!savedProducts.isEmpty()) {
                    // setupProductList copies savedProducts only into an empty list. After a pause
                    // with no new view, products still holds its items, so nothing is duplicated.
                    this.setupProductList();
                    RecyclerView.LayoutManager layoutManager = ((RecyclerView) this.binding.recyclerView).getLayoutManager();
                    if (layoutManager != null) {
                        // Applied after the adapter is set, so the restored position refers to the
                        // rebuilt list.
                        layoutManager.onRestoreInstanceState(savedLayoutState);
                    }
                } else {
                    this.showEmptyState();
                }
            }
        }
        // Cleared even when nothing was restored, so state from one pause never applies to a later
        // resume.
        savedState.clear();
        savedProducts.clear();
        // Re-sends the request that onStop cancelled, starting again from page 1 with an empty
        // list. The adapter is notified so it drops the removed rows.
        if (this.reloadPending) {
            this.reloadPending = false;
            this.initialLoad = true;
            this.pageTotalCount = 0;
            this.pageCount = 0;
            this.currentPage = 1;
            this.itemsPerPage = 20;
            this.products.clear();
            if (this.productsAdapter != null) {
                this.productsAdapter.notifyDataSetChanged();
            }
            this.requestQueue.add(this.createGroupSaleRequest(currentUrl));
        }
    }

    @Override
    public void onStop() {
        MainActivity mainActivity;
        super.onStop();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Volley does not deliver responses for cancelled requests, so no load callback
            // reaches this fragment after it stops.
            requestQueue.cancelAll("getGroupSale");
            // A load cut off here leaves nothing to restore. Emptying lastLoadedUrl makes
            // onViewCreated send again, and reloadPending makes onResume send again if the view is
            // kept.
            if (this.isLoading) {
                lastLoadedUrl = "";
                this.reloadPending = true;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MainActivity mainActivity;
        LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
        AppUtils.attachFragmentHandlers(root);
        currentUrl = "";
        this.isLoading = true;
        this.initialLoad = true;
        this.pageTotalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.itemsPerPage = 20;
        Context applicationContext = requireActivity().getApplicationContext();
        // Passes the application context, so the provider gets no reference to the activity.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity tabHost = getActivity();
        MainActivity tabActivity = null;
        if (tabHost instanceof MainActivity) {
            tabActivity = (MainActivity) tabHost;
        }
        if (tabActivity != null) {
            tabActivity.selectTab("Cart", isAdded());
        }
        FragmentActivity barHost = getActivity();
        MainActivity barActivity = null;
        if (barHost instanceof MainActivity) {
            barActivity = (MainActivity) barHost;
        }
        ToolbarController topBar;
        if (barActivity != null) {
            topBar = barActivity.getTopBar();
        } else {
            topBar = null;
        }
        if (topBar != null) {
            topBar.resetState();
        }
        if (topBar != null) {
            topBar.filterVisible = true;
        }
        if (topBar != null) {
            topBar.titleVisible = true;
        }
        if (topBar != null) {
            topBar.title.setText("Акционные товары");
        }
        if (topBar != null) {
            topBar.searchVisible = true;
        }
        if (topBar != null) {
            topBar.sortOrder = 1;
        }
        if (isAdded()) {
            // With an empty back stack, the filter control is hidden, overriding the true value
            // set above.
            if (getFragmentManager().getBackStackEntryCount() == 0 && topBar != null) {
                topBar.filterVisible = false;
            }
            if (topBar != null) {
                topBar.filterBar.setOnClickListener(new ClickListener2(20, this));
            }
        }
        if (topBar != null) {
            // The flags above are all set first and then applied together in this one call.
            topBar.applyViewVisibility(getActivity(), this);
        }
        this.products.clear();
        Integer location = AppConstants.location;
        String token = AppUtils.getTokenId(requireActivity());
        // Example: location 5 and token abc give ...?location=5&token=abc&groupGift=1. kladrId and
        // drugstoreId are appended only when the matching AppUtils check passes.
        currentUrl = "https://api.shop.example/v2/group-sale/full?location=" + location + "&token=" + token + "&groupGift=1";
        if (AppUtils.hasDeliveryAddress(requireContext())) {
            currentUrl = UrlBuilder.concat(currentUrl, "&kladrId=", PrefsHelper.getPreferences(requireContext()).getString("street_kladr_id", null));
        }
        if (AppUtils.hasDrugstoreSelected(requireContext())) {
            currentUrl = UrlBuilder.concat(currentUrl, "&drugstoreId=", PrefsHelper.getPreferences(requireContext()).getString("drugstore_id", null));
        }
        // If the URL equals the one saved at the last pause, onResume restores that page and no
        // request is sent. reloadPending is cleared because this request replaces any cancelled
        // one.
        if (!Objects.equals(lastLoadedUrl, currentUrl)) {
            this.reloadPending = false;
            RequestQueue requestQueue = this.requestQueue;
            requestQueue.add(this.createGroupSaleRequest(currentUrl));
        }
        requireContext();
        // Created after the request is queued. Volley delivers responses on the main thread, so
        // setupProductList cannot run before this method returns and the manager exists.
        this.linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        // A listener is added each time a view is created, and it receives the same layout manager
        // that setupProductList installs.
        recyclerView.addOnScrollListener(new PageLoader(this, linearLayoutManager));
    }

    public final JsonRequest createGroupSaleRequest(String url) {
        MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            // Shows the activity's loading indicator; setupProductList, navigateBack and onStop
            // hide it again.
            mainActivity.showLoading();
        }
        this.isLoading = true;
        JsonRequest jsonRequest = new JsonRequest(
                url,
                this,
                new ProductsLoadCallback2(this),
                new ProductsLoadCallback2(this),
                11);

        boolean debugEnabled = AppConstants.debugEnabled;
        // Allows 30000 ms per attempt with 0 retries, so a timed-out load fails once without being
        // resent.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // This tag must match the one onStop cancels.
        jsonRequest.setTag("getGroupSale");
        return jsonRequest;
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE, so the message appears while the list and
     * footer are removed from the layout.
     */
    public final void showEmptyState() {
        ((TextView) this.binding.emptyText).setVisibility(0);
        ((TextView) this.binding.emptyText).setText("Не найдено ни одного товара.");
        ((RecyclerView) this.binding.recyclerView).setVisibility(8);
        ((TextView) this.binding.footerText).setVisibility(8);
    }

    public final void setupProductList() {
        // Refills from the static copy only into an empty list, so restored items and live items
        // never merge.
        if (!savedProducts.isEmpty() && this.products.isEmpty()) {
            Iterator it = savedProducts.iterator();
            while (it.hasNext()) {
                this.products.add((Product) it.next());
            }
        }
        // A new adapter is built on every call, replacing any earlier one.
        this.productsAdapter = new ProductListAdapter(
                this.products,
                new ProductActionTask(6, this),
                requireActivity(),
                requireContext(),
                getFragmentManager(),
                requireActivity().getSupportFragmentManager(),
                0);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        // Uses the manager created in onViewCreated, which the scroll listener also holds.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Old decorations are removed first; otherwise each call would add another spacing
        // decoration and the gaps would grow.
        AppUtils.removeItemDecorations((RecyclerView) this.binding.recyclerView);
        ((RecyclerView) this.binding.recyclerView).addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin),
                requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        RecyclerView adapterTarget = (RecyclerView) this.binding.recyclerView;
        ProductListAdapter adapter = this.productsAdapter;
        adapterTarget.setAdapter(adapter);
        this.initialLoad = false;
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
    }

    public final void navigateBack() {
        MainActivity mainActivity;
        FragmentActivity obj = getActivity();
        if (obj instanceof MainActivity) {
            mainActivity = (MainActivity) obj;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // Cleared first, so a later onStop does not schedule a reload for this failed load.
        this.isLoading = false;
        if (isAdded()) {
            // Both URLs are emptied, so the next onViewCreated cannot match and sends a fresh
            // request.
            currentUrl = "";
            lastLoadedUrl = "";
            AppUtils.openErrorRequestFragment(getFragmentManager(), new GroupSaleFragment(), "BackFragment");
        }
    }

    /** navigateBack under the name that the page callback (ProductsLoadCallback2) calls when a load fails. */
    public final void onLoadFailed() {
        navigateBack();
    }

    /** setupProductList under the name that the page callback calls after the first page. */
    public final void initProductsList() {
        setupProductList();
    }
}
