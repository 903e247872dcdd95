/*
 * Continuation that re-enters SuspendTask.execute when resumed, storing the resumed value in
 * result and carrying public slots for state.
 */
package unnamed;
import com.google.android.gms.common.data.DataBuffer;

public final class SuspendStateMachine extends ContinuationBase2 {
    public DataBuffer buffer;
    public int index;
    public final SuspendTask function;
    public long startTime;
    public String name;
    public int label;
    public SourceHandle source;
    public Object result;

    public SuspendStateMachine(SuspendTask task, ContinuationBase2 continuation) {
        super(continuation);
        this.function = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label and keeps its lower bits. execute gets placeholder
        // arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, 0, 0L, null, null, this);
    }
}
