/*
 * Presents a delegate ListIterator in reverse order by swapping next with previous and hasNext
 * with hasPrevious. Indexes are converted through indexMapper.map. canRemove records whether the
 * last move permits remove or set; add clears it.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator2 implements ListIterator {
    public final ListIterator delegate;
    public final ReversedListView indexMapper;
    public boolean canRemove;

    public ReversedListIterator2(ReversedListView list, ListIterator listIterator) {
        this.delegate = listIterator;
        this.indexMapper = list;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        this.delegate.add(obj);
        // The delegate puts the new element before its cursor, and stepping back leaves it behind
        // the reversed cursor. The next call to next() therefore skips it and previous() returns
        // it, as ListIterator.add requires.
        this.delegate.previous();
        this.canRemove = false;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            return this.delegate.previous();
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        // The delegate's forward next index is turned into the reversed view's index by the view's
        // map.
        return this.indexMapper.map(this.delegate.nextIndex());
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            this.canRemove = true;
            return this.delegate.next();
        }
        UpdateCheckCallback.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Derived from nextIndex, so it depends on the same mapping.
        return nextIndex() - 1;
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        // Removal needs a next or previous call since the last remove or add.
        Checks.check("no calls to next() since the last call to remove()", this.canRemove);
        this.delegate.remove();
        this.canRemove = false;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        // set has the same precondition but leaves canRemove set, so repeated set calls after one
        // move are allowed.
        if (!this.canRemove) {
            throw new IllegalStateException();
        }
        this.delegate.set(obj);
    }
}
