package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

/**
 * What a screen does with the delivery addresses that createAddressesRequest has loaded, by kind:
 * 0 the delivery address list dialog shows them in place of its old list and drops its loader.
 */
public final class AddressSuccessListener implements ValueFunction {
    public final DeliveryAddressListFragment fragment;
    public final int kind;

    public AddressSuccessListener(DeliveryAddressListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object addresses) {
        ArrayList list = fragment.addresses;
        list.clear();
        list.addAll((Collection) addresses);
        if (fragment.addressesAdapter != null) {
            fragment.addressesAdapter.notifyDataSetChanged();
        }
        fragment.hideProgress();
        return Unit.INSTANCE;
    }
}
