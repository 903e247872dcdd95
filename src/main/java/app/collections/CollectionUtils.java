package app.collections;

import java.util.Collection;

/** Membership test that takes a null collection as empty. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean contains(Collection collection, Object element) {
        return collection != null && collection.contains(element);
    }
}
