/*
 * Phantom reference to a ReferenceStore that is enqueued on the given queue once its referent is
 * phantom reachable, and it keeps the pending-reference set passed in.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference
  extends PhantomReference
{
  public final Set pending;

  public CleanupReference(ReferenceStore referent,
                   ReferenceQueue queue,
                   Set pendingReferences, 
                   CleanerConfig config)
  {
    super(referent, queue);

    this.pending = pendingReferences;
  }
}
