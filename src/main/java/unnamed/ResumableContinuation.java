/*
 * Continuation used while owner.G suspends: on resume it stores the result, sets the sign bit of
 * label, calls G again with itself, and wraps a non-suspended result in f70.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase2 {
    public Object result;
    public int label;
    public final mq owner;

    public ResumableContinuation(mq owner, ContinuationBase2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.G(null, 0, 0L, this);
        if (value == dj0.COROUTINE_SUSPENDED) {
            return value;
        }
        return new f70(value);
    }
}
