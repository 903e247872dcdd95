/*
 * Continuation for StateMachine.step: invokeSuspend records the value it is resumed with, marks
 * label, and calls step again with itself as the only non-null argument.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
public final class StateMachineContinuation extends ContinuationBase2 {
    public Ref.ObjectRef cursor;
    public Object result;
    public int label;
    public final StateMachine owner;

    public StateMachineContinuation(StateMachine stateMachine, ContinuationBase2 continuationBase2) {
        super(continuationBase2);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets only the top bit and leaves the lower bits unchanged: label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.step(null, null, null, null, null, this);
    }
}
