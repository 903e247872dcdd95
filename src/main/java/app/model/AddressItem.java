package app.model;

/**
 * A drugstore of the drugstore dialog's list (DrugstoreDialogFragment): its id and its address,
 * as the drugstore-list answer gives them. MultiViewAdapter's type 8 row shows the address as
 * its tags.
 */
public final class AddressItem extends TagItem {
    public final String id;
    public final String address;

    public AddressItem(String id, String address) {
        this.id = id;
        this.address = address;
        this.tags = address;
    }
}
