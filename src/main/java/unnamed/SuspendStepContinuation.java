/*
 * Resume frame for a suspend step of owner, holding its two output streams, its last result and
 * its state label.
 */
package unnamed;

import java.io.FileOutputStream;

public final class SuspendStepContinuation extends ContinuationBase2 {
    public final ContinuationFrame owner;

    public FileOutputStream fileStream;
    public FileOutputStream tempFileStream;
    public Object result;
    public int label;

    public SuspendStepContinuation(ContinuationFrame owner, ContinuationBase2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this frame as being resumed before it is passed back
        // into owner.resume.
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
