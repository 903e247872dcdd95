/*
 * Screen for confirming a new phone number. onCreateView inflates the layout into a
 * ChangePhoneConfirmBinding, and onViewCreated takes the shared Volley request queue, hides the
 * host's loading indicator, selects the Account tab and sets up the host toolbar. The confirm
 * button and the toolbar's filter bar each get a UsernameChangeClickListener, told apart by the
 * integers 0 and 1. Requests tagged "ChangePhoneConfirm" are cancelled on pause, and
 * showRequestError clears the loading state and shows a long toast. Each step that touches the
 * host is skipped when the activity is not a MainActivity.
 */
package unnamed;

import com.android.volley.RequestQueue;

import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.os.Bundle;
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

public final class ChangePhoneConfirmFragment extends BaseFragment {

    /**
     * Null until onViewCreated runs, which is why onPause checks it before cancelling.
     */
    public RequestQueue tracker;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * callbacks.
     */
    public ChangePhoneConfirmBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_change_phone_confirm, viewGroup, false);

        // Holds the ID of the view being looked up, so the exception names the first one missing:
        // if the button is found but the hint is not, the message names new_phone_hint.
        int missingId = R.id.new_phone_confirm_button;

        Button button = (Button) ViewBindings.findChildViewById(root, R.id.new_phone_confirm_button);
        if (button != null) {
            missingId = R.id.new_phone_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.new_phone_hint);
            if (textView != null) {
                missingId = R.id.new_phone_input;
                EditText input = (EditText) ViewBindings.findChildViewById(root, R.id.new_phone_input);
                if (input != null) {
                    // The layout's root must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException.
                    LinearLayoutCompat layout = (LinearLayoutCompat) root;
                    // The hint TextView is checked for presence but not kept in the binding.
                    this.binding = new ChangePhoneConfirmBinding(layout, button, input);

                    return layout;
                }
            }
        }

        String message = "Missing required view with ID: ";
        message = message.concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the views are gone, so it is null after this point.
        this.binding = null;
    }


    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity activity = this.getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // Cancels pending requests with this tag while paused. Nothing is cancelled if
        // onViewCreated never set the queue.
        RequestQueue app = this.tracker;
        if (app != null) {
            app.cancelAll("ChangePhoneConfirm");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Context applicationContext = this.requireActivity().getApplicationContext();

        // The queue comes from the application context rather than the fragment.
        this.tracker = QueueProvider.getInstance(applicationContext).getRequestQueue();

        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        FragmentActivity hostActivity2 = this.getActivity();
        MainActivity mainActivity2 = null;
        if (hostActivity2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) hostActivity2;
        }
        if (mainActivity2 != null) {
            String tabName = "Account";
            mainActivity2.selectTab(tabName, this.isAdded());
        }

        FragmentActivity hostActivity3 = this.getActivity();
        MainActivity mainActivity3 = null;
        if (hostActivity3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) hostActivity3;
        }

        ToolbarController toolbar = null;
        if (mainActivity3 != null) {
            toolbar = mainActivity3.getFarmBar();
        }

        if (toolbar != null) {
            // The reset runs before the flags below are set, so they are applied on top of it.
            toolbar.resetState();
        }

        if (toolbar != null) {
            toolbar.titleVisible = true;
        }
        if (toolbar != null) {
            toolbar.title.setText("Код подтверждения");
        }
        if (toolbar != null) {
            toolbar.filterVisible = true;
        }
        if (toolbar != null) {
            toolbar.sortVisible = true;
        }

        if (this.isAdded()) {
            int i = this.getParentFragmentManager().getBackStackEntryCount();
            // With an empty back stack, the filter flag set to true above is turned off again.
            // With any entries it stays true.
            if ((i == 0) && (toolbar != null)) {
                toolbar.filterVisible = false;
            }
            if (toolbar != null) {
                toolbar.filterBar.setOnClickListener(
                        new UsernameChangeClickListener(this, 1)
                );
            }
        }

        if (toolbar != null) {
            // Attach runs last, after the flags, title and filter listener are in place.
            toolbar.attach(getActivity(), this);
        }

        // Relies on onCreateView having filled the binding.
        ChangePhoneConfirmBinding binding = this.binding;
        Button confirmButton = binding.confirmButton;

        confirmButton.setOnClickListener(
                new UsernameChangeClickListener(this, 0)
        );
    }


    public final void showRequestError() {
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity = null;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        // The toast is only shown while attached to an activity, since requireContext would throw
        // otherwise. A duration of 1 is Toast.LENGTH_LONG.
        if (this.getActivity() != null) {
            Toast toast = Toast.makeText(this.requireContext(),
                    R.string.error_request_message,
                    1);
            toast.show();
        }
    }
}
