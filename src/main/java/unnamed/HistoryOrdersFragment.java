/*
 * Shows the user's order history as a vertical list of orders and a horizontal strip of years,
 * loaded page by page from a web API through a shared Volley queue. onViewCreated builds the
 * history URL, filtered by the static selectedYear when it is set, and queues the first request
 * unless saved data for that same URL can be reused. The response handlers and the scroll-driven
 * PageLoader are handed this fragment. When the view is rebuilt, onPause copies the lists, scroll
 * position and paging counters into static holders tied to the request URL, and onResume restores
 * them once and then clears them.
 */
package unnamed;
import androidx.viewbinding.ViewBindings;
import app.catalog.ApiRequest;
import app.cart.ClickListener2;

import app.callbacks2.QueueProvider;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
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

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class HistoryOrdersFragment extends BaseFragment {
    /**
     * Static, so these outlive any one fragment instance. selectedYear 0 means no year filter,
     * since onViewCreated appends a year only when it is non-zero. refreshOnResume is a one-shot
     * flag: onResume clears it, and onViewCreated checks it to skip its own first request.
     */
    public static Parcelable lastRecyclerState;
    public static int selectedYear;
    public static boolean refreshOnResume;
    // State kept between view recreations, restored in onResume
    public static final Bundle savedState = new Bundle();
    /**
     * Raw lists that onPause fills with the OrderItem2 elements of orders and the Integer years.
     * showOrders and showYears read them back, and the end of each onResume empties them.
     */
    public static final ArrayList savedOrders = new ArrayList();
    public static final ArrayList savedYears = new ArrayList();
    /**
     * The URL whose results the static state describes. onResume restores only when it equals
     * currentUrl, and goBack blanks it so that a new instance loads afresh.
     */
    public static String savedRequestUrl = "";
    public LinearLayoutManager mLinearLayoutManager;
    public HistoryOrdersBinding binding;
    /**
     * True until showOrders has built the orders adapter; the refresh path in onResume sets it
     * back to true.
     */
    public boolean isFirstPage;
    public final ArrayList orders = new ArrayList();
    public MultiTypeAdapter ordersAdapter;
    public final ArrayList years = new ArrayList();
    public MultiTypeAdapter yearsAdapter;
    /**
     * Paging counters that round-trip through savedState. currentPage starts at 1 and perPage at
     * 20. loading starts true, so a first page that onStop cancelled is requested again by
     * onResume.
     */
    public int currentPage;
    public int perPage;
    public int pageCount;
    public int totalCount;
    public boolean loading;
    public String baseUrl;
    public String currentUrl;
    /**
     * Shared Volley queue from QueueProvider, set in onViewCreated; it is null before that, which
     * onStop checks.
     */
    public RequestQueue queue;

    public HistoryOrdersFragment() {
        super();
        this.isFirstPage = true;
        this.currentPage = 1;
        this.perPage = 20;
        this.loading = true;
        this.baseUrl = "";
        this.currentUrl = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history_orders_main, group, false);
        int id = R.id.history_dates;
        RecyclerView datesView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.history_dates);

        if (datesView != null) {
            id = R.id.history_orders;
            RecyclerView ordersView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.history_orders);

            if (ordersView != null) {
                id = R.id.history_orders_warning;
                TextView warningText = (TextView) ViewBindings.findChildViewById(root, R.id.history_orders_warning);

                if (warningText != null) {
                    LinearLayoutCompat rootLayout = (LinearLayoutCompat) root;
                    this.binding = new HistoryOrdersBinding(rootLayout, datesView, ordersView, warningText);

                    return rootLayout;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null from here until the next onCreateView, so onPause and the show
        // methods must run only while a view exists.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Appends rather than replaces; onResume clears savedOrders and savedYears after each use,
        // so copies do not pile up.
        Iterator<OrderItem2> orderIterator = orders.iterator();

        while (orderIterator.hasNext()) {
            Object item = orderIterator.next();

            OrderItem2 orderItem = (OrderItem2) item;
            savedOrders.add(orderItem);
        }

        Iterator<Integer> yearIterator = years.iterator();

        while (yearIterator.hasNext()) {
            int year = yearIterator.next();

            savedYears.add(year);
        }

        RecyclerView.LayoutManager recyclerLayoutManager = ((RecyclerView) binding.historyOrders).getLayoutManager();
        // Scroll position of the orders list, or null when no layout manager has been set yet.
        HistoryOrdersFragment.lastRecyclerState = recyclerLayoutManager != null ? recyclerLayoutManager.onSaveInstanceState() : null;

        savedState.putParcelable("PURCHASES_HISTORY_FRAGMENT_RESULT", lastRecyclerState);
        savedState.putBoolean("PURCHASES_HISTORY_RESULT_LOADING", loading);
        savedState.putInt("PURCHASES_HISTORY_RESULT_PAGE_TOTAL_COUNT", totalCount);
        savedState.putInt("PURCHASES_HISTORY_RESULT_PAGE_COUNT", pageCount);
        savedState.putInt("PURCHASES_HISTORY_RESULT_CURRENT_PAGE", currentPage);
        savedState.putInt("PURCHASES_HISTORY_RESULT_PER_PAGE", perPage);
        // Records which query the saved values belong to.
        savedRequestUrl = currentUrl;
    }

    @Override
    public void onResume() {
        super.onResume();

        // This path builds the URL without a year filter; the saved state is dropped below, as the
        // saved query was reset.
        if (refreshOnResume) {
            refreshOnResume = false;
            String token = AppUtils.getTokenId(requireActivity());

            // Any year filter is dropped here while selectedYear keeps its value, so a later view
            // creation adds the year again.
            baseUrl = "https://api.examplecorp.example/v2/order/order-history?token=" + token + "&isRare=" + 1 + "&page=1";
            currentUrl = baseUrl;
            isFirstPage = true;

            orders.clear();
            years.clear();

            queue.add(buildOrdersRequest(baseUrl));
        }

        // Restore runs only for the same query. If the view is rebuilt with a different year
        // filter, the URLs differ and the saved data is discarded below.
        if (savedState.size() != 0 && Objects.equals(savedRequestUrl, currentUrl)) {
            lastRecyclerState = savedState.getParcelable("PURCHASES_HISTORY_FRAGMENT_RESULT");
            loading = savedState.getBoolean("PURCHASES_HISTORY_RESULT_LOADING");
            totalCount = savedState.getInt("PURCHASES_HISTORY_RESULT_PAGE_TOTAL_COUNT");
            pageCount = savedState.getInt("PURCHASES_HISTORY_RESULT_PAGE_COUNT");
            currentPage = savedState.getInt("PURCHASES_HISTORY_RESULT_CURRENT_PAGE");
            perPage = savedState.getInt("PURCHASES_HISTORY_RESULT_PER_PAGE");

            if (!savedOrders.isEmpty()) {
                // The lists are made visible and the adapter is rebuilt from savedOrders before
                // the scroll state is applied, so the restored position refers to the restored
                // items.
                showContent();
                showOrders();

                RecyclerView.LayoutManager recyclerLayoutManager = ((RecyclerView) binding.historyOrders).getLayoutManager();
                if (recyclerLayoutManager != null) recyclerLayoutManager.onRestoreInstanceState(lastRecyclerState);
            } else if (loading) {
                // Unless onStop cancelled the first page before it came: that one is asked for again.
                queue.add(buildOrdersRequest(currentUrl));
            } else {
                // Nothing saved and no load pending means the last load finished with no orders.
                showEmptyState();
            }

            if (!savedYears.isEmpty()) {
                showYears();
            }
        }

        // Saved state is used at most once.
        savedState.clear();
        savedOrders.clear();
        savedYears.clear();
    }

    @Override
    public void onStop() {
        // Hides the spinner and cancels every queued or running request tagged HistoryOrders, the
        // tag both request builders set. loading keeps its value, which onResume relies on.
        super.onStop();

        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        if (queue == null) return;

        queue.cancelAll("HistoryOrders");
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The queue must exist before any request is added below, and the toolbar flags are all
        // set before applyViewVisibility applies them.
        AppUtils.setupRootView((LinearLayoutCompat) binding.root);

        Context applicationContext = requireActivity().getApplicationContext();

        queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        orders.clear();

        FragmentActivity activity = getActivity();
        MainActivity main = null;

        if (activity instanceof MainActivity) {
            main = (MainActivity) activity;
        }

        if (main != null) {
            main.hideLoading();
        }

        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }

        if (mainActivity != null) {
            mainActivity.selectTab("Account", isAdded());
        }

        FragmentActivity filterHost = getActivity();
        ToolbarController filterBar2 = null;

        if (filterHost instanceof MainActivity) {
            // The host may not be a MainActivity, or getFarmBar may give null, so each toolbar
            // step is guarded.
            filterBar2 = ((MainActivity) filterHost).getFarmBar();
        }
        if (filterBar2 != null) {
            filterBar2.resetState();
        }
        if (filterBar2 != null) {
            filterBar2.titleVisible = true;
        }
        if (filterBar2 != null) {
            filterBar2.titleView.setText("\u0418\u0441\u0442\u043e\u0440\u0438\u044f \u0437\u0430\u043a\u0430\u0437\u043e\u0432");
        }
        if (filterBar2 != null) {
            filterBar2.filterBadgeVisible = true;
        }
        if (filterBar2 != null) {
            filterBar2.sortBadgeVisible = true;
        }

        if (isAdded()) {
            // With an empty back stack, the filter badge set visible above is hidden again.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && filterBar2 != null) {
                filterBar2.filterBadgeVisible = false;
            }

            if (filterBar2 != null) {
                filterBar2.actionButton.setOnClickListener(new ClickListener2(21, this));
            }
        }

        if (filterBar2 != null) {
            filterBar2.applyViewVisibility(this.getActivity(), this);
        }

        // Vertical (orientation 1) and not reversed; showOrders and the PageLoader below share
        // this one instance.
        this.mLinearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);

        String token = AppUtils.getTokenId(requireActivity());
        // With selectedYear 0 the URL ends at page=1. A non-zero year adds a year parameter, so
        // each year counts as a different query in the saved-state comparison.
        baseUrl = "https://api.examplecorp.example/v2/order/order-history?token=" + token + "&isRare=1&page=1";

        if (selectedYear != 0) {
            baseUrl = baseUrl + "&year=" + selectedYear;
        }

        currentUrl = baseUrl;

        // A matching URL means onResume will restore saved data, so no second request is sent for
        // the same query; nor is one sent when onResume refreshes the list.
        if (!refreshOnResume && !Objects.equals(savedRequestUrl, currentUrl)) {
            orders.clear();
            years.clear();

            queue.add(buildOrdersRequest(baseUrl));
        }

        ((RecyclerView) binding.historyOrders).addOnScrollListener(new PageLoader(this, this.mLinearLayoutManager));
    }

    /**
     * Only builds the request, so callers must add it to queue. It first shows the spinner and
     * sets loading to true, and two OrdersResponseHandler instances receive this fragment. The
     * retry policy allows one attempt with a 30000 ms timeout and no retries, and the tag lets
     * onStop cancel it.
     */
    public final JsonRequest buildOrdersRequest(String url) {
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        loading = true;

        JsonRequest apiRequest = new JsonRequest(
                url,
                this,
                new OrdersResponseHandler(this, 0),
                new OrdersResponseHandler(this, 1),
                12);

        boolean debug = AppConstants.debugEnabled;

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        apiRequest.setRetryPolicy(retryPolicy);
        apiRequest.setTag("HistoryOrders");

        return apiRequest;
    }

    public final StringRequest loadYears() {
        // Method 0 is GET in Volley. Like buildOrdersRequest, this only builds the request, with
        // the same single-attempt 30000 ms policy and the same tag.
        StringRequest textRequest = new StringRequest(
                0,
                "https://api.examplecorp.example/v2/order/orders-years?token=" + AppUtils.getTokenId(requireActivity()) + "&isRare=1",

                new OrdersResponseHandler(this, 2),
                new OrdersResponseHandler(this, 3));

        boolean debug = AppConstants.debugEnabled;

        DefaultRetryPolicy retryPolicy2 = new DefaultRetryPolicy(
                30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        textRequest.setRetryPolicy(retryPolicy2);
        textRequest.setTag("HistoryOrders");

        return textRequest;
    }

    public final void showOrders() {
        // Saved items are copied only into an empty list, so a restore never duplicates orders
        // already present.
        if (!savedOrders.isEmpty() && orders.isEmpty()) {
            Iterator orderIterator = savedOrders.iterator();

            while (orderIterator.hasNext()) {
                Object item = orderIterator.next();

                OrderItem2 orderItem = (OrderItem2) item;
                orders.add(orderItem);
            }
        }

        Context context = requireContext();
        ordersAdapter = new MultiTypeAdapter(orders, new ResultHandler(19, this), context);
        ((RecyclerView) binding.historyOrders).setLayoutManager(mLinearLayoutManager);

        AppUtils.setupRecyclerView((RecyclerView) binding.historyOrders);

        RecyclerView paddingView = (RecyclerView) binding.historyOrders;

        Context context2 = requireContext();

        paddingView.addItemDecoration(
                new SpacingDecoration(
                        context2.getResources().getDimensionPixelSize(R.dimen.small_alt_margin),
                        context2.getResources().getDimensionPixelSize(R.dimen.big_margin),
                        3));

        RecyclerView ordersView = (RecyclerView) binding.historyOrders;
        ordersView.setAdapter(ordersAdapter);
        isFirstPage = false;
    }

    public final void showYears() {
        // Same copy-once rule as showOrders. The years list gets its own horizontal layout manager
        // and a ValueHolder that receives this fragment.
        if (!savedYears.isEmpty() && years.isEmpty()) {
            Iterator yearIterator = savedYears.iterator();

            while (yearIterator.hasNext()) {
                Object item = yearIterator.next();

                Integer yearInt = (Integer) item;
                years.add(yearInt);
            }
        }

        ValueHolder yearClickListener = new ValueHolder(this);
        Context context = requireContext();

        yearsAdapter = new MultiTypeAdapter(years, yearClickListener, context);

        ((RecyclerView) binding.historyDates).setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        RecyclerView recyclerView = (RecyclerView) binding.historyDates;

        AppUtils.setupRecyclerView(recyclerView);

        ((RecyclerView) binding.historyDates).addItemDecoration(
                new SpacingDecoration(
                        requireContext().getResources().getDimensionPixelSize(R.dimen.big_margin),
                        requireContext().getResources().getDimensionPixelSize(R.dimen.medium_alt_margin),
                        0));

        RecyclerView recyclerView2 = (RecyclerView) binding.historyDates;
        recyclerView2.setAdapter(this.yearsAdapter);
    }

    /**
     * showContent and showEmptyState set opposite visibilities, so the warning text and the two
     * lists never show at the same time.
     */
    public final void showContent() {
        ((TextView) binding.historyOrdersWarning).setVisibility(View.GONE);
        RecyclerView ordersView = (RecyclerView) binding.historyOrders;
        ordersView.setVisibility(View.VISIBLE);
        RecyclerView yearsView = (RecyclerView) binding.historyDates;
        yearsView.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        ((TextView) binding.historyOrdersWarning).setVisibility(View.VISIBLE);
        RecyclerView ordersView = (RecyclerView) binding.historyOrders;
        ordersView.setVisibility(View.GONE);
        RecyclerView yearsView = (RecyclerView) binding.historyDates;
        yearsView.setVisibility(View.GONE);
    }

    public final void goBack() {
        FragmentActivity host = getActivity();
        MainActivity mainActivity = null;

        if (host instanceof MainActivity) {
            mainActivity = (MainActivity) host;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        loading = false;

        if (isAdded()) {
            // Blanking both URLs means the new instance's onViewCreated finds savedRequestUrl
            // different from its own URL, so it requests the first page itself instead of waiting
            // for a restore.
            currentUrl = "";
            savedRequestUrl = "";
            AppUtils.replaceFragment(getParentFragmentManager(), new HistoryOrdersFragment(), "BackFragment");
        }
    }
}
