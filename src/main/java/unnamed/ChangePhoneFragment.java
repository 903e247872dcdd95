/*
 * Screen for entering a new phone number. onCreateView inflates the layout and binds its views,
 * throwing with the resource name of the first view it cannot find, and onDestroyView drops that
 * binding. onViewCreated takes the shared Volley queue, selects the Account tab, configures the
 * activity's toolbar, attaches a phone mask watcher to the input and wires the confirm button.
 * onPause hides the loading indicator and cancels requests tagged "ChangePhone", while
 * showRequestError is a failure path that hides loading and shows a toast.
 */
package unnamed;

import app.callbacks2.QueueProvider;
import androidx.viewbinding.ViewBindings;

import com.android.volley.RequestQueue;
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

public final class ChangePhoneFragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only usable while the view exists.
     */
    public ChangePhoneBinding binding;
    public String phoneText = "";
    /**
     * Set in onViewCreated; stays null if the fragment pauses before a view is created, which is
     * why onPause checks it.
     */
    public RequestQueue screenTracker;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        LinearLayoutCompat linearLayoutCompat;
        layoutInflater.getClass();
        View inflate = layoutInflater.inflate(R.layout.fragment_change_phone, viewGroup, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view; if new_phone_input is absent, i is R.id.new_phone_input at the throw.
        int i = R.id.new_phone_confirm_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.new_phone_confirm_button);
        if (button != null) {
            i = R.id.new_phone_hint;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.new_phone_hint);
            if (textView != null) {
                i = R.id.new_phone_input;
                EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.new_phone_input);
                if (editText != null) {
                    i = R.id.new_phone_prefix;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.new_phone_prefix);
                    if (textView2 != null) {
                        i = R.id.new_phone_wrapper;
                        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.new_phone_wrapper);
                        if (linearLayoutCompat2 != null) {
                            // The layout root must be a LinearLayoutCompat; it is both the binding
                            // root and the returned view.
                            linearLayoutCompat = (LinearLayoutCompat) inflate;
                            this.binding = new ChangePhoneBinding(linearLayoutCompat, button, editText, textView2, linearLayoutCompat2);
                            linearLayoutCompat.getClass();
                            return linearLayoutCompat;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases view references so the destroyed view hierarchy is not kept while the fragment
        // instance lives on.
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        RequestQueue requestQueue = this.screenTracker;
        if (requestQueue != null) {
            // Cancels queued and in-flight requests carrying this tag, so their callbacks are not
            // delivered after the screen is paused.
            requestQueue.cancelAll("ChangePhone");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        Context applicationContext = requireActivity().getApplicationContext();
        applicationContext.getClass();
        // The queue comes from QueueProvider built on the application context rather than the
        // activity.
        this.screenTracker = QueueProvider.getInstance(applicationContext).getRequestQueue();
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        FragmentActivity activity2 = getActivity();
        MainActivity mainActivity2 = null;
        if (activity2 instanceof MainActivity) {
            mainActivity2 = (MainActivity) activity2;
        }
        if (mainActivity2 != null) {
            mainActivity2.selectTab("Account", isAdded());
        }
        FragmentActivity activity3 = getActivity();
        MainActivity mainActivity3 = null;
        if (activity3 instanceof MainActivity) {
            mainActivity3 = (MainActivity) activity3;
        }
        ToolbarController farmBar = mainActivity3 != null ? mainActivity3.getFarmBar() : null;
        if (farmBar != null) {
            // The reset comes before the flag assignments below, so those assignments are the
            // state that applyViewVisibility later reads.
            farmBar.resetState();
        }
        if (farmBar != null) {
            farmBar.titleVisible = true;
        }
        if (farmBar != null) {
            farmBar.title.setText("Изменить телефон");
        }
        if (farmBar != null) {
            farmBar.filterVisible = true;
        }
        if (farmBar != null) {
            farmBar.sortVisible = true;
        }
        if (isAdded()) {
            // An empty back stack turns the filter flag back off after it was set just above; the
            // filter bar's click handler is attached whenever the fragment is added.
            if (getParentFragmentManager().getBackStackEntryCount() == 0 && farmBar != null) {
                farmBar.filterVisible = false;
            }
            if (farmBar != null) {
                farmBar.filterBar.setOnClickListener(new ButtonClickListener2(this, 1));
            }
        }
        if (farmBar != null) {
            // Must stay after every flag assignment above, since it is the call that receives
            // them.
            farmBar.applyViewVisibility(getActivity(), this);
        }
        String string = getResources().getString(R.string.mask_auth);
        string.getClass();
        // The mask comes from R.string.mask_auth, and the same watcher instance serves as both the
        // text watcher and the focus listener of the input.
        PhoneMaskWatcher phoneMaskWatcher = new PhoneMaskWatcher(string, this.binding.input);
        ChangePhoneBinding viewHolder2 = this.binding;
        viewHolder2.getClass();
        viewHolder2.input.addTextChangedListener(phoneMaskWatcher);
        ChangePhoneBinding viewHolder22 = this.binding;
        viewHolder22.getClass();
        viewHolder22.input.setOnFocusChangeListener(phoneMaskWatcher);
        ChangePhoneBinding viewHolder23 = this.binding;
        viewHolder23.getClass();
        // The confirm button gets ButtonClickListener2 with 0, while the toolbar filter bar gets
        // the same class with 1.
        viewHolder23.confirmButton.setOnClickListener(new ButtonClickListener2(this, 0));
    }

    /**
     * The getActivity check comes before requireContext, which would throw when detached; the
     * toast uses duration 1, Toast.LENGTH_LONG.
     */
    public final void showRequestError() {
        MainActivity mainActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideLoading();
        }
        if (getActivity() != null) {
            Toast.makeText(requireContext(), R.string.error_request_message, 1).show();
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public ChangePhoneFragment() {
    }
}
