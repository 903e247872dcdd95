/*
 * Iterable over a QuerySource, marked as a Kotlin read-only collection. Each iterator() call
 * creates a new QuerySourceIterator over the same source.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class QueryIterable implements Iterable, KMappedMarker {
   public final QuerySource source;

    public QueryIterable(QuerySource source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return (Iterator)(new QuerySourceIterator(this.source));
    }
}
