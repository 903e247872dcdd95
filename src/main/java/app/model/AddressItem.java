package app.model;

/**
 * A drugstore of the drugstore dialog's list (DrugstoreDialogFragment): its id and its address,
 * as the drugstore-list answer gives them.
 */
public final class AddressItem {
    public final String id;
    public final String address;

    public AddressItem(String id, String address) {
        this.id = id;
        this.address = address;
    }
}
