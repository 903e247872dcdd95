/*
 * Resumes a suspended state machine: invokeSuspend stores the value it is resumed with, sets
 * label's top bit while keeping its lower bits, and calls the machine with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase2
{
    public final SuspendTask machine;
    public Object result;
    public int label;
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.machine.call(this);
    }
    
    public ContinuationWrapper(final SuspendTask machine, final ContinuationBase2 continuationBase) {
        super(continuationBase);
        this.machine = machine;
    }
}
