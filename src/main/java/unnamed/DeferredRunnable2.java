/*
 * Captures an owner, a target, a timestamp and a force flag at construction and, when run, cancels
 * the target on the owner and then schedules it again with those stored values.
 */
package unnamed;

public final class DeferredRunnable2 implements Runnable {
    public final int kind;
    public final DeferredTarget target;

    public final long timestamp;

    public final boolean force;

    public final DeferredOwner owner;

    public DeferredRunnable2(DeferredOwner deferredOwner, DeferredTarget deferredTarget, long j, boolean z, int i) {
        this.kind = i;
        this.target = deferredTarget;
        this.timestamp = j;
        this.force = z;
        this.owner = deferredOwner;
    }

    public final void run() {
        int i = this.kind;
        long j = this.timestamp;
        boolean z = this.force;
        DeferredTarget deferredTarget = this.target;
        DeferredOwner deferredOwner = this.owner;
        // Every kind value takes the same cancel-then-schedule path, so kind does not change what
        // run does.
        switch (i) {
            case 0:
                deferredOwner.cancel(deferredTarget);
                deferredOwner.schedule(deferredTarget, j, z);
                return;
            default:
                deferredOwner.cancel(deferredTarget);
                deferredOwner.schedule(deferredTarget, j, z);
                return;
        }
    }
}
