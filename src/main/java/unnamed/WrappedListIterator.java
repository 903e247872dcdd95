/*
 * Adapts a ListIterator over a MapBackedList's delegate list. Before every operation it calls
 * validateIterator, then forwards to the wrapped iterator. Only add acts on the list itself,
 * calling putIntoMap when it inserts into an empty list.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends WrappedIterator implements ListIterator {

    public final MapBackedList list;

    public WrappedListIterator(MapBackedList list) {
        super(list);
        this.list = list;
    }

    public WrappedListIterator(MapBackedList map, int index) {
        // Starts the delegate at index, so the first next() returns the element at index and
        // previous() the one at index-1.
        super(map, ((List) map.delegate).listIterator(index));
        this.list = map;
    }

    @Override
    public final void add(Object obj) {
        MapBackedList map = this.list;
        // Emptiness must be read before the add, because the list is never empty afterwards.
        boolean wasEmpty = map.isEmpty();
        validateIterator();
        ((ListIterator) this.delegateIterator).add(obj);
        // The first added element makes the list visible again
        if (wasEmpty) {
            map.putIntoMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) this.delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        validateIterator();
        ((ListIterator) this.delegateIterator).set(obj);
    }
}
