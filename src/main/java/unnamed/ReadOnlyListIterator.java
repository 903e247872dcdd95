/*
 * Iterates a ListSource in both directions with one cursor that sits between elements, bounded by
 * a size read once at construction. next returns the element at the cursor and then advances;
 * previous steps back and then returns. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends t34 implements ListIterator {
    public int cursor;
    public final ListSource list;
    public final int size;

    public ReadOnlyListIterator(ListSource listSource, int i) {
        super(6);
        int size = listSource.size();
        // Start positions 0 to size inclusive are accepted. Outside that range the formatted
        // message is dispatched, and throw null raises NullPointerException if dispatch returns.
        if (i >= 0 && i <= size) {
            this.size = size;
            this.cursor = i;
            this.list = listSource;
            return;
        }
        ComponentDispatcher.dispatch(IndexFormatter.format(i, size, "index"));
        throw null;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        // Uses the stored size, so elements added to the source later are never reached.
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Example: with size 3 and cursor 3, this returns element 2 and leaves cursor 2,
            // nextIndex 2 and previousIndex 1.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
