/*
 * Abstract base for immutable lists that also marks them as RandomAccess, passing false to the
 * AbstractImmutableList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList
    extends AbstractImmutableList
    implements RandomAccess, ImmutableCollectionMarker {
    protected ImmutableRandomAccessList() {
        super(false);
    }
}
