package unnamed;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

/**
 * What the delivery address list dialog does with the server's answers, by kind: 0 the addresses
 * that createAddressesRequest has loaded replace its old list and its loader goes; 1 the address
 * that selectDeliveryAddress chose (its id) becomes the cart's delivery address, the cart screen
 * is filled again and the dialog closes; 2 the select's error message is shown with the loader
 * gone.
 */
public final class AddressSuccessListener implements ValueFunction {
    public final DeliveryAddressListFragment fragment;
    public final int kind;

    public AddressSuccessListener(DeliveryAddressListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // An answer that arrives after the dialog has closed changes nothing.
        if (kind != 0 && !fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        fragment.hideProgress();
        switch (kind) {
            case 1: {
                for (Object item : fragment.addresses) {
                    DeliveryAddress address = (DeliveryAddress) item;
                    if (address.entryId != null && address.entryId.equals(value)) {
                        AppUtils.saveYandexDeliveryAddress(fragment.requireContext(), address.toJson(true));
                        if (fragment.owner != null && fragment.owner.isAdded()) {
                            fragment.owner.populateCart(true, false);
                        }
                        break;
                    }
                }
                fragment.dismiss();
                break;
            }
            case 2:
                Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
                break;
            default: {
                ArrayList list = fragment.addresses;
                list.clear();
                list.addAll((Collection) value);
                if (fragment.addressesAdapter != null) {
                    fragment.addressesAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
