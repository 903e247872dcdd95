/*
 * Value key formed from a set of items plus an optional filter. Equality and hashing combine both
 * parts. EMPTY pairs an empty immutable set with no filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ItemSetKey {
    public static final ItemSetKey EMPTY = new ItemSetKey(CollectionUtils.toImmutableSet(new ArrayList()), null);
    public final Set items;
    public final ItemFilter filter;

    public ItemSetKey(Set set, ItemFilter itemFilter) {
        this.items = set;
        this.filter = itemFilter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemSetKey) {
            ItemSetKey itemSetKey = (ItemSetKey) obj;
            // Keys are equal when their item sets are equal and EqualityUtils reports their
            // filters equal.
            if (itemSetKey.items.equals(this.items) && EqualityUtils.areEqual(itemSetKey.filter, this.filter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an items hash of 0 with a null filter gives 41 * 1517 = 62197. A non-null
        // filter adds its own hash.
        int hashCode = 41 * (this.items.hashCode() + 1517);
        ItemFilter filter = this.filter;
        return hashCode + (filter != null ? filter.hashCode() : 0);
    }
}
