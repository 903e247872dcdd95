/*
 * Continuation for MessageSink.collect. The L$ and I$ fields hold the locals and counters saved
 * across a suspension. invokeSuspend stores the result, sets label's top bit and calls collect
 * again with null and zero arguments plus this state.
 */
package unnamed;

import java.util.List;

public final class SuspendingCollector extends ContinuationBase2 {
   public int label;
    public List L$0;
    public SinkEntry L$1;
    public SinkBuffer L$2;
    public List L$3;
    public SinkEntry L$4;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public Object value;
   public final MessageSink this$0;

    public SuspendingCollector(MessageSink sink, Resumable completion) {
        super(completion);
        this.this$0 = sink;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= 1 << 31;
        return this.this$0.collect(null, 0, null, this);
    }

}
