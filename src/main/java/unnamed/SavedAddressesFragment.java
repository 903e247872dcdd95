/*
 * Shows the user's saved delivery addresses in a list with swipe handling inside MainActivity,
 * loads them through a shared Volley queue and sends edited addresses back. onCreateView builds
 * the binding. onViewCreated then sets up the app bar, the request queue, the adapter over the
 * addresses list, swipe handling and the add button, and ends with a first loadAddresses call.
 * Each request is built with the tag "SavedAddresses", and onStop passes that tag to cancelAll.
 * The loading indicator is shown before each request and hidden by onStop or showToast.
 */
package unnamed;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import com.android.volley.RequestQueue;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.AppUtilsKt;
import app.account.ButtonClickListener;
import app.callbacks2.QueueProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.ArrayList;

public final class SavedAddressesFragment extends BaseFragment
        implements ResultCallback7 {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable between those two
     * callbacks.
     */
    public FragmentSavedAddressesBinding binding;
    /**
     * The same list object is passed to the adapter's constructor in onViewCreated.
     */
    public final ArrayList addresses = new ArrayList();
    /**
     * Null until onViewCreated assigns it, so loadAddresses or onUpdate called earlier would fail
     * on this field.
     */
    public RequestQueue requestQueue;
    public ListAdapter addressesAdapter;
    /**
     * Dismissed and set to null in onDestroyView so a popup cannot stay open after its view is
     * gone.
     */
    public PopupWindow popupWindow;
    /** The inflater of the address popups, made on the first popup (SavedAddressClickListener). */
    public LayoutInflater layoutInflater;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_addresses, container, false);
        // missingId tracks the lookup in progress, so the error names the first view that is
        // absent; if address_add_button exists but address_empty_wrapper does not, the message
        // names address_empty_wrapper.
        int missingId = R.id.address_add_button;
        LinearLayoutCompat addAddressButton = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.address_add_button);
        if (addAddressButton != null) {
            missingId = R.id.address_empty_wrapper;
            NestedScrollView emptyStateLayout = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.address_empty_wrapper);
            if (emptyStateLayout != null) {
                missingId = R.id.address_items;
                RecyclerView addressesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.address_items);
                if (addressesRecyclerView != null) {
                    // The cast requires the layout's root element to be a LinearLayoutCompat.
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    this.binding = new FragmentSavedAddressesBinding(root, addAddressButton, emptyStateLayout, addressesRecyclerView);
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        Dispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed before the field is cleared; clearing it alone would leave an
        // open window with no reference to close it.
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        this.popupWindow = null;
        this.binding = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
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

        // Cancels pending requests tagged "SavedAddresses", the same tag that loadAddresses and
        // onUpdate pass to the request builders.
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll("SavedAddresses");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding was set by onCreateView, which runs before this callback.
        LinearLayoutCompat root = (LinearLayoutCompat) this.binding.root;
        AppUtilsKt.attachFragmentHandlers(root);
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            String tabToken = "Account";
            mainActivity.selectTab(tabToken, this.isAdded());
        }

        // The host activity is read again before each use instead of reusing the earlier result.
        hostActivity = this.getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.hideLoading();
        }

        hostActivity = this.getActivity();
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        // appBar stays null when the host is not a MainActivity, so every app bar step below is
        // guarded.
        ToolbarController appBar = null;
        if (mainActivity != null) {
            appBar = mainActivity.getAppBar();
        }

        if (appBar != null) {
            appBar.resetState();
        }

        if (appBar != null) {
            appBar.titleVisible = true;
        }

        if (appBar != null) {
            String title = getString(R.string.saved_addresses_title);
            appBar.title.setText(title);
        }

        if (appBar != null) {
            appBar.filterVisible = true;
        }

        if (appBar != null) {
            appBar.sortVisible = true;
        }

        // The filter bar is hidden and given no click listener unless isAdded() is true.
        if (this.isAdded()) {
            // With an empty back stack this overrides the filterVisible = true set just above, so
            // the filter bar stays hidden.
            if (this.getParentFragmentManager().getBackStackEntryCount() == 0 && appBar != null) {
                appBar.filterVisible = false;
            }

            if (appBar != null) {
                appBar.filterBar.setOnClickListener(new ButtonClickListener(this, 1));
            }
        }

        // Runs after all visibility flags are set, so the flag values it sees are the final ones.
        if (appBar != null) {
            appBar.applyViewVisibility(this.getActivity(), this);
        }

        Context applicationContext = this.requireActivity().getApplicationContext();
        // Must be assigned before the loadAddresses call at the end of this method, which adds to
        // this queue.
        requestQueue = QueueProvider.getInstance(applicationContext).getRequestQueue();
        ResourceHub resultCallback = new ResourceHub(this);
        Context context = this.requireContext();
        ArrayList addresses = this.addresses;
        this.addressesAdapter = new ListAdapter(addresses, resultCallback, context, (byte) 0);
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        this.requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView = (RecyclerView) this.binding.recyclerView;
        recyclerView.setAdapter(addressesAdapter);
        TouchCallback touchCallback = new TouchCallback(4, this);
        SwipeToDeleteHelper swipeHelper = new SwipeToDeleteHelper(touchCallback, this.requireContext());
        // Swipe gestures on the list are routed through touchCallback, which holds a reference to
        // this fragment.
        swipeHelper.attachToRecyclerView((RecyclerView) this.binding.recyclerView);
        ((LinearLayoutCompat) this.binding.actionButton).setOnClickListener(new ButtonClickListener(this, 0));
        // The first load passes false, so the reload callback is not asked to scroll to the top.
        this.loadAddresses(false);
    }

    @Override
    public final void onUpdate(DeliveryAddress address) {
        // Nothing is sent, and no loading indicator is shown, when isAdded() is false.
        if (isAdded()) {
            FragmentActivity hostActivity = getActivity();
            MainActivity mainActivity = null;
            if (hostActivity instanceof MainActivity) {
                mainActivity = (MainActivity) hostActivity;
            }

            if (mainActivity != null) {
                mainActivity.showLoading();
            }

            // Success and error go to two AddressCallback instances that differ only in their code
            // argument.
            requestQueue.add(DeliveryAddressRequests.saveDeliveryAddress(this,
                    "SavedAddresses", address, new AddressCallback(this, 3),
                    new AddressCallback(this, 4)));
        }
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Shows the loading indicator, then enqueues the list request; scrollToTop is handed to
     * ReloadCallback for use when the response arrives.
     */
    public final void loadAddresses(boolean scrollToTop) {
        FragmentActivity hostActivity = this.getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            mainActivity.showLoading();
        }

        requestQueue.add(DeliveryAddressRequests.createAddressesRequest(this,
                "SavedAddresses", new ReloadCallback(this, scrollToTop),
                new ErrorListener3(22, this)));
    }

    public final void showAddressDialog(DeliveryAddress address) {
        AppUtilsKt.initMapKit(this.requireContext());
        // These static fields are set before either dialog is shown, so they also change when the
        // map-less dialog is used.
        DeliveryAddressMapFragment.usePendingAddress = true;
        DeliveryAddressMapFragment.currentAddress = address;
        FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
        // The map dialog is used only when canUseEgl returns true; otherwise
        // DeliveryAddressFragment is shown under a different tag.
        if (AppUtilsKt.canUseEgl()) {
            new DeliveryAddressMapFragment(this).show(fragmentManager, "Saved delivery address dialog");
            return;
        }
        new DeliveryAddressFragment(this).show(fragmentManager, "Saved delivery address without map dialog");
    }

    public final void showToast(String message) {
        FragmentActivity hostActivity = getActivity();
        MainActivity mainActivity;
        if (hostActivity instanceof MainActivity) {
            mainActivity = (MainActivity) hostActivity;
        } else {
            mainActivity = null;
        }

        if (mainActivity != null) {
            // The loading indicator is hidden even when the fragment is detached and no toast is
            // shown.
            mainActivity.hideLoading();
        }

        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // toast is skipped in that case.
        if (isAdded()) {
            Toast toast = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG);
            toast.show();
        }
    }
}
