/*
 * Shows the personal notifications screen: the view is inflated and wrapped in a binding that must
 * contain the RecyclerView, then onViewCreated sets up the host MainActivity (loading indicator,
 * Account tab, toolbar) and sends one GET request through a shared Volley queue. The request is
 * tagged "PersonalNotifications" so that onStop can cancel it by that tag and hide the loading
 * indicator. The queue is assigned only in onViewCreated, and onDestroyView drops the binding.
 */
package unnamed;
import app.cart.RecyclerHolder;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import androidx.viewbinding.ViewBindings;

public final class PersonalNotificationsFragment extends BaseFragment {
    /**
     * Cleared just before each request, so a recreated view does not keep entries from an earlier
     * load.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Null until onViewCreated runs, which is why onStop checks it before cancelling.
     */
    public RequestQueue queue;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public PersonalNotificationsBinding binding;
    public SectionAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_personal_notifications, container, false);
        // If the wrapper is absent, no binding is built and the method throws with the resource
        // name instead of returning the view.
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.personal_group_wrapper);
        if(findChildViewById != null) {
            this.binding = new PersonalNotificationsBinding((LinearLayoutCompat) inflate, (RecyclerView) findChildViewById);
            return inflate;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.personal_group_wrapper)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view hierarchy while the fragment
        // itself lives on.
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        FragmentActivity hostActivity = getActivity();
        // Any host that is not a MainActivity yields null, and the activity calls are skipped.
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if(mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.queue;
        if(requestQueue != null) {
            // This tag must match the one set on the request; Volley then delivers no callbacks
            // for the cancelled request.
            requestQueue.cancelAll("PersonalNotifications");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context applicationContext = requireActivity().getApplicationContext();
        // The application context is passed so the shared queue does not hold on to the activity.
        this.queue = app.callbacks2.QueueProvider.getInstance(applicationContext).getQueue();
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
        if(mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity hostActivity2 = getActivity();
        MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
        if(mainActivity2 != null) {
            mainActivity2.selectTab("Account", isAdded());
        }
        FragmentActivity hostActivity3 = getActivity();
        MainActivity mainActivity3 = hostActivity3 instanceof MainActivity ? (MainActivity) hostActivity3 : null;
        ToolbarController crmBar = mainActivity3 != null ? mainActivity3.getToolbar() : null;
        if(crmBar != null) {
            // Reset comes first so toolbar flags left by an earlier screen do not carry over into
            // this one.
            crmBar.reset();
        }
        if(crmBar != null) {
            crmBar.titleVisible = true;
        }
        if(crmBar != null) {
            crmBar.title.setText("Уведомления");
        }
        if(crmBar != null) {
            crmBar.filterVisible = true;
        }
        if(crmBar != null) {
            crmBar.sortVisible = true;
        }
        // When isAdded() holds and getParentFragmentManager().I() is 0, the filter is hidden again even though it was just
        // enabled.
        if(isAdded()) {
            if(getParentFragmentManager().getBackStackEntryCount() == 0 && crmBar != null) {
                crmBar.filterVisible = false;
            }
            if(crmBar != null) {
                // The action button listener is attached only while the fragment is added.
                crmBar.actionButton.setOnClickListener(new ClickListener(5, this));
            }
        }
        if(crmBar != null) {
            // Called after every flag and the title are set, so it receives their final values.
            crmBar.setVisible(getActivity(), this);
        }
        RequestQueue requestQueue = this.queue;
        if(requestQueue == null) {
            // The queue was just assigned, so this fails only if the provider returned null.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        String concat = app.core.UrlBuilder.concat("https://api.service.example/v2/settings/profile-notifications?token=", AppUtilsKt.getTokenId(requireActivity()));
        FragmentActivity hostActivity5 = getActivity();
        MainActivity mainActivity4 = hostActivity5 instanceof MainActivity ? (MainActivity) hostActivity5 : null;
        if(mainActivity4 != null) {
            mainActivity4.showLoading();
        }
        this.items.clear();
        ProfileCallback2 listener = new ProfileCallback2(this);
        ProfileCallback2 errorListener = new ProfileCallback2(this);
        Request request = new StringRequest(Request.Method.GET, concat, listener, errorListener);
        boolean release = AppConstants.release;
        // A 30000 ms timeout with 0 retries means a single attempt, so the backoff multiplier
        // never takes effect.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag("PersonalNotifications");
        // Added last, so the timeout and tag are already set when the queue dispatches the
        // request.
        requestQueue.add(request);
    }
}
