/*
 * Continuation that stores the value it is resumed with and calls awaitInMillis again, passing
 * itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase2 {
    public AwaitTarget target;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return SuspendingKt.awaitInMillis(null, null, this);
    }

    public SuspendContinuation2(ContinuationHandle continuation) {
        super(continuation);
    }
}
