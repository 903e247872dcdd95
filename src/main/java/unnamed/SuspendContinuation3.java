/*
 * Continuation for a suspend state machine: invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and re-enters owner.run with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object state;
    public int label;
    public CallerFrame flow;
    public Object result;
    public final StateMachineRunner owner;

    public SuspendContinuation3(StateMachineRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
