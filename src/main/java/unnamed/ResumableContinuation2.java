/*
 * Holds the saved state of a suspended call on owner: h stores the result it is resumed with, sets
 * the sign bit of label, and calls owner.execute again with null and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.io.Serializable;

public final class ResumableContinuation2 extends ContinuationBase2 {
    public Object result;

    public int label;

    public PendingState savedState;

    public int savedIndex;

    public Serializable stateHolder;

    public final z91 owner;

    public ResumableContinuation2(z91 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.execute(null, this);
    }
}
