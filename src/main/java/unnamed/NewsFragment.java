/*
 * Fragment that shows a paged list of news items fetched through a Volley queue, and keeps that
 * list across pause and resume. onCreateView builds the binding. onViewCreated sets up the
 * toolbar, builds the request URL from the token and sort constants, and sends the first request
 * unless the static savedUrl already equals that URL; a PageLoader on the list handles later
 * pages. onPause copies the items, scroll state and paging counters into static fields shared by
 * every instance, and onResume restores them when the URL matches and then clears them. Every
 * request is tagged "News", so onStop and onResume can cancel them as a group.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import com.android.volley.RequestQueue;
import app.catalog.ApiRequest;
import app.callbacks2.BaseActivity;
import app.cart.ClickListener2;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import com.android.volley.DefaultRetryPolicy;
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
import app.helpers.AppUtilsKt;

public final class NewsFragment extends BaseFragment {
    // State kept across fragment instances so the list can be restored without reloading
    public static Parcelable savedLayoutState;
    /**
     * Written by onPause: the scroll state, the loading flag and four paging counters. onResume
     * reads it only when it is non-empty and the URL matches, and clears it every time.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * Items copied in onPause. Cleared on every onResume, whether or not they were used.
     */
    public static final ArrayList savedNews = new ArrayList<>();
    /**
     * URL recorded by the last paused instance. Comparing it with the newly built URL decides
     * between restoring saved state and fetching again.
     */
    public static String savedUrl = "";
    public String currentUrl = "";
    public RequestQueue requestQueue;
    /**
     * requestUrl and currentUrl both receive the same built URL in onViewCreated. resetNews blanks
     * currentUrl so that saved state no longer matches.
     */
    public String requestUrl = "";
    public FragmentNewsBinding binding;
    public int totalCount;
    public int pageCount;
    public LinearLayoutManager mLinearLayoutManager;
    public MultiTypeAdapter newsAdapter;
    public final ArrayList newsItems = new ArrayList<>();
    public boolean firstLoad = true;
    public int currentPage = 1;
    public int perPage = 20;
    /**
     * Set to true by createNewsRequest and to false by resetNews. onResume treats a saved true
     * with no saved items as a first request that must be sent again.
     */
    public boolean loading = true;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // missingId follows the lookups in order, so the exception names the first view that was
        // not found: the warning text first, then the list.
        int missingId = R.id.empty_result_warning;
        TextView emptyWarning = (TextView) ViewBindings.findChildViewById(view, R.id.empty_result_warning);
        if (emptyWarning != null) {
            missingId = R.id.news_items;
            RecyclerView newsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.news_items);
            if (newsList != null) {
                // The binding expects the layout's root to be a LinearLayoutCompat.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                this.binding = new FragmentNewsBinding(root, emptyWarning, newsList);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // onPause and onResume dereference binding, so they depend on it being set between
        // onCreateView and this call.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Copies this instance's items into the shared list, so a later instance can show them
        // without sending a new request.
        Iterator iterator = newsItems.iterator();
        while (iterator.hasNext()) {
            savedNews.add((NewsItem) iterator.next());
        }
        RecyclerView.LayoutManager layoutManager = this.binding.newsList.getLayoutManager();
        // The layout manager's saved state holds the scroll position. It is null when the list has
        // no layout manager.
        savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        savedState.putParcelable("NEWS_FRAGMENT_RESULT", savedLayoutState);
        savedState.putBoolean("NEWS_RESULT_LOADING", loading);
        savedState.putInt("NEWS_RESULT_PAGE_TOTAL_COUNT", totalCount);
        savedState.putInt("NEWS_RESULT_PAGE_COUNT", pageCount);
        savedState.putInt("NEWS_RESULT_CURRENT_PAGE", currentPage);
        savedState.putInt("NEWS_RESULT_PER_PAGE", perPage);
        // Recording the URL ties the saved state to this exact query.
        savedUrl = this.currentUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle savedState = NewsFragment.savedState;
        // Restores only when something was saved and the saved URL equals this instance's URL. For
        // example, a changed token or sort constant produces a different URL, and the saved list
        // is dropped.
        if (savedState.size() != 0 && Intrinsics.areEqual(savedUrl, this.currentUrl)) {
            savedLayoutState = (Parcelable) BundleUtils.getParcelable(savedState, "NEWS_FRAGMENT_RESULT", Parcelable.class);
            loading = savedState.getBoolean("NEWS_RESULT_LOADING");
            totalCount = savedState.getInt("NEWS_RESULT_PAGE_TOTAL_COUNT");
            pageCount = savedState.getInt("NEWS_RESULT_PAGE_COUNT");
            currentPage = savedState.getInt("NEWS_RESULT_CURRENT_PAGE");
            perPage = savedState.getInt("NEWS_RESULT_PER_PAGE");
            // Three outcomes: saved items are shown, a pending first load is sent again, or the
            // empty warning is shown.
            if (!savedNews.isEmpty()) {
                this.binding.emptyWarning.setVisibility(View.GONE);
                this.binding.newsList.setVisibility(View.VISIBLE);
                // setupRecyclerView copies savedNews into newsItems, so it must run before
                // savedNews is cleared below.
                setupRecyclerView();
                // Read after setupRecyclerView has installed mLinearLayoutManager, so the restored
                // scroll state goes to the manager actually in use.
                RecyclerView.LayoutManager layoutManager = this.binding.newsList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedLayoutState);
                }
            }
            else if (loading) {
                // onStop cancelled the first page before its answer came, so it is sent again.
                this.requestQueue.cancelAll("News");
                this.requestQueue.add(this.createNewsRequest(this.requestUrl));
            }
            else {
                this.binding.emptyWarning.setVisibility(View.VISIBLE);
                this.binding.newsList.setVisibility(View.GONE);
            }
        }
        // Cleared on every path, so the same saved state is never restored twice.
        savedState.clear();
        savedNews.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        BaseActivity host = this.getBaseActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.hideLoading();
        }

        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            // queue is null if onViewCreated never ran; otherwise every request tagged "News" is
            // cancelled.
            queue.cancelAll("News");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppUtilsKt.attachFragmentHandlers(this.binding.root);
        Context applicationContext = this.requireContext().getApplicationContext();
        // The shared queue is looked up with the application context, not the fragment's own
        // context.
        this.requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        BaseActivity host = this.getBaseActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.selectTab("Account", this.isAdded());
        }

        BaseActivity host1 = this.getBaseActivity();
        MainActivity activity1 = host1 instanceof MainActivity ? (MainActivity) host1 : null;
        if (activity1 != null) {
            activity1.hideLoading();
        }

        BaseActivity host2 = this.getBaseActivity();
        MainActivity activity2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
        // The toolbar is reset, then its title is shown and set, filter and sort are enabled, the
        // filter is hidden when the back stack is empty, and applyViewVisibility applies the
        // result.
        ToolbarController toolbar = activity2 != null ? activity2.getFarmBar() : null;
        if (toolbar != null) {
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }

        if (toolbar != null) {
            toolbar.titleView.setText("Новости и акции");
        }

        if (toolbar != null) {
            toolbar.mFilterVisible = true;
        }

        if (toolbar != null) {
            toolbar.mSortVisible = true;
        }

        if (this.isAdded()) {
            if (this.getFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.mFilterVisible = false;
            }

            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(new ClickListener2(27, this));
            }
        }

        if (toolbar != null) {
            toolbar.applyViewVisibility(this.getActivity(), this);
        }

        this.requireContext();
        this.mLinearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        String token = AppUtilsKt.getTokenId(this.requireContext());
        Integer location = AppConstants.sortTitleId;
        Integer region = AppConstants.sortDefaultId;
        // Built from the token and the two sort constants, so a change in any of them makes the
        // URL differ from savedUrl.
        String url = "https://api.news-portal.example/v2/news?token=" + token + "&location=" + location + "&region=" + region;
        this.requestUrl = url;
        this.currentUrl = url;
        // If the URL equals savedUrl, onResume restores the saved state instead. Otherwise the
        // list is emptied and the first page is requested.
        if (!Intrinsics.areEqual(savedUrl, url)) {
            this.newsItems.clear();
            RequestQueue queue = this.requestQueue;
            if (queue != null) {
                queue.add(this.createNewsRequest(this.requestUrl));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
        }

        // PageLoader receives the same layout manager that setupRecyclerView installs.
        this.binding.newsList.addOnScrollListener(new PageLoader(this, this.mLinearLayoutManager));
    }

    public final JsonRequest createNewsRequest(String url) {
        BaseActivity host = this.getBaseActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.showLoading();
        }
        // Set before the request is queued, so a pause while it is in flight saves loading as
        // true.
        loading = true;
        NewsCallback successListener = new NewsCallback(this);
        // Success and error use separate NewsCallback instances, and both hold this fragment.
        NewsCallback errorListener = new NewsCallback(this);
        JsonRequest request = new JsonRequest(url, this, successListener, errorListener, 6);
        boolean enableCache = AppConstants.enableCache;
        // A 30-second timeout with zero retries, so a slow answer fails once and is not sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets onStop and onResume cancel all news requests at once.
        request.setTag("News");
        return request;
    }

    public final void setupRecyclerView() {
        // newsItems is refilled from savedNews only when it is empty, so items already present are
        // not doubled.
        if (!savedNews.isEmpty() && this.newsItems.isEmpty()) {
            Iterator iterator = savedNews.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                this.newsItems.add((NewsItem) item);
            }
        }

        this.newsAdapter = new MultiTypeAdapter(this.newsItems, new ResourceHub(this), this.requireContext(), (byte) 0);
        this.binding.newsList.setLayoutManager(this.mLinearLayoutManager);
        AppUtilsKt.resetRecyclerView(this.binding.newsList);
        // The same small_margin dimension is passed for both spacing arguments.
        this.binding.newsList.addItemDecoration(new SpacingDecoration(this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), this.requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        RecyclerView newsList = this.binding.newsList;
        newsList.setAdapter(this.newsAdapter);
        this.firstLoad = false;
    }

    public final void resetNews() {
        BaseActivity host = this.getBaseActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.hideLoading();
        }

        if (this.isAdded()) {
            // Blanking both URLs means no saved state can match, so the NewsFragment opened below
            // fetches again.
            loading = false;
            this.currentUrl = "";
            savedUrl = "";
            AppUtilsKt.openErrorRequestFragment(this.getFragmentManager(), new NewsFragment(), "NewsFragment");
        }

    }
}
