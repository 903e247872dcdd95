/*
 * A policy that contributes nothing: apply ignores its arguments, getCount returns 0 and
 * getEntries returns the shared immutable Collections.EMPTY_SET, so callers must not add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyPolicy extends PolicyBase {
    @Override
    public final void apply(EntryCollector collector, ContextFormatter formatter) {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final Set getEntries() {
        return Collections.EMPTY_SET;
    }
}
