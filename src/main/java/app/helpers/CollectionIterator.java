/*
 * Fail-fast iterator over a ContentViewHolder's slots from 0 to length minus one, yielding keys,
 * BannerRequest wrappers or values depending on kind. It snapshots the holder's modCount, and next
 * or remove throw ConcurrentModificationException once the holder's count moves away from that
 * snapshot. An index of -1 marks exhaustion, and map and source refer to the same holder.
 */
package app.helpers;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {
    public final int kind;
    public final ContentViewHolder map;
    public int expectedModCount;
    public int lastReturned;
    public int index;
    public final ContentViewHolder source;

    public CollectionIterator(ContentViewHolder contentViewHolder, int kind) {
        this.kind = kind;
        this.map = contentViewHolder;
        this.source = contentViewHolder;
        this.expectedModCount = contentViewHolder.modCount;
        // An empty holder starts at -1, so hasNext is false at once.
        this.index = contentViewHolder.isEmpty() ? -1 : 0;
        this.lastReturned = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object result;
        ContentViewHolder map = this.map;
        ContentViewHolder source = this.source;
        // The modification check comes before the end check, so a changed holder is reported even
        // when iteration is over.
        if (source.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        this.lastReturned = current;
        // kind 0 reads keyArray, 1 wraps the slot index, anything else reads valueArray.
        switch (this.kind) {
            case 0: {
                Object sentinel = ContentViewHolder.SENTINEL;
                result = map.keyArray()[current];
                break;
            }
            case 1:
                result = new BannerRequest(map, current);
                break;
            default: {
                Object sentinel = ContentViewHolder.SENTINEL;
                result = map.valueArray()[current];
                break;
            }
        }
        int nextIndex = this.index + 1;
        // With length 3, index goes 0, 1, 2 and then -1.
        this.index = nextIndex >= source.length ? -1 : nextIndex;
        return result;
    }

    @Override // java.util.Iterator
    public final void remove() {
        ContentViewHolder contentViewHolder = this.source;
        if (contentViewHolder.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        int lastReturned = this.lastReturned;
        if ((lastReturned >= 0 ? 1 : 0) == 0) {
            throw new IllegalStateException("no calls to next() since the last call to remove()");
        }
        // The snapshot only matches again if removing the key raises modCount by exactly 32.
        this.expectedModCount = contentViewHolder.modCount + 32;
        contentViewHolder.remove(contentViewHolder.keyArray()[lastReturned]);
        // After the final slot is removed, index is already -1, so it becomes -2 and hasNext stays
        // false.
        this.index--;
        this.lastReturned = -1;
    }
}
