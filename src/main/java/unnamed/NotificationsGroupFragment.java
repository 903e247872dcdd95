/*
 * Shows one notification group. onViewCreated sets up the host tab and toolbar, then requests the
 * group for the static pushType and pushId together with the user token, tagged
 * "getNotifications". Two OrderStatusCallback instances, each given this fragment, serve as the
 * response and error listeners. onStop hides the loader and cancels any request with that tag.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.callbacks2.QueueProvider;
import app.catalog.JsonResponseRequest;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;
import app.helpers.AppUtilsKt;

public final class NotificationsGroupFragment extends BaseFragment {
    /**
     * Static, so the caller must set it before the view is created; onViewCreated stops with an
     * exception while it is null.
     */
    public static String pushId;
    /**
     * Static like pushId; it is sent as the pushType query value.
     */
    public static int pushType;
    public int tries;
    /**
     * Built in onCreateView and set to null in onDestroyView, so it exists only while the view
     * does.
     */
    public NotificationsGroupBinding results;
    /** The group's total from the reply's pagination entry (OrderStatusCallback). */
    public int totalCount;
    public RequestQueue queue;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications_group, container, false);
        // Each lookup records its id first, so the exception names the first view that was not
        // found.
        int id = R.id.notification_description;
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_description);
        if (descriptionView != null) {
            id = R.id.notification_items;
            RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.notification_items);
            if (itemsRecycler != null) {
                id = R.id.notification_warning;
                TextView warningView = (TextView) ViewBindings.findChildViewById(rootView, R.id.notification_warning);
                if (warningView != null) {
                    results = new NotificationsGroupBinding((LinearLayoutCompat) rootView, descriptionView, itemsRecycler, warningView);
                    return (LinearLayoutCompat) rootView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        results = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.hideLoader();
            }
        }
        if (queue != null) {
            // Matches the tag set on the group request, so a reply arriving after the fragment
            // stops is dropped.
            queue.cancelAll("getNotifications");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context appContext = requireActivity().getApplicationContext();
        // The queue comes from the application context, so it is not tied to this activity.
        queue = QueueProvider.getInstance(appContext).getRequestQueue();
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.showLoader();
            }
        }
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                mainActivity.hideLoader();
            }
        }
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            if (mainActivity != null) {
                // The second argument tells the host whether the fragment is currently attached.
                mainActivity.selectTab("Account", isAdded());
            }
        }
        ToolbarController toolbar = null;
        if (getActivity() instanceof MainActivity) {
            FragmentActivity host = getActivity();
            MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
            toolbar = mainActivity != null ? mainActivity.getToolbarController() : null;
        }
        if (toolbar != null) {
            // Resets the toolbar first, so the flags below start from a known state.
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            // Sets the fixed title of this screen.
            toolbar.titleView.setText("\u0423\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f");
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.menuVisible = true;
        }
        if (isAdded()) {
            // With an empty back stack, the filter flag set just above is turned off again.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.backButton.setOnClickListener(new IndexedClickListener(29, this));
            }
        }
        if (toolbar != null) {
            toolbar.attach(getActivity(), this);
        }

        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // A null pushId throws UninitializedPropertyAccessException before any URL is built.
        if (pushId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pushId");
            throw null;
        }
        // For example, pushType 2 and pushId "abc" give
        // ".../notification/group?pushType=2&pushId=abc&token=<token>".
        String url = "https://api.shop.example/v2/notification/group"
                + "?pushType=" + pushType
                + "&pushId=" + pushId
                + "&token=" + AppUtilsKt.getToken(requireActivity());
        OrderStatusCallback listener = new OrderStatusCallback(this);
        OrderStatusCallback errorListener = new OrderStatusCallback(this);
        JsonResponseRequest request = new JsonResponseRequest(url, this, listener, errorListener, 15);
        // 30-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // onStop cancels requests by this tag.
        request.setTag("getNotifications");
        queue.add(request);
    }
}
