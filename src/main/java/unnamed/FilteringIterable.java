/*
 * Filtered view of another SourceIterable; each iterator() call makes a new FilteringIterator that
 * reads source and predicate from this object.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterable implements SourceIterable {
    public final SourceIterable source;
    public final ValueFunction predicate;

    public FilteringIterable(SourceIterable source, ValueFunction predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}
