/*
 * Holds resume state for a suspend block: invokeSuspend stores the incoming result, sets the
 * label's sign bit, and calls the block again with a null first argument and this wrapper as its
 * continuation.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationBase2 {

    public final SuspendFunction block;
    public int label;

    public Object result;
    public SuspendFunction delegate;

    public ContinuationWrapper2(SuspendFunction block, ContinuationBase2 continuation) {
        super(continuation);
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of the label before resuming the block
        this.label |= Integer.MIN_VALUE;
        return block.invoke(null, this);
    }
}
