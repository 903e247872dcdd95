package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator, KMappedMarker {
    public final long final_value;
    public boolean pending;
    public long next;

    public LongRangeIterator(long start, long last) {
        this.final_value = last;
        boolean pending2;
        if (start <= last) {
            pending2 = true;
        } else {
            pending2 = false;
        }
        this.pending = pending2;
        if (pending2) {
            last = start;
        }
        this.next = last;
    }

    @Override
    public final boolean hasNext() {
        return this.pending;
    }

    @Override
    public final Object next() {
        long cur = this.next;
        long newValue = this.final_value;
        if (cur == newValue) {
            if (!this.pending) {
                throw new NoSuchElementException();
            }
            this.pending = false;
        } else {
            this.next = cur + 1;
        }
        return cur;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
