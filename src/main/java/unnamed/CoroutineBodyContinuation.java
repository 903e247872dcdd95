/*
 * A continuation frame for a SuspendingBody. invokeSuspend stores the resumed result, sets the top
 * bit of labelBits and re-enters body.execute with this frame, so execute can tell a resume from a
 * first call.
 */
package unnamed;

public final class CoroutineBodyContinuation extends ContinuationImpl {
    public CoroutineBodyContinuation(SuspendingBody body, Continuation completion) {
        super(completion);
        this.body = body;
    }

    public final SuspendingBody body;
    public CoroutineState helper;
    public int labelBits;
    public SuspendingBody coroutine;
    public Object result;
    public boolean flag;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= 0x80000000;

        return body.execute(false, this);
    }
}
