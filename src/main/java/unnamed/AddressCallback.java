package unnamed;

import kotlin.Unit;

/**
 * The server's answers to the saved addresses screen's requests: 0 an address was selected and 3
 * an address was saved (the list is reloaded, so that it shows the server's state; after a save it
 * returns to its top), 1 and 4 the error message of the select and the save, shown with the loader
 * gone.
 */
public final class AddressCallback implements ValueFunction {
    public final SavedAddressesFragment fragment;
    public final int kind;

    public AddressCallback(SavedAddressesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                fragment.loadAddresses(false);
                break;
            case 3:
                fragment.loadAddresses(true);
                break;
            default:
                fragment.showToast(String.valueOf(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
