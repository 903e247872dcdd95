/*
 * Builds the result-tracking state for one frame: for each output key in the config it finds the
 * stream with the same id and makes one StreamResultSubscriber per surface of that stream. Those
 * subscribers fill streamFrames and activeFrames, and stateFlow starts as STARTED, or
 * STREAM_RESULTS_COMPLETE when none were made. Each instance takes its frameId from a counter
 * shared by all frames.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import app.core.UrlBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StreamFrame {
    public static final ChannelFactory idCounter = ValueFactory.ofLong();
    public final ArrayList streamFrames;
    public final ArrayList pendingFrames;
    public final ArrayList activeFrames;
    public final CopyOnWriteArrayList frameListeners;
    public final FrameListener listener;
    public final long conn;
    public final long exp;
    public final long frameId;
    public final StateHolder stateFlow;
    public final BufferPool2 resultFlow;

    public StreamFrame(ConfigSnapshot config, long connectionId, long expirationTime, LinkedHashSet streams) {
        config.getClass();

        this.conn = connectionId;
        this.exp = expirationTime;
        ChannelFactory channelFactory = idCounter;
        channelFactory.getClass();
        this.frameId = ChannelFactory.updater.incrementAndGet(channelFactory);
        this.listener = new FrameListener(this);

        ArrayList results = new ArrayList();
        ArrayList spec = new ArrayList();
        ArrayList ready = new ArrayList();

        for (Object outputId : config.getProperties().keySet()) {
            int id = ((SurfaceKey) outputId).id;

            Iterator streamIterator = streams.iterator();
            Object foundStream;
            // Linear search for the first stream whose id matches; foundStream stays null when
            // none does, and that key then adds no subscribers.
            while (true) {
                if (streamIterator.hasNext()) {
                    Object next = streamIterator.next();

                    if (((OutputGroup) next).id != id)
                        continue;

                    foundStream = next;
                    break;
                }
                foundStream = null;
                break;
            }
            OutputGroup stream = (OutputGroup) foundStream;

            if (stream != null) {
                ArrayList<OutputSurfaceRef> fragments = stream.surfaces;
                // One int holder per stream, starting at its surface count and shared by all of
                // that stream's subscribers; a stream with 3 surfaces gives 3 subscribers sharing
                // a holder of 3.
                BufferPool2 queueSize = ValueFactory.ofInt(fragments.size());

                int l = fragments.size();
                for (int j = 0; j < l; j++) {
                    Object sub = fragments.get(j);
                    sub.getClass();
                    OutputSurfaceRef fragment = (OutputSurfaceRef) sub;
                    StreamResultSubscriber subscription = new StreamResultSubscriber(this, id, fragments.get(j).id, queueSize);
                    results.add(subscription);
                    ready.add(subscription);
                }
            }
        }

        this.streamFrames = results;
        this.pendingFrames = spec;
        this.activeFrames = ready;

        // Example: config keys 1 and 2 where only stream 1 exists, with 2 surfaces, give 2
        // subscribers and STARTED; if no key matches, the state is STREAM_RESULTS_COMPLETE at
        // once.
        StreamState initialState = this.activeFrames.isEmpty() ? StreamState.STREAM_RESULTS_COMPLETE : StreamState.STARTED;
        this.stateFlow = ValueFactory.ofObject(initialState);

        ArrayList mappings = new ArrayList(CollectionsKt.capacityOf(this.activeFrames, 10));
        int k = this.activeFrames.size();

        for (int i = 0; i < k; i++) {
            StreamResultSubscriber element = (StreamResultSubscriber) this.activeFrames.get(i);
            int index = element.capacity;
            SurfaceKey property = new SurfaceKey(index);
            mappings.add(property);
        }

        // resultFlow starts at the size of the distinct collection built from each subscriber's
        // capacity wrapped in a SurfaceKey.
        this.resultFlow = ValueFactory.ofInt(CollectionUtils.distinctOf(CollectionUtils.toLinkedSet(mappings)).size());
        this.frameListeners = new CopyOnWriteArrayList();
    }

    @Override
    public final String toString() {
        return "Frame-" + UrlBuilder.concat("FrameId(value=", this.frameId, ")") + "(" + this.conn + "@" + this.exp + ")";
    }
}
