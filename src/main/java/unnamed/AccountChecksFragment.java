/*
 * Shows a signed-in user's checks inside a CheckActivity host, and falls back to a warning card
 * when there are none or the user is not authorized. onCreateView resolves every required child
 * view into a FragmentBinding. onViewCreated then uses that binding to set up the host's toolbar
 * and footer and, when authorized, queues a tagged Volley request whose two listeners are both
 * AccountChecksListener instances. showChecks builds the adapter from the shared checks list, and
 * setChecksVisible switches between list and warning; both read binding, so they rely on
 * onCreateView having run and onDestroyView not yet having cleared it. onStop cancels outstanding
 * requests by the same tag used when queuing.
 */
package unnamed;
import com.android.volley.RequestQueue;
import app.core.UrlBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;
import app.cart.ClickListener2;


import app.helpers.AppUtilsKt;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

public final class AccountChecksFragment extends BaseFragment {

    /**
     * Set in onViewCreated from the application-wide provider and null until then, which is why
     * onStop checks it before cancelling.
     */
    public RequestQueue queue;
    /**
     * Nothing in this class adds to it; showChecks reads it as it stands when called and treats
     * empty as having no checks.
     */
    public final ArrayList checks = new ArrayList<>();
    /**
     * Replaced with a new TemplateAdapter on every call of showChecks with a non-empty list.
     */
    public TemplateAdapter accountChecksAdapter;
    /**
     * Non-null only from the end of onCreateView until onDestroyView; each getClass() call on it
     * below throws NullPointerException if it is null.
     */
    public FragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Calling getClass() here and on other references works as a null check: a null reference
        // throws NullPointerException.
        layoutInflater.getClass();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = layoutInflater.inflate(R.layout.check_fragment_account, viewGroup, false);
        // id is reassigned before each lookup and lookups stop at the first miss, so the exception
        // at the end names exactly the view that was missing.
        int id = R.id.ca_checks_list;
        RecyclerView checks = (RecyclerView) ViewBindings.findChildViewById(v, id);
        if (checks != null) {
            id = R.id.ca_checks_list_wrapper;
            CardView wrapper = (CardView) ViewBindings.findChildViewById(v, id);
            if (wrapper != null) {
                id = R.id.ca_registration_button;
                Button button = (Button) ViewBindings.findChildViewById(v, id);
                if (button != null) {
                    id = R.id.ca_warning;
                    CardView warning = (CardView) ViewBindings.findChildViewById(v, id);
                    if (warning != null) {
                        id = R.id.footer;
                        View v2 = ViewBindings.findChildViewById(v, id);
                        if (v2 != null) {
                            // The footer and the footer button are included layouts, so they are
                            // wrapped in their own bindings rather than cast.
                            CheckFooterBinding checkFooterBinding = CheckFooterBinding.bind(v2);
                            id = R.id.footer_button;
                            View v3 = ViewBindings.findChildViewById(v, id);
                            if (v3 != null) {
                                ValueHolder valueHolder = ValueHolder.bind(v3);
                                id = R.id.footer_button_wrapper;
                                LinearLayoutCompat layoutC1 = (LinearLayoutCompat) ViewBindings.findChildViewById(v, id);
                                if (layoutC1 != null) {
                                    id = R.id.footer_wrapper;
                                    LinearLayoutCompat layoutC2 = (LinearLayoutCompat) ViewBindings.findChildViewById(v, id);
                                    if (layoutC2 != null) {
                                        // The layout's root must be a LinearLayoutCompat,
                                        // otherwise this cast throws ClassCastException.
                                        LinearLayoutCompat root = (LinearLayoutCompat) v;
                                        binding = new FragmentBinding(root, checks, wrapper, button, warning, checkFooterBinding, valueHolder, layoutC1, layoutC2);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, any code reading binding fails its null check, so showChecks and setChecksVisible must only run
        // while the view exists.
        this.binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A host that is not a CheckActivity is treated as absent, so hiding the loading indicator
        // is skipped.
        FragmentActivity host = getActivity();
        CheckActivity hostActivity;
        if (host instanceof CheckActivity) {
            hostActivity = (CheckActivity) host;
        } else {
            hostActivity = null;
        }
        if (hostActivity != null) {
            hostActivity.hideLoading();
        }
        // Cancels every queued or in-flight request tagged in onViewCreated, so Volley delivers no
        // response to its listeners after the fragment stops; a null queue means onViewCreated
        // never ran.
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            requestQueue.cancelAll("AccountChecksFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // Uses the application context, so the provider is not handed the activity.
        Context context = requireActivity().getApplicationContext();
        context.getClass();
        this.queue = QueueProvider.getInstance(context).getRequestQueue();
        // Stays null unless the authorized branch finds a CheckActivity host.
        CheckActivity loadingActivity = null;
        FragmentActivity host = getActivity();
        CheckActivity hostActivity;
        if (host instanceof CheckActivity) {
            hostActivity = (CheckActivity) host;
        } else {
            hostActivity = null;
        }
        if (hostActivity != null) {
            // Loading is shown here and hidden again on both branches below; in the authorized
            // branch that happens before the request is queued.
            hostActivity.showLoading();
        }
        FragmentActivity accountHost = getActivity();
        CheckActivity accountActivity;
        if (accountHost instanceof CheckActivity) {
            accountActivity = (CheckActivity) accountHost;
        } else {
            accountActivity = null;
        }
        if (accountActivity != null) {
            accountActivity.selectTab("Account", isAdded());
        }
        FragmentActivity toolbarHost = getActivity();
        CheckActivity checkActivity;
        if (toolbarHost instanceof CheckActivity) {
            checkActivity = (CheckActivity) toolbarHost;
        } else {
            checkActivity = null;
        }
        // The toolbar is set up in a fixed order: reset, then the title, menu and back flags, then
        // attach with this fragment. Every step is skipped when the host is not a CheckActivity.
        CheckFarmBar toolbar = checkActivity == null ? null : checkActivity.getVisibilityState();
        if (toolbar != null) {
            toolbar.reset();
        }
        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.titleView.setText("Личный кабинет");
        }
        if (toolbar != null) {
            toolbar.menuVisible = true;
        }
        if (toolbar != null) {
            toolbar.backVisible = false;
        }
        if (toolbar != null) {
            toolbar.attach(getActivity(), this);
        }
        FragmentActivity footerHost = getActivity();
        CheckActivity footerActivity;
        if (footerHost instanceof CheckActivity) {
            footerActivity = (CheckActivity) footerHost;
        } else {
            footerActivity = null;
        }
        // The footer views come from the binding, so this block needs onCreateView to have
        // succeeded; a null binding throws at the first getClass().
        if (footerActivity != null) {
            FragmentBinding fragmentBinding = this.binding;
            fragmentBinding.getClass();
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) fragmentBinding.footerWrapper;
            FragmentBinding fragmentBinding2 = this.binding;
            fragmentBinding2.getClass();
            CheckFooterBinding checkFooterBinding = (CheckFooterBinding) fragmentBinding2.footer;
            FragmentBinding fragmentBinding3 = this.binding;
            fragmentBinding3.getClass();
            LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) fragmentBinding3.footerButtonWrapper;
            FragmentBinding fragmentBinding4 = this.binding;
            fragmentBinding4.getClass();
            footerActivity.bindContactInfo(linearLayoutCompat, checkFooterBinding, linearLayoutCompat2, (ValueHolder) fragmentBinding4.footerButton);
        }
        // Only authorized users trigger a network request; otherwise the warning card is shown at
        // once.
        if (AppUtilsKt.isAuthorized(requireContext())) {
            RequestQueue requestQueue = this.queue;
            // Cannot be null here because it was set at the start of this method; if it were,
            // Kotlin's uninitialized-property exception would be thrown.
            if (requestQueue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("queue");
                throw null;
            }
            // The token from AppUtilsKt is spliced into the query string between the two fixed
            // parts.
            String url = UrlBuilder.concat("https://check.service.example/api/user/checks?token=", AppUtilsKt.getTokenId(requireActivity()), "&type=3&noPagination=true");
            FragmentActivity loadingHost = getActivity();
            if (loadingHost instanceof CheckActivity) {
                loadingActivity = (CheckActivity) loadingHost;
            }
            if (loadingActivity != null) {
                loadingActivity.hideLoading();
            }
            // One listener class serves as both the response and the error listener, each a
            // separate instance holding this fragment.
            AccountChecksListener responseListener = new AccountChecksListener(this);
            AccountChecksListener errorListener = new AccountChecksListener(this);
            // Method 0 is Volley's GET.
            Request stringRequest = new StringRequest(0, url, responseListener, errorListener);
            boolean debug = AppConstants.debug;
            // 30000 ms timeout and 0 retries, so a slow server fails once after 30 seconds and is
            // not retried; with no retries the backoff multiplier has no effect.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Must match the tag cancelled in onStop.
            stringRequest.setTag("AccountChecksFragment");
            requestQueue.add(stringRequest);
        } else {
            if (hostActivity != null) {
                hostActivity.hideLoading();
            }
            // Not authorized: hides the list and the footer button and shows the warning card.
            setChecksVisible(false);
        }
        FragmentBinding fragmentBinding = this.binding;
        fragmentBinding.getClass();
        Button button = (Button) fragmentBinding.registrationButton;
        button.setOnClickListener(new ClickListener2(10, this));
    }

    public final void showChecks() {
        // An empty list takes the same path as an unauthorized user: the warning is shown and the
        // list hidden.
        if (checks.isEmpty()) {
            setChecksVisible(false);
        } else {
            // A fresh comparator and adapter are built on every call, and the adapter is given the
            // checks field.
            final ChecksComparator collator = new ChecksComparator(8);
            Context context1 = requireContext();
            TemplateAdapter adapter1 = new TemplateAdapter(checks, collator, context1);
            accountChecksAdapter = adapter1;
            // In the LinearLayoutManager below, orientation 1 is RecyclerView.VERTICAL and the
            // layout is not reversed.
            FragmentBinding fragmentBinding2 = this.binding;
            fragmentBinding2.getClass();
            ((RecyclerView) fragmentBinding2.checksList).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            FragmentBinding fragmentBinding1 = this.binding;
            fragmentBinding1.getClass();
            RecyclerView recycler1 = (RecyclerView) fragmentBinding1.checksList;
            // Always true after the assignment above; the else branch would throw Kotlin's
            // uninitialized-property exception.
            if (accountChecksAdapter != null) {
                recycler1.setAdapter(accountChecksAdapter);
                // Visibility is switched only after the adapter is attached.
                setChecksVisible(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("accountChecksAdapter");
                throw null;
            }
        }
    }

    /**
     * true shows the list wrapper and the footer button wrapper and hides the warning; false does
     * the exact reverse, so after either call exactly one of the list and the warning is visible.
     */
    public final void setChecksVisible(boolean flag) {
        if (flag) {
            FragmentBinding fragmentBinding4 = this.binding;
            fragmentBinding4.getClass();
            ((CardView) fragmentBinding4.checksListWrapper).setVisibility(View.VISIBLE);
            FragmentBinding fragmentBinding3 = this.binding;
            fragmentBinding3.getClass();
            ((CardView) fragmentBinding3.warning).setVisibility(View.GONE);
            FragmentBinding fragmentBinding2 = this.binding;
            fragmentBinding2.getClass();
            ((LinearLayoutCompat) fragmentBinding2.footerButtonWrapper).setVisibility(View.VISIBLE);
        } else {
            FragmentBinding fragmentBinding1 = this.binding;
            fragmentBinding1.getClass();
            ((CardView) fragmentBinding1.checksListWrapper).setVisibility(View.GONE);
            FragmentBinding fragmentBinding = this.binding;
            fragmentBinding.getClass();
            ((CardView) fragmentBinding.warning).setVisibility(View.VISIBLE);
            FragmentBinding fragmentBinding0 = this.binding;
            fragmentBinding0.getClass();
            ((LinearLayoutCompat) fragmentBinding0.footerButtonWrapper).setVisibility(View.GONE);
        }
    }
}
