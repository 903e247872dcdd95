/*
 * Runs the feedback form screen. onCreateView looks up the five required child views one by one
 * and builds a FeedbackBinding from them. onViewCreated gets the shared request queue, sets up the
 * host activity's top bar, attaches a phone mask and, for authorized users, fills the form from
 * stored profile data. The send button and the top bar filter button each get a
 * FeedbackClickHandler, in modes 0 and 1. onResume hides the loading indicator and cancels
 * requests tagged "feedback". binding is usable only between onCreateView and onDestroyView.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;
import app.callbacks2.QueueProvider;

import com.android.volley.RequestQueue;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.LinkedHashMap;
import app.helpers.AppUtilsKt;

public final class FeedbackFragment
extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     */
    public FeedbackBinding binding;
    /**
     * Null until onViewCreated assigns it, which is why onResume checks it before cancelling.
     */
    public RequestQueue requestQueue;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_feedback, viewGroup, false);
        // missingId is advanced before each lookup, so it always names the view that failed. For
        // example, if feedback_email is absent, the nested ifs fall through with missingId set to
        // feedback_email.
        int missingId = R.id.feedback_comment;
        EditText commentInput = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_comment);
        if (commentInput != null) {
            missingId = R.id.feedback_email;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_email);
            if (emailInput != null) {
                missingId = R.id.feedback_name;
                EditText nameInput = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_name);
                if (nameInput != null) {
                    missingId = R.id.feedback_phone;
                    EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.feedback_phone);
                    if (phoneInput != null) {
                        missingId = R.id.feedback_request_button;
                        Button requestButton = (Button) ViewBindings.findChildViewById(view, R.id.feedback_request_button);
                        if (requestButton != null) {
                            // The layout root is cast straight to LinearLayoutCompat and becomes
                            // the binding root.
                            LinearLayoutCompat root = (LinearLayoutCompat) view;
                            this.binding = new FeedbackBinding(root, commentInput, emailInput, nameInput, phoneInput, requestButton);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity host = this.getActivity();
        // When the fragment is detached or hosted by another activity, the cast yields null and
        // the activity calls are skipped.
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.hideLoading();
        }
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll("feedback");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context context = this.requireActivity().getApplicationContext();
        this.requestQueue = QueueProvider.getInstance(context).getRequestQueue();
        FragmentActivity host = this.getActivity();
        MainActivity activity = host instanceof MainActivity ? (MainActivity) host : null;
        if (activity != null) {
            activity.hideLoading();
        }
        FragmentActivity host1 = this.getActivity();
        MainActivity activity1 = host1 instanceof MainActivity ? (MainActivity) host1 : null;
        if (activity1 != null) {
            activity1.selectTab("Account", this.isAdded());
        }
        FragmentActivity host2 = this.getActivity();
        MainActivity activity2 = host2 instanceof MainActivity ? (MainActivity) host2 : null;
        // topBar stays null when the host is not MainActivity, so every top bar step below checks
        // it.
        ToolbarController topBar = null;
        if (activity2 != null) {
            topBar = activity2.getTopBar();
        }
        if (topBar != null) {
            topBar.resetState();
        }
        if (topBar != null) {
            topBar.visible = true;
        }
        if (topBar != null) {
            topBar.titleView.setText("\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u0441\u0432\u044f\u0437\u044c");
        }
        if (topBar != null) {
            topBar.filterEnabled = true;
        }
        if (topBar != null) {
            topBar.searchEnabled = true;
        }
        if (this.isAdded()) {
            // This overrides the filterEnabled value set just above when there is no back stack,
            // so the order matters. It runs only while added, since getParentFragmentManager
            // throws when the fragment has no manager.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && topBar != null) {
                topBar.filterEnabled = false;
            }
            if (topBar != null) {
                topBar.filterButton.setOnClickListener(new FeedbackClickHandler(this, 1));
            }
        }
        if (topBar != null) {
            // Runs last, after every flag above has its final value.
            topBar.updateVisibility(this.getActivity(), this);
        }
        String mask = this.getResources().getString(R.string.mask);
        EditText phoneInput = (EditText) this.binding.phoneField;
        // One watcher serves as both the text listener and the focus listener, using the mask
        // pattern from resources.
        PhoneMaskWatcher watcher = new PhoneMaskWatcher(mask, phoneInput);
        ((EditText) this.binding.phoneField).addTextChangedListener(watcher);
        ((EditText) this.binding.phoneField).setOnFocusChangeListener(watcher);
        if (AppUtilsKt.isAuthorized(this.requireContext())) {
            LinkedHashMap profileData = MainActivity.profileFields;
            Object name = profileData.get("name");
            Object email = profileData.get("email");
            String phone = AppUtilsKt.getUserPhone(this.requireActivity());
            // Name and email are skipped in demo mode and when empty or null. The phone below is
            // filled in regardless of demo mode.
            if (!AppConstants.demoMode && !Intrinsics.areEqual(name, "") && name != null) {
                ((EditText) this.binding.nameField).setText(name.toString());
            }
            if (!Intrinsics.areEqual(phone, "") && phone != null) {
                // The stored phone has "+7" prepended before formatting; for example "9001234567"
                // becomes "+79001234567" before formatNumber runs.
                String formattedPhone = PhoneNumberUtils.formatNumber("+7".concat(phone), "Russian Federation");
                ((EditText) this.binding.phoneField).setText(formattedPhone.toString());
                ((EditText) this.binding.phoneField).setClickable(false);
                ((EditText) this.binding.phoneField).setEnabled(false);
                ((EditText) this.binding.phoneField).setBackground(this.requireContext().getDrawable(R.drawable.input_medium_border_disabled));
                ((EditText) this.binding.phoneField).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (!AppConstants.demoMode && !Intrinsics.areEqual(email, "") && email != null) {
                ((EditText) this.binding.emailField).setText(email.toString());
            }
        }
        ((Button) this.binding.sendButton).setOnClickListener(new FeedbackClickHandler(this, 0));
    }
}
