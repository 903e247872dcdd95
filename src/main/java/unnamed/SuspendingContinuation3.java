/*
 * Continuation frame for a suspend function of ContinuationOwner. The public fields hold its saved
 * state, and invokeSuspend stores the resumed value and re-enters owner.resume with this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContinuationBase2 {

    public ContinuationOwner callerState;
    public Object result;
    public int label;
    public MultiHolder lock;
    public final ContinuationOwner owner;

    public SuspendingContinuation3(ContinuationOwner owner, ContinuationBase2 x) {
        super(x);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this call as a resumption for the owner
        this.label |= 0x80000000;
        return owner.resume(this);
    }
}
