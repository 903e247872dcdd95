/*
 * Wraps an iterator and turns each element into a JsString; an element that is not a String makes
 * next throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class StringItemIterator implements Iterator {

    public final Iterator iterator;

    public StringItemIterator(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return new JsString((String) this.iterator.next());
    }
}
