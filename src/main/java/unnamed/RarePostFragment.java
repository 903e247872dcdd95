/*
 * Shows an order-request form and fills it in where it can, with fields for name, email, phone and
 * a comment. onCreateView looks up the form views and builds the binding. onViewCreated uses that
 * binding to set up the host's toolbar, attach a phone mask, prefill known user data and wire
 * click handlers, so it must run after onCreateView and before onDestroyView clears the binding.
 * The Volley queue saved in onViewCreated is the one onPause cancels "rarePost" requests on.
 * showRequestError undoes the loading state after a failed request.
 */
package unnamed;
import com.android.volley.RequestQueue;

import app.callbacks2.QueueProvider;
import app.helpers.AppUtilsKt;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.LinkedHashMap;

/**
 * Order-request screen. ViewBindings are bound in onCreateView; toolbar setup, phone mask, prefill and
 * click handlers are applied in onViewCreated, so binding must already be set there.
 */
public final class RarePostFragment extends BaseFragment {

    /**
     * Static, so these values are shared by every instance and outlive any single fragment.
     */
    public static String pendingSelection = "0";
    public static String pendingFilter = "0";
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    public FragmentRarePostBinding binding;
    /**
     * Set in onViewCreated from the app-wide queue singleton; it stays null if onPause runs first,
     * which is why onPause checks it.
     */
    public RequestQueue tracker;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required child is looked up in turn, and a missing one fails at once with its
        // resource name, so a layout mismatch shows up here rather than later as a null field.
        View view = inflater.inflate(R.layout.fragment_rare_post, container, false);
        EditText rarePostComment = (EditText) ViewBindings.findChildViewById(view, R.id.rare_post_comment);
        if (rarePostComment == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_comment);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        EditText rarePostEmail = (EditText) ViewBindings.findChildViewById(view, R.id.rare_post_email);
        if (rarePostEmail == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_email);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        TextView rarePostEmailWarning = (TextView) ViewBindings.findChildViewById(view, R.id.rare_post_email_warning);
        if (rarePostEmailWarning == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_email_warning);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        EditText rarePostName = (EditText) ViewBindings.findChildViewById(view, R.id.rare_post_name);
        if (rarePostName == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_name);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        EditText rarePostPhone = (EditText) ViewBindings.findChildViewById(view, R.id.rare_post_phone);
        if (rarePostPhone == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_phone);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        TextView rarePostServiceDescription = (TextView) ViewBindings.findChildViewById(view, R.id.rare_post_service_description);
        if (rarePostServiceDescription == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_service_description);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        Button rarePostSubmitButton = (Button) ViewBindings.findChildViewById(view, R.id.rare_post_submit_button);
        if (rarePostSubmitButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.rare_post_submit_button);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
        LinearLayoutCompat root = (LinearLayoutCompat) view;
        binding = new FragmentRarePostBinding(root, rarePostComment, rarePostEmail, rarePostName, rarePostPhone, rarePostServiceDescription, rarePostSubmitButton);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a MainActivity host has a loading indicator, so any other host, or a detached
        // fragment with a null activity, skips this step.
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        // Volley does not deliver responses for cancelled requests, so callbacks for requests
        // tagged "rarePost" do not run after the screen is left.
        RequestQueue tracker = this.tracker;
        if (tracker != null) {
            tracker.cancelAll("rarePost");
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Marks the Catalog tab as selected in the host's tab bar while this form is shown.
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.selectTab("Catalog", isAdded());
        }

        FragmentActivity currentActivity = getActivity();
        MainActivity currentMainActivity;
        if (currentActivity instanceof MainActivity) {
            currentMainActivity = (MainActivity) currentActivity;
        } else {
            currentMainActivity = null;
        }

        ToolbarController toolbar;
        if (currentMainActivity != null) {
            toolbar = currentMainActivity.getFarmBar();
        } else {
            toolbar = null;
        }

        // resetState runs first so that flags left by an earlier screen are cleared before this
        // screen sets its own.
        if (toolbar != null) {
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.filterVisible = true;
        }

        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }

        if (toolbar != null) {
            toolbar.titleView.setText("Заказать товар");
        }

        // getParentFragmentManager throws when the fragment is not added, so the back-stack check
        // is guarded by isAdded.
        if (isAdded()) {
            // When the back stack is empty, this overrides the filterVisible = true
            // set above.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && toolbar != null) {
                toolbar.filterVisible = false;
            }

            if (toolbar != null) {
                // One listener class serves every click on this screen, and its int argument picks
                // the handler: 0 for the service description, 1 for submit and 2 for the toolbar
                // filter button.
                toolbar.filterButton.setOnClickListener(new RarePostClickListener(this, 2));
            }
        }

        if (toolbar != null) {
            // The flag fields have no effect on their own; they take effect only when this call
            // applies them, so every flag change must come before it.
            toolbar.applyViewVisibility(this.getActivity(), this);
        }

        DrugstoresMapFragment.pendingRareNavigation = false;
        ChooseDrugstoreFragment.needsRarePostNavigation = false;
        // The application context is used so the singleton queue keeps no reference to this
        // fragment's activity.
        Context applicationContext = requireContext().getApplicationContext();
        this.tracker = QueueProvider.getInstance(applicationContext).getRequestQueue();
        String mask = this.getResources().getString(R.string.mask);
        // The same watcher listens for both text changes and focus changes on the phone field, so
        // it sees typed text and also entering and leaving the field.
        PhoneMaskWatcher maskWatcher = new PhoneMaskWatcher(mask, (EditText) binding.phone);
        ((EditText) binding.phone).addTextChangedListener(maskWatcher);
        ((EditText) binding.phone).setOnFocusChangeListener(maskWatcher);
        // Prefill happens only for an authorized user; otherwise the fields stay empty.
        if (AppUtilsKt.isAuthorized(this.requireActivity())) {
            // Name and email come from a static map on MainActivity and are skipped when absent,
            // empty, or when the global prefillDisabled flag is set.
            LinkedHashMap cachedScreens = MainActivity.cachedScreens;
            Object email = cachedScreens.get("email");
            Object name = cachedScreens.get("name");
            String cell = AppUtilsKt.getUserName(this.requireContext());
            if (!AppConstants.prefillDisabled && email != null && !email.equals("")) {
                ((EditText) binding.email).setText(email.toString());
            }

            if (!AppConstants.prefillDisabled && name != null && !name.equals("")) {
                ((EditText) binding.name).setText(name.toString());
            }

            // The phone is prefilled even when prefillDisabled is set. For example, cell
            // "9001234567" becomes "+79001234567" before formatting, and because the mask watcher
            // is already attached, the new text passes through it.
            if (cell != null && !cell.equals("")) {
                String formattedPhone = PhoneNumberUtils.formatNumber("+7" + cell, "Russian Federation");
                ((EditText) binding.phone).setText(formattedPhone);
            }
        }

        ((TextView) binding.serviceDescription).setOnClickListener(new RarePostClickListener(this, 0));
        ((Button) binding.submitButton).setOnClickListener(new RarePostClickListener(this, 1));
    }

    /**
     * Called when a request fails; it hides the host's loading indicator first so the screen does
     * not stay blocked.
     */
    public final void showRequestError() {
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        // The activity is read again and checked so that requireActivity cannot throw when the
        // fragment has detached. The duration value 1 equals Toast.LENGTH_LONG.
        hostActivity = this.getActivity();
        if (hostActivity != null) {
            Toast.makeText(this.requireActivity(), R.string.error_request_message, 1).show();
        }
    }

}
