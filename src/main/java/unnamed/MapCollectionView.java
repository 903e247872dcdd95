/*
 * Presents a LinkedMap as a Set whose operations read or change the map itself; no copy is made.
 * Lookups go through find(key, false), with ClassCastException treated as not found, and removals
 * go through removeNode(node, true). size and clear behave the same in both views. viewType is
 * fixed at construction and also picks the LinkedMapIterator mode.
 */
package unnamed;
import collect.LinkedMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Set view over a {@link LinkedMap}: its entries when {@code viewType} is 0, its keys otherwise. */
public final class MapCollectionView extends AbstractSet {
    /**
     * Passed on as 0 or 1 to LinkedMapIterator, so any nonzero value behaves exactly like 1.
     */
    public final int viewType;

    public final LinkedMap map;

    public MapCollectionView(LinkedMap linkedMap, int i) {
        super();
        this.viewType = i;
        this.map = linkedMap;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.viewType) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                LinkedMap linkedMap = this.map;
                MapNode node = null;
                // A null key is never looked up, so an entry with a null key is never reported as
                // contained.
                if (key != null) {
                    try {
                        node = linkedMap.find(key, false);
                    } catch (ClassCastException unused) {
                    }
                }
                // A key match alone is not enough: the stored value must also equal the entry's
                // value, and Objects.equals treats two nulls as equal.
                if (!(node != null && Objects.equals(node.value, entry.getValue()))) {
                    node = null;
                }
                return node != null;
            default:
                // The key view delegates membership straight to the map's containsKey.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.viewType) {
            case 0:
                return new LinkedMapIterator(this.map, 0);
            default:
                return new LinkedMapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.viewType) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                LinkedMap linkedMap = this.map;
                MapNode node = null;
                if (key != null) {
                    try {
                        node = linkedMap.find(key, false);
                    } catch (ClassCastException unused) {
                    }
                }
                // An entry is removed only on a full key-and-value match. A key match with a
                // different value returns false and leaves the map unchanged.
                if (!(node != null && Objects.equals(node.value, entry.getValue()))) {
                    node = null;
                }
                if (node == null) {
                    return false;
                }
                linkedMap.removeNode(node, true);
                return true;
            default:
                LinkedMap linkedMap2 = this.map;
                MapNode keyNode = null;
                // A null or wrongly typed key returns false without changing the map.
                if (obj != null) {
                    try {
                        keyNode = linkedMap2.find(obj, false);
                    } catch (ClassCastException unused) {
                    }
                }
                if (keyNode != null) {
                    linkedMap2.removeNode(keyNode, true);
                }
                return keyNode != null;
        }
    }

    @Override
    public final int size() {
        switch (this.viewType) {
            case 0:
                // Both views report the map's size field, since each entry has exactly one key.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
