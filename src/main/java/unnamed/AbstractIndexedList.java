/*
 * Bridges java.util.List to subclasses: size() and remove(int) are final and forward to the
 * abstract computeSize() and removeAt(int), so subclasses override those two methods instead.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.AbstractList;
import java.util.List;

public abstract class AbstractIndexedList extends AbstractList implements List, KMappedMarker {
    public AbstractIndexedList() {
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public abstract Object removeAt(int index);

    public AbstractIndexedList(int i) {
    }
}
