package unnamed;

import java.util.List;

/**
 * The list screen and the rows that a drugstore or order-image list adapter holds as its extra:
 * kind 10 the drugstore choice list of DrugstoreListFragment (whose rows toggle the drugstores'
 * selection, ActionClickListener3 kind 4), kind 7 the prescription items of the booking screen
 * (CartBookingFragment) behind its thumbnails.
 */
public final class MultiHolder implements DrugstoreHost {
    public final Object owner;
    public final int kind;
    public final List items;

    public MultiHolder(Object owner, int kind, List items) {
        this.owner = owner;
        this.kind = kind;
        this.items = items;
    }

    public MultiHolder(List items, int kind, Object owner) {
        this.owner = owner;
        this.kind = kind;
        this.items = items;
    }
}
