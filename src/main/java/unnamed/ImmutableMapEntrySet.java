/*
 * Presents an ImmutableMapBase as an immutable Set, in a mode fixed by kind. Kind 0 acts as the
 * map's entry set. Its membership test compares an entry's value with the map's value for that
 * key, and iteration and array copying go through a MapEntryList that is built on first use and
 * kept in asListCache. Other kinds hand iteration, copying and size to the backing
 * ImmutableValueList, while membership asks whether the map has a non-null value for the object
 * taken as a key. equals and hashCode are shared by all kinds.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapEntrySet extends ImmutableSetBase implements Set {
    /**
     * transient, so it is not serialized. It is rebuilt lazily after deserialization.
     */
    public transient ImmutableList asListCache;
    public final int kind;
    public final transient ImmutableMapBase map;
    /**
     * Read only when kind is not 0, and then always cast to ImmutableValueList.
     */
    public final transient Serializable backing;

    public ImmutableMapEntrySet(ImmutableMapBase immutableMapBase, Serializable serializable, int i) {
        super();
        this.kind = i;
        this.map = immutableMapBase;
        this.backing = serializable;
    }

    @Override
    public final int copyIntoArray(int i, Object[] objArr) {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                ImmutableList immutableList = this.asListCache;
                // The entry list is built on first need and then reused by both copyIntoArray and
                // iterator.
                if (immutableList == null) {
                    immutableList = new MapEntryList(this);
                    this.asListCache = immutableList;
                }
                return immutableList.copyIntoArray(i, objArr);
            default:
                return ((ImmutableValueList) this.backing).copyIntoArray(i, objArr);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // A null value never matches, so an entry with a null value is always reported as
                // absent.
                if (value == null || !value.equals(this.map.get(key))) {
                    return false;
                }
                return true;
            default:
                // The object is treated as a map key, so this mode answers membership like a key
                // set.
                return this.map.get(obj) != null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Sizes are compared first as a cheap rejection, and containsAll then checks each
                // element of the other set. A NullPointerException or ClassCastException raised
                // during the comparison means not equal.
                return size() == set.size() && containsAll(set);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return SetUtils.hashCodeOf(this);
    }

    @Override
    public final Iterator iterator() {
        // Both modes iterate from index 0 of a list view, so iteration order is that list's order.
        int i = this.kind;
        switch (i) {
            case 0:
                ImmutableList immutableList = this.asListCache;
                if (immutableList == null) {
                    immutableList = new MapEntryList(this);
                    this.asListCache = immutableList;
                }
                return immutableList.listIterator(0);
            default:
                return ((ImmutableValueList) this.backing).listIterator(0);
        }
    }

    @Override
    public final int size() {
        // Kind 0 reports the map's size, other kinds the backing list's size; equals relies on this size.
        int i = this.kind;
        switch (i) {
            case 0:
                return this.map.size();
            default:
                return ((ImmutableValueList) this.backing).size();
        }
    }
}
