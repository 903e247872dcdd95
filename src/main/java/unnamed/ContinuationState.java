/*
 * Holds the resume state of one CoroutineBody call: resume stores the incoming result, sets the
 * top bit of resultFlags and re-enters the owner's execute with this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase2 {
    public CoroutineBody delegate;
    public int label;
    public final CoroutineBody owner;
    public Object result;
    public int resultFlags;

    public ContinuationState(CoroutineBody coroutineImpl, ContinuationBase2 completion) {
        super(completion);
        this.owner = coroutineImpl;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
