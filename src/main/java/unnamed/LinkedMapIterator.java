/*
 * Walks the nodes of a LinkedMap from header.next until it comes back around to the header node,
 * which serves as the end marker. The map's modCount is captured on creation and checked on each
 * step, so changes made outside this iterator raise ConcurrentModificationException. remove
 * deletes the node last returned and then refreshes that snapshot.
 */
package unnamed;
import collect.LinkedMap;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Iterates over the nodes of a {@link LinkedMap}. Kind 1 yields each node's value, any other kind the node itself.
 */
public final class LinkedMapIterator implements Iterator {
    public final int kind;

    public final LinkedMap map;
    public MapNode lastReturned;
    public MapNode next;
    public int expectedModCount;

    public LinkedMapIterator(LinkedMap map, int kind) {
        this.kind = kind;
        this.map = map;
        next = map.header.next;
        lastReturned = null;
        expectedModCount = map.modCount;
    }

    public final Object nextEntry() {
        final MapNode next = nextNode();
        return next;
    }

    public final MapNode nextNode() {
        final MapNode entry = this.next;
        final LinkedMap internal = this.map;
        // Reaching the header means the walk is finished; the null return is reached only if
        // throwNoSuchElement returns without throwing.
        if (entry == internal.header) {
            UpdateCheckCallback.throwNoSuchElement();
            return null;
        }
        // The modification check comes after the end check, so an exhausted iterator reports no
        // element first.
        if (internal.modCount != this.expectedModCount)
            throw new ConcurrentModificationException();
        this.next = entry.next;
        return this.lastReturned = entry;
    }

    @Override
    public final boolean hasNext() {
        return next != map.header;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 1:
                return nextNode().value;
            default:
                return nextEntry();
        }
    }

    @Override
    public final void remove() {
        final MapNode entry = lastReturned;
        if (entry == null)
            throw new IllegalStateException();
        final LinkedMap internal = map;
        // The snapshot is re-read after the removal, so the iterator's own deletion does not trip
        // the modification check.
        internal.removeNode(entry, true);
        // Clearing this makes a second remove without an intervening next throw
        // IllegalStateException.
        lastReturned = null;
        expectedModCount = internal.modCount;
    }
}
