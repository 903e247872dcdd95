/*
 * Receives one result per stream, turns it into a StreamResult or a status, offers that to the
 * sink, and counts the stream down. When the shared pendingCount reaches zero, the owning
 * StreamFrame's pendingStreams is decremented. The last of those decrements advances the frame's
 * state with a compare-and-set retry loop.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import java.util.Iterator;

public final class StreamResultSubscriber extends DelayedTask implements ResultCallback {
    public final int capacity;

    public final Ref.IntRef pendingCount;
    public final int pendingLimit;

    public final StreamFrame outer;

    public final Ref.IntRef activeCount = ValueFactory.ofInt(0);

    public final StateRef stateRef = ValueFactory.ofObject(null);

    public StreamResultSubscriber(StreamFrame streamFrame, int capacity, int pendingLimit, Ref.IntRef pendingCount) {
        super(3);
        this.outer = streamFrame;
        this.capacity = capacity;
        this.pendingLimit = pendingLimit;
        this.pendingCount = pendingCount;
    }

    @Override // unnamed.DelayedTask
    public final void handleResult(Object obj) {
        // Only values reported by OutputResult.isValue become sources; anything else falls through
        // to the status branch.
        ResultSource source = (ResultSource) (OutputResult.isValue(obj) ? obj : null);
        if (source != null) {
            StreamResult streamResult;
            // An existing StreamResult, whether direct or unwrapped, is reused by retaining it;
            // otherwise the raw source is wrapped in a new one.
            if (source instanceof StreamResult) {
                streamResult = StreamResult.retain((StreamResult) source);
            } else {
                StreamResult unwrapped = (StreamResult) source.unwrap(StreamResult.class);
                if (unwrapped != null) {
                    streamResult = StreamResult.retain(unwrapped);
                } else {
                    SourceWrapper wrapper = new SourceWrapper(source);
                    streamResult = new StreamResult(source, wrapper, null);
                }
            }
            // An accepted result is passed to UrlBuilder2.consume; a rejected one is closed here
            // so it is not left open.
            if (((ResultSink) this.sink).offer(new OutputResult(streamResult))) {
                UrlBuilder2.consume(streamResult.unwrap(BaseResult.class));
            } else {
                streamResult.close();
            }
        } else {
            // The code is 1 for a null value, 2 for a null non-value, and otherwise the code
            // carried by the OutputStatus.
            int code = OutputResult.isValue(obj) ? 1 : obj == null ? 2 : ((OutputStatus) obj).code;
            ((ResultSink) this.sink).offer(new OutputResult(new OutputStatus(code)));
        }
        Ref.IntRef intHolder = this.pendingCount;
        // The frame may only finish once its listener list is empty; a remaining listener throws
        // through CollectionErrors.unexpectedItem.
        if (Ref.IntRef.valueUpdater.decrementAndGet(intHolder) == 0) {
            Iterator it = this.outer.listeners.iterator();
            it.getClass();
            if (it.hasNext()) {
                throw CollectionErrors.unexpectedItem(it);
            }
            StreamFrame streamFrame = this.outer;
            Ref.IntRef intHolder2 = streamFrame.pendingStreams;
            intHolder2.getClass();
            if (Ref.IntRef.valueUpdater.decrementAndGet(intHolder2) == 0) {
                StateRef frameStateRef = streamFrame.state;
                Object current;
                FrameState nextState;
                // Ordinal 0 moves to STREAM_RESULTS_COMPLETE and ordinal 1 to COMPLETE, while any
                // other state is reported by Assertions.failState. The loop rereads and retries if
                // another thread changed the state meanwhile.
                do {
                    current = frameStateRef.value;
                    FrameState frameState = (FrameState) current;
                    int ordinal = frameState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Assertions.failState("Unexpected frame state for ", streamFrame, "! State is ", frameState, " ");
                            return;
                        }
                        nextState = FrameState.COMPLETE;
                    } else {
                        nextState = FrameState.STREAM_RESULTS_COMPLETE;
                    }
                } while (!frameStateRef.compareAndSet(current, nextState));
                Iterator it2 = streamFrame.listeners.iterator();
                it2.getClass();
                if (it2.hasNext()) {
                    throw CollectionErrors.unexpectedItem(it2);
                }
                if (nextState == FrameState.COMPLETE) {
                    Iterator it3 = streamFrame.listeners.iterator();
                    it3.getClass();
                    if (it3.hasNext()) {
                        throw CollectionErrors.unexpectedItem(it3);
                    }
                }
            }
        }
    }
}
