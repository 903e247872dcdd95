/*
 * ListSegment holding CoroutineUtils.b cells for an ApiClient, each cell stored in two slots of
 * one AtomicReferenceArray. h takes a cell index and a cause. When the cell's state is a
 * CellWaiter or BufferedWaiter, it compare-and-sets that state to marker j for a sender or k for a
 * receiver, clears the data, and calls completeSend. A receiver's global position goes to
 * channel.N; a sender's element goes to the channel's b handler when one is set. Other markers end
 * the call or retry, and anything else is reported as unexpected.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class g70 extends ListSegment {
    public final ApiClient channel;
    /**
     * Two slots per cell: data at 2*i and state at 2*i+1, so cell 3 uses slots 6 and 7.
     */
    public final AtomicReferenceArray cells;

    @Override
    public int g() {
        return CoroutineUtils.b;
    }

    @Override
    public void h(int index, Continuation3 cause) {
        // Indices from CoroutineUtils.b upward mark a sender; subtracting b maps back, so index
        // b+3 is sender cell 3.
        boolean isSender = index >= CoroutineUtils.b;
        if (isSender)
            index -= CoroutineUtils.b;

        int idx = index * 2;
        // Read before the loop so the element is still at hand for the handler after setData
        // clears the slot.
        Object sender = this.cells.get(idx);

        while (true) {
            Object state = this.getState(index);

            if (!(state instanceof CellWaiter)
                && !(state instanceof BufferedWaiter)
            ) {
                // Already marked: only the data is cleared and a sender's element handed on;
                // neither the state nor completeSend is touched.
                if (state == CoroutineUtils.j
                    || state == CoroutineUtils.k
                ) {
                    this.setData(index, null);
                    if (isSender) {
                        ValueFunction onUndelivered = this.channel.b;
                        if (onUndelivered != null) {
                            Completer.a(onUndelivered, sender, cause);
                            return;
                        }
                    }

                    return;
                }

                // The cell is being resumed concurrently; re-read its state.
                if (state == CoroutineUtils.g
                    || state == CoroutineUtils.f
                ) {
                    continue;
                }

                if (state == CoroutineUtils.i) {
                    return;
                }

                if (state == CoroutineUtils.d) {
                    return;
                }

                if (state == CoroutineUtils.l) {
                    return;
                }

                StateErrors.report(state, "unexpected state: ");
                return;
            }

            Object newState = isSender
                    ? CoroutineUtils.j
                    : CoroutineUtils.k;

            boolean swapped = this.casState(state, index, newState);

            // A failed swap means the state changed meanwhile; the loop re-reads it and classifies
            // it again.
            if (!swapped)
                continue;

            this.setData(index, null);
            // notifyChannel is true only for receivers, so only they report a position to the
            // channel.
            this.completeSend(index, !isSender);
            if (isSender) {
                ValueFunction onUndelivered = this.channel.b;
                if (onUndelivered != null) {
                    Completer.a(onUndelivered, sender, cause);
                    return;
                }
            }

            return;
        }
    }

    /**
     * value is a cell index, not a stored value. The loop retries while the slot still holds
     * expect and returns false only once another value has replaced it.
     */
    public final boolean casState(Object expect, int value, Object update) {
        int index = value * 2 + 1;

        AtomicReferenceArray array;
        do {
            array = this.cells;
            if (array.compareAndSet(index, expect, update))
                return true;
        } while(array.get(index) == expect);

        return false;
    }

    public final Object getState(int index) {
        return this.cells.get(index * 2 + 1);
    }

    public final void completeSend(int index, boolean notifyChannel) {
        if (notifyChannel) {
            ApiClient channel = this.channel;

            // Global position is segment id d times cells per segment plus the local index; with d
            // = 2 and index 5 that is 2*b+5.
            long segmentSize = (long) CoroutineUtils.b;
            channel.N(d * segmentSize + index);
        }

        // Runs whether or not the channel was notified.
        this.i();
    }

    public final void setData(int index, Object value) {
        this.cells.set(index * 2, value);
    }

    public final void setState(int index, Object value) {
        this.cells.set(index * 2 + 1, value);
    }

    public g70(
        long id,
        g70 prev,
        ApiClient channel,
        int pointers
    ) {
        super(id, prev, pointers);
        this.channel = channel;
        // b cells need 2*b slots, all starting as null.
        this.cells = new AtomicReferenceArray<>(CoroutineUtils.b * 2);
    }
}
