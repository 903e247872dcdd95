/*
 * Resumption frame for SuspendRunner.run: invokeSuspend keeps the resumed value in input, sets
 * label's sign bit, and calls run again with nulls and this frame.
 */
package unnamed;

public final class SuspendRunnerContinuation extends SuspendFrame {
    public Object value;
    public StateHolder continuation;
    public Object result;
    public Object input;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.run(null, null, null, null, this);
    }

    public SuspendRunnerContinuation(Resumable continuation) {
        super(continuation);
    }
}
