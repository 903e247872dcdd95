/*
 * Continuation frame for SuspendingTask.proceed: on resumption it stores the result, sets the top
 * bit of label and re-enters proceed with itself, so execution continues from the saved label.
 */
package unnamed;

public final class SuspendingContinuation2 extends ContinuationBase2 {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendingContinuation2(SuspendingTask suspendingTask, ContinuationBase2 continuationBase2) {
        super(continuationBase2);
        this.owner = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
