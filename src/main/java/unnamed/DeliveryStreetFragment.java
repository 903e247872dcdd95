/*
 * Shows a delivery-street list screen that drives MainActivity's toolbar and search bar.
 * onCreateView inflates the binding, and onViewCreated gets the request queue, builds the adapter
 * over items, wires the recycler view and search listener, and hides three layouts. Each resume
 * reconfigures the toolbar through setupSearchBar, and pause, stop, detach and destroy each call
 * restoreToolbar before their own cleanup. Every toolbar step runs only when the host is a
 * MainActivity and is skipped otherwise.
 */
package unnamed;


import androidx.fragment.app.FragmentActivity;
import app.callbacks2.QueueProvider;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryStreetFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * calls.
     */
    public FragmentDeliveryStreetBinding binding;
    /**
     * Request queue from QueueProvider, set in onViewCreated; onStop cancels its requests tagged
     * "deliverySuggestions".
     */
    public RequestQueue analytics;
    /**
     * Built in onViewCreated over items, with a SharedHandler bound to this fragment.
     */
    public MultiTypeAdapter sectionAdapter;
    public List items = new ArrayList();
    /**
     * Static, so every instance shares it: true from onResume until onPause, and reset to false in
     * onViewCreated.
     */
    public static boolean resumed = false;

    /**
     * Reads the toolbar controller first, then runs restoreToolbar and hideWarning, and finally
     * re-enables extra padding and reattaches the toolbar with this fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ToolbarController toolbar;
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ToolbarController toolbar2 = mainActivity.getToolbarController();
            toolbar = toolbar2;
        } else {
            toolbar = null;
        }
        FragmentActivity hostActivity2 = this.getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity2;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.restoreToolbar();
        }
        FragmentActivity hostActivity3 = this.getActivity();
        if (hostActivity3 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity3;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideWarning();
        }
        // Turns extra padding back on, which setupSearchBar turned off.
        if (toolbar != null) {
            toolbar.extraPaddingVisible = true;
        }
        if (toolbar != null) {
            toolbar.attach(this.getActivity(), this);
        }
    }

    /**
     * Drops the binding so nothing is referenced through it after the view is destroyed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs the same restore sequence as onDestroy, and each step again needs the host to be a
     * MainActivity.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        ToolbarController toolbar;
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ToolbarController toolbar2 = mainActivity.getToolbarController();
            toolbar = toolbar2;
        } else {
            toolbar = null;
        }
        FragmentActivity hostActivity2 = this.getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity2;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.restoreToolbar();
        }
        FragmentActivity hostActivity3 = this.getActivity();
        if (hostActivity3 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity3;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideWarning();
        }
        if (toolbar != null) {
            toolbar.extraPaddingVisible = true;
        }
        if (toolbar != null) {
            toolbar.attach(this.getActivity(), this);
        }
    }

    /**
     * Marks the screen not resumed, restores the toolbar, hides the warning, clears the query and
     * hides the keyboard.
     */
    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        ToolbarController toolbar;
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;

        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ToolbarController toolbar2 = mainActivity.getToolbarController();
            toolbar = toolbar2;
        } else {
            toolbar = null;
        }
        FragmentActivity hostActivity2 = this.getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity2;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.restoreToolbar();
        }
        FragmentActivity hostActivity3 = this.getActivity();
        if (hostActivity3 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity3;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.hideWarning();
        }
        if (toolbar != null) {
            // Clears the query without submitting it.
            toolbar.searchView.setQuery("", false);
        }
        // The keyboard is hidden only when some view in the activity has focus; requireActivity
        // and requireView throw if the fragment has no activity or view.
        if (this.requireActivity().getCurrentFocus() != null) {
            Object systemService = this.requireActivity().getSystemService("input_method");
            // Throws NullPointerException if the input method service is unavailable.
            systemService.getClass();
            InputMethodManager imm = (InputMethodManager) systemService;
            imm.hideSoftInputFromWindow(this.requireView().getWindowToken(), 0);
        }
    }

    /**
     * Reconfigures the toolbar on every resume, because pause and stop restore it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        this.setupSearchBar();
    }

    /**
     * Calls restoreToolbar and then prepareToolbar, in that order, and cancels pending requests
     * tagged "deliverySuggestions" so their callbacks are not delivered after the stop.
     */
    @Override
    public final void onStop() {
        super.onStop();
        MainActivity mainActivity;
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.restoreToolbar();
        }
        FragmentActivity hostActivity2 = this.getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity2;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.prepareToolbar();
        }
        RequestQueue requestQueue = this.analytics;
        // analytics is null if onViewCreated never ran, and then there is nothing to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll("deliverySuggestions");
        }
    }

    /**
     * Inflates the binding and returns its root, a LinearLayoutCompat.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Fails fast on a null inflater.
        layoutInflater.getClass();
        this.binding = FragmentDeliveryStreetBinding.inflate(layoutInflater, viewGroup);
        FragmentDeliveryStreetBinding cartHolder = this.binding;
        LinearLayoutCompat root = (LinearLayoutCompat) cartHolder.root;
        root.getClass();
        return root;
    }

    /**
     * Wires the screen once the view exists: the request queue is fetched before setupSearchBar,
     * and the adapter is built before it is attached.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        Context applicationContext = this.requireActivity().getApplicationContext();
        applicationContext.getClass();
        this.analytics = QueueProvider.getInstance(applicationContext).getRequestQueue();
        // Starts out not resumed; onResume sets this to true after the view is created.
        resumed = false;
        this.setupSearchBar();
        List mutableList = this.items;
        // items goes to the adapter along with a SharedHandler bound to this fragment.
        SharedHandler onclick = new SharedHandler(this);
        Context context = this.requireContext();
        this.sectionAdapter = new MultiTypeAdapter(mutableList, onclick, context);
        FragmentDeliveryStreetBinding cartHolder = this.binding;
        cartHolder.getClass();
        RecyclerView recycler = (RecyclerView) cartHolder.recyclerView;
        context = this.requireContext();
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        FragmentDeliveryStreetBinding cartHolder2 = this.binding;
        cartHolder2.getClass();
        recycler = (RecyclerView) cartHolder2.recyclerView;
        // Both spacing values come from the same medium_margin dimension.
        int smallSpacing = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        int topSpacing = this.requireContext().getResources().getDimensionPixelSize(R.dimen.medium_margin);
        recycler.addItemDecoration(new SpacingDecoration(smallSpacing, topSpacing, 3));
        FragmentDeliveryStreetBinding cartHolder3 = this.binding;
        cartHolder3.getClass();
        recycler = (RecyclerView) cartHolder3.recyclerView;
        MultiTypeAdapter adapter = this.sectionAdapter;
        // The else branch throws Kotlin's uninitialized-property exception.
        if (adapter != null) {
            recycler.setAdapter(adapter);
            ToolbarController toolbar;
            FragmentActivity hostActivity = this.getActivity();
            MainActivity mainActivity;

            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                ToolbarController toolbar2 = mainActivity.getToolbarController();
                toolbar = toolbar2;
            } else {
                toolbar = null;
            }
            // Search text goes to a QueryTextListener bound to this fragment; no listener is set
            // when the host isn't a MainActivity.
            if (toolbar != null) {
                toolbar.searchView.setOnQueryTextListener(new QueryTextListener(4, this));
            }
            // Hides the status, action and info layouts; 8 is View.GONE, so they take no space.
            FragmentDeliveryStreetBinding cartHolder4 = this.binding;
            cartHolder4.getClass();
            ((LinearLayoutCompat) cartHolder4.statusLayout).setVisibility(8);
            FragmentDeliveryStreetBinding cartHolder5 = this.binding;
            cartHolder5.getClass();
            ((LinearLayoutCompat) cartHolder5.actionLayout).setVisibility(8);
            FragmentDeliveryStreetBinding cartHolder6 = this.binding;
            cartHolder6.getClass();
            ((LinearLayoutCompat) cartHolder6.infoLayout).setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sectionAdapter");
            throw null;
        }
    }

    /**
     * Prepares MainActivity's toolbar for this screen: prepareToolbar runs first, then the
     * controller is reset, the street warning is set and shown, and the search hint, flags and
     * sort order are configured before attaching.
     */
    public final void setupSearchBar() {
        ToolbarController toolbar;
        String hint;
        MainActivity mainActivity;
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.prepareToolbar();
        }
        FragmentActivity hostActivity2 = this.getActivity();
        if (hostActivity2 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity2;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ToolbarController toolbar3 = mainActivity.getToolbarController();
            toolbar = toolbar3;
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.reset();
        }
        FragmentActivity hostActivity3 = this.getActivity();
        if (hostActivity3 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity3;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            hint = this.getString(R.string.warning_street);
            hint.getClass();
            // The warning text is set only when the activity's binding exists, but showWarning
            // below runs either way.
            if (mainActivity.binding != null) {
                TextView warning = (TextView) mainActivity.requireBinding().warningText;
                warning.setText(hint);
            }
        }
        FragmentActivity hostActivity4 = this.getActivity();
        if (hostActivity4 instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity4;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.showWarning();
        }
        if (toolbar != null) {
            // Uses a fixed Russian-language hint here, not a string resource.
            hint = "Улица доставки";
            toolbar.searchView.setQueryHint(hint);
        }
        if (toolbar != null) {
            // Hides the toolbar and the count, shows the icon and turns extra padding off for this
            // screen.
            toolbar.toolbarVisible = false;
        }
        if (toolbar != null) {
            toolbar.iconVisible = true;
        }
        if (toolbar != null) {
            toolbar.extraPaddingVisible = false;
        }
        if (toolbar != null) {
            toolbar.countVisible = false;
        }
        if (toolbar != null) {
            toolbar.sortOrder = 1;
        }
        // attach runs after every field above is set, so it sees this screen's configuration.
        if (toolbar != null) {
            toolbar.attach(this.getActivity(), this);
        }
    }
}
