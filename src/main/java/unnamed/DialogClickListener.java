/*
 * Click listener for a DeliveryAddressListFragment. Its mode decides between closing only the
 * dialog, and closing the fragment and then asking the owning CartBookingFragment to show the
 * address dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final DeliveryAddressListFragment fragment;
    public final int mode;

    public DialogClickListener(DeliveryAddressListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DeliveryAddressListFragment deliveryAddressListFragment = this.fragment;
        // Modes 0 and 1 behave the same way; getClass throws NullPointerException if the fragment
        // has no dialog at that moment.
        switch (mode) {
            case 0:
                Dialog dialog = deliveryAddressListFragment.getDialog();
                dialog.getClass();
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = deliveryAddressListFragment.getDialog();
                dialog2.getClass();
                dialog2.dismiss();
                return;
            default:
                // The fragment is dismissed first; the owner, when one is set, is then asked to
                // show the address dialog with a null argument.
                deliveryAddressListFragment.dismiss();
                CartBookingFragment cartBookingFragment = deliveryAddressListFragment.owner;
                if (cartBookingFragment != null) {
                    cartBookingFragment.showAddressDialog(null);
                    return;
                }
                return;
        }
    }
}
