/*
 * Walks an IndexedList forward and backward without changing it. The cursor sits between elements:
 * next reads at the cursor and then advances, and previous steps back and then reads. The size is
 * taken once at construction, so hasNext does not see later changes to the list's length.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends t34 implements ListIterator {
    public final int size;
    public int cursor;
    public final IndexedList list;

    public IndexedListIterator(IndexedList list, int i2) {
        super(3);
        int size = list.size();
        // i2 may equal size, which puts the cursor after the last element; for example, size 3
        // allows 0 through 3.
        if (i2 < 0 || i2 > size) {
            ComponentDispatcher.throwIndexError(IndexMessages.outOfRange(i2, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = i2;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i2) {
        return this.list.get(i2);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Post-increment: with the cursor at 0, this reads element 0 and leaves the cursor at
            // 1.
            return elementAt(this.cursor++);
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Pre-decrement: with the cursor at 1, this moves it to 0 and returns element 0.
            return elementAt(--this.cursor);
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Yields -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
