/*
 * Continuation state for a suspend body: invokeSuspend stores the resumed result, sets the top bit
 * of label, and calls the body again with this object as its continuation.
 */
package unnamed;

public final class SuspendLambdaState extends ContinuationBase2 {
    public Object result;
    public int label;
    public final SuspendBody body;

    public SuspendLambdaState(SuspendBody body, ContinuationHandle completion) {
        super(completion);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return body.invoke(null, this);
    }

    public SuspendBody delegate;
    public int[] spilledLocals;
}
