/*
 * Handles taps on a saved delivery address row in two ways chosen by classId. With 0 it shows a
 * drop-down popup with edit and delete buttons next to the tapped view, and keeps at most one such
 * popup on the SavedAddressesFragment. With any other value it asks the server to make the address
 * the selected delivery address, showing the activity's loading indicator first. Both paths reach
 * the fragment through the adapter's ResourceHub delegate.
 */
package unnamed;
import androidx.viewbinding.ViewBindings;
import com.android.volley.RequestQueue;
import kotlin.jvm.internal.Intrinsics;


import androidx.fragment.app.FragmentActivity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class SavedAddressClickListener implements View.OnClickListener {
    public final int classId;
    /**
     * Its source must be a ResourceHub whose delegate is the SavedAddressesFragment.
     */
    public final ListAdapter holder;
    public final DeliveryAddress address;

    public SavedAddressClickListener(ListAdapter listAdapter, DeliveryAddress deliveryAddress, int i) {
        this.classId = i;
        this.holder = listAdapter;
        this.address = deliveryAddress;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        DeliveryAddress deliveryAddress = this.address;
        ListAdapter listAdapter = this.holder;
        switch (classId) {
            case 0: {
                ResourceHub resourceHub = (ResourceHub) listAdapter.source;
                SavedAddressesFragment savedAddressesFragment = (SavedAddressesFragment) resourceHub.delegate;
                PopupWindow popupWindow = savedAddressesFragment.popupWindow;
                // Closes any popup left open from an earlier tap before a new one is made.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                LayoutInflater inflater = savedAddressesFragment.layoutInflater;
                // The fragment caches its inflater; it is created on the first tap and reused
                // after.
                if (inflater == null) {
                    inflater = savedAddressesFragment.onGetLayoutInflater(null);
                    savedAddressesFragment.layoutInflater = inflater;
                }
                View rootView = inflater.inflate(R.layout.modal_saved_address_controls, null, false);
                // Tracks which lookup failed, delete first and then edit, so the error below names
                // the missing view.
                int missingId = R.id.address_button_delete;
                View deleteButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_button_delete);
                if (deleteButton != null) {
                    missingId = R.id.address_button_edit;
                    View editButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_button_edit);
                    if (editButton != null) {
                        View linearLayout = (LinearLayoutCompat) rootView;
                        // -2 is WRAP_CONTENT for both sides; the popup is sized by its layout.
                        PopupWindow popupWindow2 = new PopupWindow(linearLayout, -2, -2, true);
                        popupWindow2.setOutsideTouchable(true);
                        popupWindow2.setFocusable(true);
                        popupWindow2.setBackgroundDrawable(new ColorDrawable(0));
                        // Mode 0 of AddressPopupActionListener is wired to the edit button and
                        // mode 1 to delete; both receive the popup and the address.
                        editButton.setOnClickListener(new AddressPopupActionListener(popupWindow2, savedAddressesFragment, deliveryAddress, 0));
                        deleteButton.setOnClickListener(new AddressPopupActionListener(popupWindow2, savedAddressesFragment, deliveryAddress, 1));
                        // Measuring with UNSPECIFIED specs gives the popup's natural width before
                        // it is shown. With a 300px anchor and a 120px popup the x offset is 180.
                        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
                        // Align the popup's right edge with the anchor's right edge
                        popupWindow2.showAsDropDown(view, view.getWidth() - linearLayout.getMeasuredWidth(), 0);
                        // Stored so the next tap on any row dismisses this popup first.
                        savedAddressesFragment.popupWindow = popupWindow2;
                        return;
                    }
                }
                // Reached only when the inflated layout lacks one of the two buttons.
                Dispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                return;
            }
            default: {
                SavedAddressesFragment savedAddressesFragment2 = (SavedAddressesFragment) ((ResourceHub) listAdapter.source).delegate;
                Integer entryId = deliveryAddress.entryId;
                // An address without an entryId is ignored; nothing is shown or sent.
                if (entryId != null) {
                    int intValue = entryId;
                    FragmentActivity hostActivity = savedAddressesFragment2.getActivity();
                    MainActivity mainActivity;
                    // The loading indicator is shown only when the host activity is a
                    // MainActivity.
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.showLoading();
                    }
                    RequestQueue requestQueue = savedAddressesFragment2.requestQueue;
                    // The queue is a late-initialised property; it must be set before a row can be
                    // selected.
                    if (requestQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("queue");
                        throw null;
                    }
                    requestQueue.add(DeliveryAddressRequests.selectDeliveryAddress(savedAddressesFragment2, "SavedAddresses", intValue, new AddressCallback(savedAddressesFragment2, 0), new AddressCallback(savedAddressesFragment2, 1)));
                }
                return;
            }
        }
    }
}
