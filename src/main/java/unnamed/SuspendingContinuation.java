/*
 * Holds resumption state for a suspend function and, when resumed, calls that function again with
 * itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase2 {
    public Object result;
    public int label;
    public final SuspendFunction function;

    public SuspendingContinuation(SuspendFunction suspendFunction, ContinuationHandle continuation) {
        super(continuation);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return invokeSuspend2(obj);
    }

    public final Object invokeSuspend2(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the lower bits; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // result is stored first so the function can read it from this object.
        return this.function.invoke(null, this);
    }
}
