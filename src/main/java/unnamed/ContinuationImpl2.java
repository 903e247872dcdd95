package unnamed;

public final class ContinuationImpl2 extends ContinuationBase2 {
    public final CameraState delegate;
    public int label;
    public Object result;

    public ContinuationImpl2(CameraState delegate, ContinuationBase2 abstractContinuation) {
        super(abstractContinuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.delegate.execute(this);
        return obj2;
    }
}
