package unnamed;

import android.view.View;
import android.widget.Toast;

import com.obnerix.android.R;

/**
 * The click kinds of the delivery address dialog without a map: 0 close and 1 cancel dismiss it,
 * 2 opens the address search, 3 to 6 edit the flat, floor, porch and comment fields, and 7 hands
 * the address to the dialog's listener.
 */
public final class AddressClickListener implements View.OnClickListener {
    public final DeliveryAddressFragment fragment;
    public final int kind;

    public AddressClickListener(DeliveryAddressFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAddressFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 1:
                fragment.dismiss();
                return;
            case 2:
                fragment.showEditDialog(R.string.label_enter_delivery_address, null, 3, "chosenAddressStreet");
                return;
            case 3:
                fragment.showEditDialog(R.string.hint_address_flat, fragment.flat, 0, "chosenAddressFlat");
                return;
            case 4:
                fragment.showEditDialog(R.string.hint_address_floor, fragment.floor, 0, "chosenAddressFloor");
                return;
            case 5:
                fragment.showEditDialog(R.string.hint_address_porch, fragment.porch, 0, "chosenAddressPorch");
                return;
            case 6:
                fragment.showEditDialog(R.string.hint_address_comment, fragment.commentary, 2, "chosenAddressCommentary");
                return;
            default:
                submit(fragment);
        }
    }

    /**
     * The address is the one the search resolved, with the fields typed in; an edited address keeps
     * its id, name and primary mark. Without a street nothing is handed on.
     */
    public static void submit(DeliveryAddressFragment fragment) {
        String street = fragment.street;
        if (street == null || street.equals("")) {
            Toast.makeText(fragment.requireContext(), R.string.warning_street, Toast.LENGTH_SHORT).show();
            return;
        }
        DeliveryAddress saved = fragment.hasSavedAddress ? fragment.savedAddress : null;
        DeliveryAddress address = new DeliveryAddress(
                saved != null ? saved.entryId : null,
                saved != null ? saved.fullName : null,
                fragment.country, fragment.city, street, fragment.building,
                fragment.porch, fragment.floor, fragment.flat, fragment.commentary,
                // DeliveryAddress keeps the server's coordinate order: its latitude slot holds the
                // longitude (coordinates[0]) and its longitude slot the latitude.
                fragment.longitude, fragment.latitude,
                saved != null && saved.isPrimary);
        if (fragment.listener != null) {
            fragment.listener.onUpdate(address);
        }
        fragment.dismiss();
    }
}
