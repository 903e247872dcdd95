/*
 * Continuation for a suspending CoroutineBody. On resume it stores the result, sets label's sign
 * bit to mark a resumed call, and calls run again with itself, so the body can carry on from the
 * saved label and fields.
 */
package unnamed;

public final class SuspendableState extends ContinuationBase2 {
   public int label;
   public final CoroutineBody this$0;
   public CoroutineBody L$0;
   public CallerFrame first;
   public Object value;

    public SuspendableState(CoroutineBody coroutineBody, ContinuationBase2 completion) {
        super(completion);
        this.this$0 = coroutineBody;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= 1 << 31;
        return this.this$0.run(this);
    }

}
