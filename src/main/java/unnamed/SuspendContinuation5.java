/*
 * Continuation that, when resumed, stores the result, ORs the sign bit into state and re-enters
 * SuspendHelper.execute with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationBase2 {
    public Throwable throwable;
    public int state;
    public Object result;

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationBase2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return SuspendHelper.execute(null, null, null, this);
    }
}
