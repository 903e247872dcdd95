package unnamed;

import java.util.Iterator;

public final class QueryIterable implements Iterable, Closeable2 {
   public final QuerySource source;

    public QueryIterable(QuerySource source) {
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return (Iterator)(new QuerySourceIterator(this.source));
    }
}
