/*
 * Lazily walks a sequence: the first value comes from the source's seed function and each later
 * value from MatchNextFunction applied to the previous one, stopping at the first null. The state
 * field caches whether a value is ready, so hasNext can be called any number of times without
 * advancing.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LazySequenceIterator implements Iterator, KMappedMarker {
    // -2: nothing computed yet, -1: value consumed, 0: exhausted, 1: value ready
    public int state;
    public Object value;

    public final MatchSequence source;

    public LazySequenceIterator(MatchSequence sequence) {
        this.source = sequence;
        this.state = -2;
    }

    @Override
    public boolean hasNext() {
        // State 0 is not negative, so after exhaustion neither hasNext nor next calls the
        // functions again.
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            UpdateCheckCallback.throwNoSuchElement();
            return null;
        }
        Object result = this.value;

        // Fails fast on a null value; with state 1 the value is non-null.
        result.getClass();
        // Marks the value as consumed, so the next call computes the following value from it.
        this.state = -1;

        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * State -2 means nothing has been computed yet, so the seed is used; otherwise the previous
     * value is fed to MatchNextFunction.
     */
    public final void computeNext() {
        this.value = ((this.state == -2)
                ? (((SeedFunction) this.source.seedFunction).invoke())
                : MatchNextFunction.INSTANCE.invoke(this.value));

        // Преобразование boolean в int (false -> 0, true -> 1)
        boolean hasNext = this.value != null;
        this.state = hasNext ? 1 : 0;
    }
}
