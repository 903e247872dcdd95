/*
 * Resumes an owning FlowAtom: invokeSuspend saves the incoming result, sets the top bit of
 * stateBits and calls owner.execute again with this continuation.
 */
package unnamed;

public final class FlowAtomContinuation extends ContinuationBase2 {

    public final FlowAtom owner;

    public Object result;

    public int stateBits;

    public FlowAtomContinuation(FlowAtom flowAtom, ContinuationBase2 completion) {
        super(completion);
        this.owner = flowAtom;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        stateBits |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
