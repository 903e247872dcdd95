package unnamed;

/**
 * Keeps the locals and step label of a suspended call and re-enters it through
 * CoroutineSingletons2.execute when resumed.
 */
public final class ResumeContinuation2 extends ContinuationBase2 {

    public Dispatcher2 dispatcher;
    public Sink sink;
    public CoroutineFrame frame;
    public boolean flag;
    public int label;
    public Object result;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark this object as resumed. The lower bits still hold the
        // step.
        this.label |= -2147483648;
        return CoroutineSingletons2.execute(null, null, false, this);
    }
}
