/*
 * Read-only Set view over a FrozenMap that shows either its entries or its keys, depending on the
 * variant. The entry view creates and caches an EntryListView on first use and uses it for copying
 * and iteration. The key view hands both to the backing object as a BackingList. Both views answer
 * membership checks by querying the map.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapViewSet extends FrozenCollection implements Set {
    // 0 views the map's entries, any other value its keys
    public final int variant;
    public final transient Serializable backingObject;
    public final transient FrozenMap backingMap;
    /**
     * Created on first use by the entry view and reused afterwards; it is transient, so
     * serialization skips it.
     */
    public transient FrozenList cachedList;

    public MapViewSet(FrozenMap map, Serializable backing, int type) {
        this.variant = type;
        this.backingMap = map;
        this.backingObject = backing;
    }

    @Override
    public final int copyInto(Object[] typeToken) {
        switch (this.variant) {
            case 0:
                FrozenList delegate = this.cachedList;
                if (delegate == null) {
                    delegate = new EntryListView(this);
                    this.cachedList = delegate;
                }
                return delegate.copyInto(typeToken);
            default:
                // For the key view, the backing object must be a BackingList, or this cast throws.
                return ((BackingList) this.backingObject).copyInto(typeToken);
        }
    }

    @Override
    public final boolean contains(Object elementType) {
        int i = this.variant;
        FrozenMap map = this.backingMap;
        boolean z = false;
        switch (i) {
            case 0:
                if (!(elementType instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) elementType;
                Object key = entry.getKey();
                Object value = entry.getValue();
                // An entry counts as present only if its non-null value equals the map's value for
                // its key. For example, (k, null) is never contained.
                if (value != null && value.equals(map.get(key))) {
                    z = true;
                }
                return z;
            default:
                // Key presence is judged by a non-null lookup, so a key that maps to null does not
                // count.
                return map.get(elementType) != null;
        }
    }

    @Override
    public final boolean equals(Object data) {
        if (data == this) {
            return true;
        }
        if (!(data instanceof Set)) {
            return false;
        }
        Set set = (Set) data;
        // Set equality is decided by size plus containsAll. A NullPointerException or
        // ClassCastException from the other set's elements counts as not equal.
        try {
            if (size() != set.size() || !containsAll(set)) {
                return false;
            }
            return true;
        } catch (NullPointerException unused) {
            return false;
        } catch (ClassCastException unused2) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int iCombineHashes = 0;
        // Sums the element hashes, with null counted as 0, following the Set contract so that
        // equal sets hash alike.
        for (Object owner : this) {
            iCombineHashes += owner != null ? owner.hashCode() : 0;
        }
        return iCombineHashes;
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                FrozenList delegate = this.cachedList;
                if (delegate == null) {
                    delegate = new EntryListView(this);
                    this.cachedList = delegate;
                }
                return delegate.listIterator(0);
            default:
                return ((BackingList) this.backingObject).listIterator(0);
        }
    }

    @Override
    public final int size() {
        switch (this.variant) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }
}
