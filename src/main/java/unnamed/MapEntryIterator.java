/*
 * Iterates two stores in turn, indexed slots and then the entry-set iterator of a map, with remove
 * routed to whichever store produced the last entry. The second iterator is created on first need
 * and cached, so hasNext, next and remove all advance the same one. index records the last
 * position returned and keeps growing past the slot count once the map part is reached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries held in the backing's array part first, then those in its overflow map.
 * kind 0 iterates an ArrayMapBacking, any other value a HashBacking.
 */
public final class MapEntryIterator implements Iterator {
    /**
     * Set by next and cleared by remove, allowing at most one remove per next.
     */
    public boolean canRemove;
    /**
     * Starts at -1 so the first next reads slot 0; a value at or past the slot count means the
     * last entry came from the map part.
     */
    public int index;
    public Iterator overflowIterator;
    public final int kind;
    public final AbstractMap map;

    public MapEntryIterator(AbstractMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.index = -1;
    }

    /**
     * Creates the entry-set iterator once and reuses it, so its position survives between calls.
     */
    public Iterator getOverflowIterator() {
        Iterator it = this.overflowIterator;
        if (it != null) {
            return it;
        }
        Iterator it2 = ((ArrayMapBacking) this.map).hashMap.entrySet().iterator();
        this.overflowIterator = it2;
        return it2;
    }

    public Iterator getHashIterator() {
        Iterator it = this.overflowIterator;
        if (it != null) {
            return it;
        }
        Iterator it2 = ((HashBacking) this.map).map.entrySet().iterator();
        this.overflowIterator = it2;
        return it2;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                ArrayMapBacking arrayMapBacking = (ArrayMapBacking) this.map;
                // Example: with 2 slots and index 1, index + 1 is 2, so the slots are used up and
                // the map part decides; an empty map returns false without creating an iterator.
                if (this.index + 1 >= arrayMapBacking.array.size()) {
                    return !arrayMapBacking.hashMap.isEmpty() && getOverflowIterator().hasNext();
                }
                return true;
            default:
                HashBacking hashEntry = (HashBacking) this.map;
                if (this.index + 1 >= hashEntry.size) {
                    return !hashEntry.map.isEmpty() && getHashIterator().hasNext();
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        Object mapEntry;
        switch (this.kind) {
            case 0:
                this.canRemove = true;
                // index advances even when the entry comes from the map part, which is how remove
                // later tells the two stores apart.
                int i = this.index + 1;
                this.index = i;
                ArrayMapBacking arrayMapBacking = (ArrayMapBacking) this.map;
                if (i < arrayMapBacking.array.size()) {
                    mapEntry = (Map.Entry) arrayMapBacking.array.get(this.index);
                } else {
                    mapEntry = (Map.Entry) getOverflowIterator().next();
                }
                return mapEntry;
            default:
                this.canRemove = true;
                int i2 = this.index + 1;
                this.index = i2;
                HashBacking hashEntry = (HashBacking) this.map;
                if (i2 < hashEntry.size) {
                    mapEntry = (HashEntry) hashEntry.array[i2];
                } else {
                    mapEntry = (Map.Entry) getHashIterator().next();
                }
                return mapEntry;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ArrayMapBacking arrayMapBacking = (ArrayMapBacking) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int flag = ArrayMapBacking.staticFlag;
                    arrayMapBacking.ensureMutable();
                    // Stepping index back by one makes the following next read index i again.
                    if (this.index < arrayMapBacking.array.size()) {
                        int i = this.index;
                        this.index = i - 1;
                        arrayMapBacking.removeAt(i);
                    } else {
                        getOverflowIterator().remove();
                    }
                } else {
                    // Reached when remove runs before any next or twice after one next.
                    Assert.fail("remove() was called before next()");
                }
                return;
            default:
                HashBacking hashEntry = (HashBacking) this.map;
                if (this.canRemove) {
                    this.canRemove = false;
                    int flag2 = HashBacking.staticFlag;
                    hashEntry.ensureMutable();
                    // Same rule as the first case, using the size field as the count of indexed
                    // slots.
                    if (this.index < hashEntry.size) {
                        int i2 = this.index;
                        this.index = i2 - 1;
                        hashEntry.removeAt(i2);
                    } else {
                        getHashIterator().remove();
                    }
                } else {
                    Assert.fail("remove() was called before next()");
                }
                return;
        }
    }
}
