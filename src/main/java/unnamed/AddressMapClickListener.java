package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.obnerix.android.R;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.user_location.UserLocationLayer;

/**
 * The click kinds of the delivery address map dialog: 0 close and 3 cancel dismiss it, 4 centres
 * the map on the device, 5 opens the address search, 6, 7, 8 and 1 edit the flat, floor, porch and
 * comment fields, and 2 hands the address to the dialog's callback.
 */
public final class AddressMapClickListener implements View.OnClickListener {
    public final DeliveryAddressMapFragment fragment;
    public final int kind;

    public AddressMapClickListener(DeliveryAddressMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DeliveryAddressMapFragment fragment = this.fragment;
        switch (kind) {
            case 0:
            case 3:
                fragment.dismiss();
                return;
            case 1:
                fragment.showEditDialog(R.string.hint_address_comment, fragment.commentaryText, 2, "chosenAddressCommentary");
                return;
            case 2:
                submit(fragment);
                return;
            case 4:
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    fragment.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                    return;
                }
                UserLocationLayer layer = fragment.userLocationLayer;
                CameraPosition position = layer != null ? layer.cameraPosition() : null;
                if (position != null) {
                    Float angle = 0.0F;
                    fragment.moveCamera(position.getTarget().getLatitude(), position.getTarget().getLongitude(), fragment.defaultZoom, angle, angle);
                }
                return;
            case 5:
                fragment.showEditDialog(R.string.label_enter_delivery_address, null, 3, "chosenAddressStreet");
                return;
            case 6:
                fragment.showEditDialog(R.string.hint_address_flat, fragment.flatText, 0, "chosenAddressFlat");
                return;
            case 7:
                fragment.showEditDialog(R.string.hint_address_floor, fragment.floorText, 0, "chosenAddressFloor");
                return;
            default:
                fragment.showEditDialog(R.string.hint_address_porch, fragment.porchText, 0, "chosenAddressPorch");
        }
    }

    /**
     * The address is the one the map's centre was resolved to, with the fields typed in; an edited
     * address keeps its id, name and primary mark. Without a street nothing is handed on.
     */
    public static void submit(DeliveryAddressMapFragment fragment) {
        String street = fragment.streetText;
        if (street == null || street.equals("")) {
            Toast.makeText(fragment.requireContext(), R.string.warning_street, Toast.LENGTH_SHORT).show();
            return;
        }
        DeliveryAddress passed = fragment.hasPassedAddress ? fragment.passedAddress : null;
        DeliveryAddress address = new DeliveryAddress(
                passed != null ? passed.entryId : null,
                passed != null ? passed.fullName : null,
                fragment.countryText, fragment.cityText, street, fragment.buildingText,
                fragment.porchText, fragment.floorText, fragment.flatText, fragment.commentaryText,
                // DeliveryAddress keeps the server's coordinate order: its latitude slot holds the
                // longitude (coordinates[0]) and its longitude slot the latitude.
                fragment.targetLongitude, fragment.targetLatitude,
                passed != null && passed.isPrimary);
        ResultCallback7 callback = fragment.callback;
        if (callback != null) {
            callback.onUpdate(address);
        }
        fragment.dismiss();
    }
}
