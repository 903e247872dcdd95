/*
 * Mutable set whose contents live in the keys of a SurfaceMap, with every operation delegated to
 * that map. Bulk add, remove and retain call checkMutable first, so the map's mutability check
 * runs before the inherited per-element loop. EMPTY wraps the shared SurfaceMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class OrderedHashSet extends BaseMutableSet implements Serializable {
    public static final OrderedHashSet EMPTY = new OrderedHashSet(SurfaceMap.EMPTY);
    public final SurfaceMap map;

    public OrderedHashSet() {
        super(0);
        this.map = new SurfaceMap();
    }

    @Override
    public final boolean add(Object obj) {
        // A non-negative index from addKey counts as an insertion; a negative one makes add return
        // false.
        return this.map.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        this.map.checkMutable();
        return super.addAll(collection);
    }

    @Override
    public final int getSize() {
        return this.map.count;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        SurfaceMap surfaceMap = this.map;
        surfaceMap.checkMutable();
        // A negative index means the key is absent, so nothing changes.
        int index = surfaceMap.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        surfaceMap.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    /**
     * Keeps the given map itself, so the set shares contents with any other holder of it, as EMPTY
     * does with SurfaceMap.EMPTY.
     */
    public OrderedHashSet(SurfaceMap surfaceMap) {
        super(0);
        this.map = surfaceMap;
    }

    public OrderedHashSet(int i) {
        super(0);
        this.map = new SurfaceMap(i);
    }
}
