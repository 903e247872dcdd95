/*
 * Continuation that records each resumed result and resumes by calling owner.invoke again with
 * itself as the continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final SuspendOwner owner;

    public SuspendInvokeContinuation(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label and keeps the low bits, so label 1 becomes 0x80000001 for
        // owner.invoke to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
