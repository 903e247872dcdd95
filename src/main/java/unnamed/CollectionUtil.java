package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The set of the given values, in their order (SearchSuggestListener's tag filters). */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static Set setOf(Object[] values) {
        Set set = new LinkedHashSet();
        for (Object value : values) set.add(value);
        return set;
    }
}
