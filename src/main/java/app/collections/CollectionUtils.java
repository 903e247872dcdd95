package app.collections;

import java.util.Collection;
import java.util.List;

/** Membership test that takes a null collection as empty; element access that gives null where there is none. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean contains(Collection collection, Object element) {
        return collection != null && collection.contains(element);
    }

    /** The element at index, or null when the index is outside the list. */
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
