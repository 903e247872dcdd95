/*
 * Presents a list iterator in reverse order. Each forward move calls the backing iterator's
 * backward move, and indices are mirrored as size - 1 - index.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, KMappedMarker {
    public final IndexMappedList list;
    public final ListIterator iterator;

    public ReversedListIterator(IndexMappedList list, int i) {
        this.list = list;
        this.iterator = list.backing.listIterator(CollectionUtils.toInnerIndex(i, list));
    }

    @Override // java.util.ListIterator
    public void add(Object obj) {
        this.iterator.add(obj);
        // Stepping back over the new element leaves it behind the reversed cursor. With the
        // reversed view [c, b, a] and the cursor after c, adding x gives [c, x, b, a], and next()
        // still returns b.
        this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public boolean hasNext() {
        return this.iterator.hasPrevious();
    }

    @Override // java.util.ListIterator
    public boolean hasPrevious() {
        return this.iterator.hasNext();
    }

    @Override // java.util.ListIterator
    public Object next() {
        return this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public int nextIndex() {
        // For example, size 5 and a backing previousIndex of 3 give a reversed nextIndex of 1.
        return (this.list.size() - 1) - this.iterator.previousIndex();
    }

    @Override // java.util.ListIterator
    public Object previous() {
        return this.iterator.next();
    }

    @Override // java.util.ListIterator
    public int previousIndex() {
        return (this.list.size() - 1) - this.iterator.nextIndex();
    }

    @Override // java.util.ListIterator
    public void remove() {
        this.iterator.remove();
    }

    @Override // java.util.ListIterator
    public void set(Object obj) {
        this.iterator.set(obj);
    }
}
