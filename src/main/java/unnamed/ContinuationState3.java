/*
 * Holds the saved locals and the resume label for one suspended call of owner.execute. Resuming
 * stores the result and calls execute again with this same object, which then continues from
 * label.
 */
package unnamed;

public final class ContinuationState3 extends ContinuationBase2 {
    public SuspendOwner spilledOwner;
    public Object spilledFirst;
    public Object spilledSecond;
    public ContinuationFrame spilledFrame;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ContinuationState3(SuspendOwner suspendOwner, ContinuationBase2 continuationBase2) {
        super(continuationBase2);
        this.owner = suspendOwner;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Marks the call as resumed after a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
