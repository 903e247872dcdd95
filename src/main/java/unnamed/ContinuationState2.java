/*
 * Holds the saved locals and resume label of a suspendable function's state machine. invokeSuspend
 * stores the resumed value, marks the label, and re-enters the function with this object.
 */
package unnamed;

public final class ContinuationState2 extends ContinuationBase2 {

    public Object result;

    public int label;

    public SavedValue savedValue;

    public Throwable error;

    public int savedInt0;

    public int savedInt1;

    public long savedLong;

    public final SuspendFunction function;

    public ContinuationState2(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.function = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // This object goes in as the continuation, so the function can read the saved fields and
        // label.
        return this.function.execute(null, this);
    }
}
