/*
 * Shows a paged list of promo code history fetched from a remote API in a RecyclerView, and keeps
 * the loaded list across stop and start through static fields. onViewCreated builds the request
 * URL from the user's token and sends a request unless the static savedUrl already equals it, then
 * attaches a PageLoader scroll listener. onStop copies the items, scroll position and paging
 * counters into the static savedBundle and savedHistory. onStart reads them back only when
 * savedUrl equals currentUrl, then clears both.
 */
package unnamed;
import app.account.PromoCodesFragment;
import com.android.volley.DefaultRetryPolicy;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import app.catalog.ApiRequest;

import app.helpers.AppUtilsKt;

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
import com.obnerix.android.classes.PromocodeHistory;

import java.util.ArrayList;
import java.util.Objects;

public final class PromocodesHistoryFragment extends BaseFragment {
    // Kept across view recreation so the list can be restored without reloading.
    public static final Bundle savedBundle = new Bundle();

    /**
     * Layout manager scroll state taken in onStop; being static, it is shared by every instance.
     */
    public static Parcelable savedLayoutState;

    public NotificationViews binding;

    public RequestQueue requestQueue;

    public ItemsAdapter promocodeHistoryAdapter;

    public LinearLayoutManager mLinearLayoutManager;

    /**
     * Filled in onStop and emptied at the end of onStart, after setupRecyclerView has copied it
     * into promocodesHistory.
     */
    public static final ArrayList<PromocodeHistory> savedHistory = new ArrayList<>();

    /**
     * Backing list for ItemsAdapter; cleared in onViewCreated before a fresh request.
     */
    public final ArrayList<PromocodeHistory> promocodesHistory = new ArrayList<>();

    /**
     * Set true in createRequest and false in goBack; onStop stores an empty savedUrl while it is
     * true, so an unfinished load is not restored.
     */
    public boolean loading;

    public boolean initialLoad = true;

    /**
     * Paging counters saved to and restored from savedBundle; they start at page 1 of 1 with 20
     * per page.
     */
    public int currentPage = 1;

    public int pageCount = 1;

    public int perPage = 20;

    public String requestUrl = "";

    /**
     * Compared with savedUrl in onStart to decide whether the saved state belongs to this list.
     */
    public String currentUrl = "";

    public static String savedUrl = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promocodes_history, container, false);
        // Tracks which lookup is in progress, so the exception names the first view that was not
        // found.
        int missingId = R.id.promocodes_items;
        RecyclerView promocodesHistoryItemsView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.promocodes_items);
        if (promocodesHistoryItemsView != null) {
            missingId = R.id.promocodes_warning;
            TextView promocodesHistoryWarningView = (TextView) ViewBindings.findChildViewById(view, R.id.promocodes_warning);
            if (promocodesHistoryWarningView != null) {
                LinearLayoutCompat promocodesHistoryView = (LinearLayoutCompat) view;
                binding = new NotificationViews(promocodesHistoryView, promocodesHistoryItemsView, promocodesHistoryWarningView);
                return promocodesHistoryView;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Any later use of binding throws until onCreateView runs again.
        binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Items are appended, not replaced; onStart clears the static list afterwards.
        for (PromocodeHistory item : promocodesHistory) {
            savedHistory.add(item);
        }
        RecyclerView.LayoutManager layoutManager = this.binding.list.getLayoutManager();
        savedLayoutState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        savedBundle.putParcelable("PROMOCODES_HISTORY_RESULT", savedLayoutState);
        savedBundle.putBoolean("PROMOCODES_HISTORY_RESULT_LOADING", loading);
        savedBundle.putInt("PROMOCODES_HISTORY_RESULT_PAGE_COUNT", pageCount);
        savedBundle.putInt("PROMOCODES_HISTORY_RESULT_CURRENT_PAGE", currentPage);
        savedBundle.putInt("PROMOCODES_HISTORY_RESULT_PER_PAGE", perPage);
        // An empty savedUrl never equals a built request URL, so a stop during loading forces a
        // reload on return.
        savedUrl = loading ? "" : currentUrl;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Trace: a load completes, the user leaves, so onStop stores savedUrl equal to currentUrl;
        // on return onViewCreated skips the request and this branch restores the saved items and
        // scroll position.
        if (savedBundle.size() != 0 && Objects.equals(savedUrl, currentUrl)) {
            savedLayoutState = savedBundle.getParcelable("PROMOCODES_HISTORY_RESULT");
            loading = savedBundle.getBoolean("PROMOCODES_HISTORY_RESULT_LOADING");
            pageCount = savedBundle.getInt("PROMOCODES_HISTORY_RESULT_PAGE_COUNT");
            currentPage = savedBundle.getInt("PROMOCODES_HISTORY_RESULT_CURRENT_PAGE");
            perPage = savedBundle.getInt("PROMOCODES_HISTORY_RESULT_PER_PAGE");
            if (!savedHistory.isEmpty()) {
                this.binding.warning.setVisibility(View.GONE);
                this.binding.list.setVisibility(View.VISIBLE);
                // Reads savedHistory, so it must run before the clear below.
                setupRecyclerView();
                RecyclerView.LayoutManager layoutManager = this.binding.list.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.onRestoreInstanceState(savedLayoutState);
                }
            } else {
                this.binding.warning.setVisibility(View.VISIBLE);
                this.binding.list.setVisibility(View.GONE);
            }
        }
        // Cleared in every case, so saved state is used at most once.
        savedBundle.clear();
        savedHistory.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (requestQueue != null) {
            // Matches the tag set in createRequest.
            requestQueue.cancelAll("PromocodesHistory");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        AppUtils.attachFragmentHandlers(binding.root);
        String tokenId = AppUtilsKt.getTokenId(requireActivity());
        requestUrl = "https://api.service.example/v2/promocode/history-code?token=" + tokenId + "&location=" + AppConstants.sortTitleId + "&region=" + AppConstants.sortDefaultId;
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // Uses the application context, so the queue is not tied to this activity.
        requestQueue = QueueProvider.getInstance(applicationContext).getQueue();
        requireContext();
        mLinearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        currentUrl = requestUrl;
        // On a first visit savedUrl is empty and differs, so a request is sent; on a return after
        // a finished load the two match and onStart fills the list instead.
        if (!Objects.equals(savedUrl, requestUrl)) {
            promocodesHistory.clear();
            requestQueue.add(createRequest(requestUrl));
        }
        binding.list.addOnScrollListener(new PageLoader(PromocodesHistoryFragment.this, mLinearLayoutManager, 8));
    }

    public final ApiRequest createRequest(String url) {
        // getClass() on a null url throws NullPointerException here.
        url.getClass();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.showLoading();
        }
        loading = true;
        // Separate instances of the same listener class serve success and error.
        ResponseListener3 responseListener = new ResponseListener3(this);
        ResponseListener3 errorListener = new ResponseListener3(this);
        ApiRequest request = new ApiRequest(url, this, responseListener, errorListener, 21);
        boolean debugMode = AppConstants.debugMode;
        // Timeout of 30,000 ms, zero retries, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // Lets onPause cancel every request from this screen in one call.
        request.setTag("PromocodesHistory");
        return request;
    }

    public final void goBack() {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (isAdded()) {
            loading = false;
            currentUrl = "";
            // Clearing both URLs means the next onViewCreated sends a fresh request.
            savedUrl = "";
            // Passes a new PromoCodesFragment and the activity's fragment manager to
            // AppUtils.openErrorRequestFragment.
            AppUtils.openErrorRequestFragment(requireActivity().getSupportFragmentManager(), new PromoCodesFragment(), "BackFragment");
        }
    }

    public final void setupRecyclerView() {
        ArrayList<PromocodeHistory> source = savedHistory;
        // Copies only into an empty list, so a list that already has items is not duplicated.
        if (!source.isEmpty() && promocodesHistory.isEmpty()) {
            for (PromocodeHistory item : source) {
                promocodesHistory.add(item);
            }
        }
        promocodeHistoryAdapter = new ItemsAdapter(promocodesHistory, new FragmentCallback(PromocodesHistoryFragment.this), requireContext(), (byte) 0);
        binding.list.setLayoutManager(mLinearLayoutManager);
        AppUtils.removeItemDecorations(binding.list);
        // setupRecyclerView can run on each onStart, and every call adds a new SpacingDecoration
        // to the same list.
        binding.list.addItemDecoration(new SpacingDecoration(requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin), 3));
        binding.list.setAdapter(promocodeHistoryAdapter);
        initialLoad = false;
    }
}
