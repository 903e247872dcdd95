/*
 * Continuation that stores the resumed result, sets the top bit of resultLabel (1 << 31,
 * 0x80000000) while keeping the lower bits, and re-enters owner.invoke with a null first argument
 * and itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase2 {
    public Object result;
    public int resultLabel;
    public final ResultOwner owner;

    public ResultContinuation2(ResultOwner owner, ContinuationBase2 continuationBase2) {
        super(continuationBase2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= 1 << 31;
        return this.owner.invoke(null, this);
    }
}
