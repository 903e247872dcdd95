/*
 * Flow stage that hands its collector straight to the upstream source. copy builds a new stage
 * with the given context, capacity and overflow policy over the same source.
 */
package unnamed;

import kotlin.Unit;
public final class SuspendLambdaImpl2 extends SuspendLambdaBase {
    @Override
    public final FlowStage copy(ScopeContext context, int capacity, OverflowPolicy overflow) {
        return new SuspendLambdaImpl2(capacity, overflow, context, this.source);
    }

    @Override
    public final FlowSource upstream() {
        return this.source;
    }

    @Override
    public final Object collectTo(CoroutineFrame higher, ResumeHandle continuation) {
        Object obj2 = this.source.collect(higher, continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // becomes Unit.
        if (obj2 == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Unit.INSTANCE;
    }

    public SuspendLambdaImpl2(int capacity, OverflowPolicy overflow, ScopeContext context, FlowSource source) {
        super(capacity, overflow, context, source);
    }
}
