/*
 * A list view that forwards each operation to a backing ArrayList. Each public index passes
 * through CollectionUtils before it reaches the delegate. Size comes straight from the delegate,
 * and iteration goes through ReversedListIterator at the requested start position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class IndexMappedList extends AbstractIndexedList {

    /**
     * Held by reference, not copied, so changes made to the ArrayList elsewhere show in this view.
     */
    public final ArrayList delegate;

    public IndexMappedList(ArrayList arrayList) {
        super(0);
        this.delegate = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        this.delegate.add(CollectionUtils.toInsertIndex(i, this), obj);
    }

    @Override
    public final int computeSize() {
        // Read on each call rather than cached, so it follows direct changes to the backing list.
        return this.delegate.size();
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(CollectionUtils.toElementIndex(this, i));
    }

    @Override
    public final Object removeAt(int i) {
        return this.delegate.remove(CollectionUtils.toElementIndex(this, i));
    }

    @Override
    public final void clear() {
        // Needs no index translation, so it goes straight to the delegate.
        this.delegate.clear();
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.delegate.set(CollectionUtils.toElementIndex(this, i), obj);
    }

    @Override
    public final Iterator iterator() {
        // Both no-argument iterator forms start at position zero.
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }
}
