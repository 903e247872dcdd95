/*
 * Shows the notification history list for the current pushType, and keeps it across view
 * recreation through static fields shared by every instance. onViewCreated resets paging, builds
 * the list URL and sends the first request unless a snapshot for the same URL is waiting.
 * HistoryCallback then fills items and calls setupList on the first page. onPause writes items,
 * scroll position and paging values into the static snapshot; onResume restores them only when
 * savedUrl matches currentUrl, then clears the snapshot. Requests are tagged "notifications" and
 * cancelled in onStop.
 */
package app.account;
import unnamed.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.MultiViewAdapter;
import unnamed.AppConstants;
import app.callbacks2.JsonPostRequest;
import app.callbacks2.QueueProvider;
import app.catalog.JsonResponseRequest;
import app.catalog.MultiCallback;
import app.catalog.PageLoadScrollListener;
import app.catalog.ResponseLogger;
import app.core2.CredentialBridge;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import app.ui.binding.TwoViewBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.helpers.AppUtilsKt;
import app.helpers.SessionManager;
import com.android.volley.Request;

public final class NotificationsHistoryFragment extends BaseFragment {
    /**
     * Chooses the notification type in the list URL. A value of 1 also makes setupList send the
     * seen request.
     */
    public static int pushType;
    /**
     * Static snapshot written in onPause and consumed once by onResume. Because it is static, it
     * outlives this instance's view.
     */
    public static final Bundle savedState = new Bundle();
    /**
     * Rows copied from items in onPause and copied back by setupList when items is empty.
     */
    public static final ArrayList savedItems = new ArrayList();
    /**
     * URL the snapshot belongs to. A snapshot is reused only when this equals the URL of the
     * current view.
     */
    public static String savedUrl = "";
    public static Parcelable layoutState = null;
    public TwoViewBinding binding;
    public RequestQueue requestQueue;
    public int totalCount;
    public int pageCount;
    /**
     * Rows shown by the list: header maps with grouped "2" and notification maps, appended by
     * HistoryCallback.
     */
    public final ArrayList items = new ArrayList();
    public LinearLayoutManager layoutManager;
    public MultiViewAdapter notificationAdapter;
    /**
     * True until setupList has built the adapter. HistoryCallback checks it so the adapter is
     * built on the first page only.
     */
    public boolean adapterPending = true;
    public int currentPage = 1;
    public int perPage = 20;
    /**
     * True while a list request is running, and cleared by HistoryCallback on success or failure.
     */
    public boolean loading = true;
    /**
     * Text of the last header row, used to avoid repeating a header where one day spans two pages.
     */
    public String lastGroupMessage = "";
    public String requestUrl = "";
    public String currentUrl = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container. Both child views are required, and i
        // records which id was not found so the exception can name it.
        View inflate$default = inflater.inflate(2131492972, container, false);
        int i = R.id.textViewEmptyLayout;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate$default, R.id.textViewEmptyLayout);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate$default;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate$default, R.id.recyclerViewNotifications);
            if (recyclerView != null) {
                this.binding = new TwoViewBinding(constraintLayout, textView, recyclerView, 24);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
            i = R.id.recyclerViewNotifications;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate$default.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view. Methods that call checkNotNull on it must not run
        // after this.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Appends rather than replaces. onResume clears savedItems afterwards, so the snapshot is
        // read at most once.
        for (Map map : (ArrayList<Map>) this.items) {
            savedItems.add(map);
        }
        TwoViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = (RecyclerView) viewBinding.c;
        RecyclerView.LayoutManager recyclerLayoutManager = recyclerView.getLayoutManager();
        // The scroll position is saved only when a layout manager is attached; otherwise null is
        // stored.
        layoutState = recyclerLayoutManager != null ? recyclerLayoutManager.onSaveInstanceState() : null;
        Bundle bundle = savedState;
        bundle.putParcelable("NOTIFICATIONS_HISTORY_FRAGMENT_RESULT", layoutState);
        bundle.putBoolean("NOTIFICATIONS_HISTORY_RESULT_LOADING", this.loading);
        bundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_TOTAL_COUNT", this.totalCount);
        bundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_COUNT", this.pageCount);
        bundle.putInt("NOTIFICATIONS_HISTORY_RESULT_CURRENT_PAGE", this.currentPage);
        bundle.putInt("NOTIFICATIONS_HISTORY_RESULT_PER_PAGE", this.perPage);
        // Tags the snapshot with the URL of the list it came from.
        savedUrl = this.currentUrl;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Bundle bundle = savedState;
        // bundle.size() is 0 once onResume has cleared it, so a snapshot is restored at most once,
        // and only for the same URL.
        if (bundle.size() != 0 && Intrinsics.areEqual(savedUrl, this.currentUrl)) {
            layoutState = bundle.getParcelable("NOTIFICATIONS_HISTORY_FRAGMENT_RESULT");
            this.loading = bundle.getBoolean("NOTIFICATIONS_HISTORY_RESULT_LOADING");
            this.totalCount = bundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_TOTAL_COUNT");
            this.pageCount = bundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PAGE_COUNT");
            this.currentPage = bundle.getInt("NOTIFICATIONS_HISTORY_RESULT_CURRENT_PAGE");
            this.perPage = bundle.getInt("NOTIFICATIONS_HISTORY_RESULT_PER_PAGE");
            // Rebuilds the adapter before the scroll state is applied, pulling rows from
            // savedItems if items is empty, so the restored position refers to the new adapter.
            setupList();
            TwoViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            RecyclerView.LayoutManager recyclerLayoutManager = ((RecyclerView) viewBinding.c).getLayoutManager();
            if (recyclerLayoutManager != null) {
                recyclerLayoutManager.onRestoreInstanceState(layoutState);
            }
        }
        // Cleared whether or not it was used, so stale rows never reach a later view.
        bundle.clear();
        savedItems.clear();
    }

    @Override
    public final void onStop() {
        super.onStop();
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancels every request tagged "notifications", both the list GET and the seen POST.
            // requestQueue is set in onViewCreated, which runs before this.
            requestQueue.cancelAll("notifications");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Paging state returns to its defaults for every new view. items itself is cleared only
        // when a request is sent.
        this.loading = true;
        this.adapterPending = true;
        this.totalCount = 0;
        this.pageCount = 0;
        this.currentPage = 1;
        this.perPage = 20;
        this.requestUrl = "";
        QueueProvider.Holder bridge = QueueProvider.sExecutor;
        Context applicationContext = requireActivity().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // The request queue comes from the shared QueueProvider holder, built on the application
        // context rather than on this fragment.
        this.requestQueue = bridge.getKeyManager(applicationContext).getRequestQueue();
        String str = MainActivity.currentSection;
        // The loader shown here is hidden by HistoryCallback when the load ends, or by setupList.
        SessionManager.getLoader().show();
        requireContext();
        this.layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        String url = "https://api.service.example/v2/notification?pushType=" + pushType + "&deviceToken=" + AppConstants.deviceToken + "&token=" + AppUtilsKt.getTokenId(requireActivity());
        this.requestUrl = url;
        this.currentUrl = url;
        // When the URL equals savedUrl and the snapshot holds items, no request is sent here and
        // the list is left for K to restore from the snapshot.
        if (!Intrinsics.areEqual(savedUrl, url) || savedItems.isEmpty()) {
            // Items are cleared before the first page so new rows are not appended to those of an
            // earlier list.
            this.items.clear();
            RequestQueue requestQueue = this.requestQueue;
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            requestQueue.add(createNotificationsRequest$app_release(this.requestUrl));
        }
        TwoViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }
        // A new scroll listener is added on each view creation, attached to the RecyclerView of
        // the current binding and to the new layout manager.
        PageLoadScrollListener pageLoadScrollListener = new PageLoadScrollListener(this, linearLayoutManager, 5);
        ((RecyclerView) viewBinding.c).addOnScrollListener(pageLoadScrollListener);
    }

    public final JsonResponseRequest createNotificationsRequest$app_release(String requestUrl) {
        // Marks a load as running before the request is queued.
        this.loading = true;
        // Two HistoryCallback instances, with kinds 0 and 1, receive the outcome; either one
        // routes failures to onErrorResponse.
        JsonResponseRequest jsonResponseRequest = new JsonResponseRequest(requestUrl, this, new HistoryCallback(this, 0), new HistoryCallback(this, 1), 16);
        boolean z = AppConstants.enabled;
        // 30 second timeout, no retries, backoff multiplier 1.
        jsonResponseRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        // The tag lets onStop cancel this request.
        jsonResponseRequest.setTag("notifications");
        return jsonResponseRequest;
    }

    public final void setupList() {
        ArrayList arrayList = savedItems;
        // Copies the snapshot only into an empty items list, so rows are not duplicated when pages
        // have already been loaded.
        if (arrayList.size() != 0 && this.items.size() == 0) {
            for (Map map : (ArrayList<Map>) arrayList) {
                this.items.add(map);
            }
        }
        // Each call creates a new adapter over items and installs it with the layout manager,
        // replacing any earlier adapter.
        this.notificationAdapter = new MultiViewAdapter(this.items, new MultiCallback(11, this), requireContext(), getBaseActivity());
        TwoViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLinearLayoutManager");
            throw null;
        }
        ((RecyclerView) viewBinding.c).setLayoutManager(linearLayoutManager);
        TwoViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        MultiViewAdapter multiViewAdapter = this.notificationAdapter;
        if (multiViewAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationAdapter");
            throw null;
        }
        ((RecyclerView) viewBinding2.c).setAdapter(multiViewAdapter);
        // Marks the adapter as built, so HistoryCallback only notifies it on later pages.
        this.adapterPending = false;
        String str = MainActivity.currentSection;
        SessionManager.getLoader().hide();
        // For pushType 1 the notifications are marked as seen. The body always has deviceToken and
        // adds token only for a logged-in user, while the URL always carries the token.
        if (pushType == 1) {
            RequestQueue requestQueue = this.requestQueue;
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            LinkedHashMap postParams = new LinkedHashMap();
            String url = "https://api.service.example/v2/notification/seen?token=" + AppUtilsKt.getTokenId(requireActivity());
            postParams.put("deviceToken", String.valueOf(AppConstants.deviceToken));
            if (AppUtilsKt.isUserLoggedIn(requireContext())) {
                postParams.put("token", AppUtilsKt.getTokenId(requireActivity()));
            }
            JSONObject jSONObject = new JSONObject(postParams);
            // Kind 2 sends the reply to the status-check branch of HistoryCallback, and errors go
            // to ResponseLogger.
            HistoryCallback historyCallback = new HistoryCallback(this, 2);
            ResponseLogger responseLogger = new ResponseLogger(20);
            JsonPostRequest jsonPostRequest = new app.callbacks2.JsonObjectPostRequest(Request.Method.POST, url, jSONObject, historyCallback, responseLogger);
            // Same retry policy and tag as the list request, so onStop cancels this request too.
            jsonPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
            jsonPostRequest.setTag("notifications");
            requestQueue.add(jsonPostRequest);
        }
    }
}
