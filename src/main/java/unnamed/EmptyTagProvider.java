/*
 * ListProvider whose every call returns a new, empty HashSet or ArrayList. The dynamic range
 * argument is ignored, so callers never share a collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class EmptyTagProvider implements ListProvider {
    @Override
    public final Set newSet() {
        return new HashSet();
    }

    @Override
    public final List newList(TenBitDynamicRange tenBitDynamicRange) {
        return new ArrayList();
    }
}
