/*
 * Resumes a suspended call of SuspendFunction: it stores the resumed value, sets label's sign bit,
 * and calls the owner's execute again with itself, whose fields keep the suspended call's state
 * between resumptions.
 */
package unnamed;

public final class SuspendResumer extends ContinuationBase2 {
    public Object result;
    public final SuspendFunction owner;
    public int label;
    public CoroutineFrame flowState;
    public StateHolder sourceState;
    public int index;

    public SuspendResumer(SuspendFunction owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
