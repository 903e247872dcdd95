/*
 * A continuation for TimedOperation.execute: on resume it saves the result, sets the label's high
 * bit and calls execute again with itself, so the operation continues from its saved state.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase2 {
    public Object result;
    public int label;
    public final TimedOperation owner;

    public ResultContinuation(TimedOperation owner, ContinuationBase2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the operation
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0L, this);
    }
}
