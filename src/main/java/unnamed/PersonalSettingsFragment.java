/*
 * Builds the personal settings screen: it inflates four controls, configures the shared toolbar
 * and loads profile data with a Volley GET request. onViewCreated takes the request queue, shows
 * the loading indicator and queues a request tagged PersonalSettings, whose two ProfileCallback
 * objects handle success and error. onPause hides the indicator and cancels every request with
 * that tag, so a response arriving after the user leaves is not delivered. The three account
 * action controls get PersonalClickListener kinds 0 to 2, and the toolbar filter bar gets kind 3.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

import java.util.ArrayList;
import app.helpers.AppUtilsKt;

public final class PersonalSettingsFragment extends BaseFragment {
    /**
     * Cleared before each profile request, so reloading the view does not keep entries from an
     * earlier load.
     */
    public final ArrayList menuItems = new ArrayList();
    public final String[] menuTitles = {"", ""};
    /**
     * Set in onViewCreated and used again by onPause to cancel the tagged requests.
     */
    public RequestQueue queue;
    public SectionAdapter personalGroupAdapter;
    public PersonalSettingsBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        layoutInflater.getClass();
        final View inflate = layoutInflater.inflate(R.layout.fragment_personal_settings, viewGroup, false);
        // id follows each lookup in turn, so the exception below names the first missing view.
        int id = R.id.personal_control_delete;
        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.personal_control_delete);
        if (textView != null) {
            id = R.id.personal_control_full_logout;
            final TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.personal_control_full_logout);
            if (textView2 != null) {
                id = R.id.personal_control_logout;
                final TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.personal_control_logout);
                if (textView3 != null) {
                    id = R.id.personal_menu;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.personal_menu);
                    if (recyclerView != null) {
                        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                        binding = new PersonalSettingsBinding(linearLayoutCompat, textView, textView2, textView3, recyclerView);
                        linearLayoutCompat.getClass();
                        return linearLayoutCompat;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding along with the view; the click listeners set at the end of
        // onViewCreated need binding to be non-null.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        final FragmentActivity h = this.getActivity();
        MainActivity mainActivity = null;
        if (h instanceof MainActivity) {
            mainActivity = (MainActivity) h;
        }
        if (mainActivity != null) {
            // Hides the indicator shown for the profile request, even if that request has not
            // finished.
            mainActivity.hideLoading();
        }
        final RequestQueue d = queue;
        if (d != null) {
            // Must match the tag set on the request in onViewCreated, or the pending profile
            // request would not be cancelled.
            d.cancelAll("PersonalSettings");
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        final Context applicationContext = this.requireActivity().getApplicationContext();
        applicationContext.getClass();
        queue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity h = this.getActivity();
        MainActivity mainActivity = null;
        MainActivity current;
        if (h instanceof MainActivity) {
            current = (MainActivity) h;
        }
        else {
            current = null;
        }
        if (current != null) {
            current.hideLoading();
        }
        h = this.getActivity();
        if (h instanceof MainActivity) {
            current = (MainActivity) h;
        }
        else {
            current = null;
        }
        if (current != null) {
            current.selectTab("Account", this.isAdded());
        }
        h = this.getActivity();
        if (h instanceof MainActivity) {
            current = (MainActivity) h;
        }
        else {
            current = null;
        }
        ToolbarController farmBar;
        if (current != null) {
            farmBar = current.getFarmBar();
        }
        else {
            farmBar = null;
        }
        if (farmBar != null) {
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.titleView.setText("\u041b\u0438\u0447\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435");
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (this.isAdded()) {
            // The filter was made visible above; it is hidden again when there is no back stack
            // entry to go back to.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                // The listener is set whenever the fragment is added, even when the filter control
                // was just hidden.
                farmBar.filterBarFrameLayout.setOnClickListener(new PersonalClickListener(this, 3));
            }
        }
        if (farmBar != null) {
            farmBar.applyViewVisibility(this.getActivity(), this);
        }
        final RequestQueue d = queue;
        if (d == null) {
            // Fails with an uninitialized property error if getRequestQueue returned null.
            Intrinsics.throwUninitializedPropertyAccessException("queue");
            throw null;
        }
        // The request address carries the activity's token id as a query parameter.
        final String i = app.core.UrlBuilder.concat("https://api.app.example/v2/settings/profile-main?token=", AppUtilsKt.getTokenId(this.requireActivity()));
        h = this.getActivity();
        if (h instanceof MainActivity) {
            mainActivity = (MainActivity) h;
        }
        if (mainActivity != null) {
            // Shown before the request is queued and hidden again in onPause.
            mainActivity.showLoading();
        }
        menuItems.clear();
        final ProfileCallback d2 = new ProfileCallback(this, 0);
        // StringRequest takes the success listener before the error listener, so kind 0 handles
        // the response body and kind 1 handles the failure.
        final ProfileCallback e = new ProfileCallback(this, 1);
        final Request stringRequest = new StringRequest(Request.Method.GET, i, d2, e);
        boolean a = AppConstants.debug;
        // A 30000 ms timeout with 0 retries, so a slow profile request fails once after 30 seconds
        // instead of being resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setTag("PersonalSettings");
        d.add(stringRequest);
        ((TextView) binding.controlDelete).setOnClickListener(new PersonalClickListener(this, 0));
        ((TextView) binding.controlFullLogout).setOnClickListener(new PersonalClickListener(this, 1));
        ((TextView) binding.controlLogout).setOnClickListener(new PersonalClickListener(this, 2));
    }
}
