/*
 * Function-reference object for ChannelBuffer.registerSelectForReceive. Its invoke registers a
 * select clause as a receiver: it claims the next receive index, finds that cell's segment, and
 * stores either the cell outcome or the suspension point in the SelectState.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class RegisterSelectReceive extends FunctionReferenceBase implements TriFunction {
    public static final RegisterSelectReceive REGISTER_SELECT_FOR_RECEIVE = new RegisterSelectReceive(3, ChannelBuffer.class,
            "registerSelectForReceive",
            "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    // Claims the next receive cell for the select clause, retrying on cells that could not be used.
    @Override
    public final Object invoke(Object channelArg, Object selectArg, Object element) {
        ChannelBuffer channel = (ChannelBuffer) channelArg;
        SelectState select = (SelectState) selectArg;
        AtomicLongFieldUpdater senders = ChannelBuffer.SEND_COUNTER;
        BufferSegment current = (BufferSegment) UnsafeAccess.UNSAFE.getObjectVolatile(channel, ChannelBuffer.RECEIVE_SEGMENT_OFFSET);
        while (true) {
            if (channel.isClosedForReceive()) {
                select.result = ChannelMarkers.CLOSED;
            } else {
                // getAndIncrement gives each receiver its own index, and the cell is derived from
                // it. For example, index 70 with a segment size of 32 lands in segment 2, cell 6.
                long receiveIndex = ChannelBuffer.RECEIVE_COUNTER.getAndIncrement(channel);
                long segmentSize = ChannelMarkers.SEGMENT_SIZE;
                long segmentId = receiveIndex / segmentSize;
                int cellIndex = (int) (receiveIndex % segmentSize);
                BufferSegment segment;
                if (current.id != segmentId) {
                    segment = channel.findSegment(segmentId, current);
                    if (segment == null) {
                        // When no segment is found, the loop starts over, rechecks for closing and
                        // claims a fresh index, so the old index is skipped.
                        continue;
                    }
                } else {
                    segment = current;
                }
                Object outcome = channel.updateCellReceive(segment, cellIndex, receiveIndex, select);
                if (outcome == ChannelMarkers.SUSPENDED) {
                    if (select != null) {
                        // A suspended receive records its segment and cell in the select state.
                        select.segment = segment;
                        select.index = cellIndex;
                    }
                } else {
                    if (outcome == ChannelMarkers.RETRY) {
                        // Before retrying from this segment, earlier segments are cleaned if
                        // senders have already passed this index.
                        if (receiveIndex < channel.sendersCount()) {
                            segment.cleanPrev();
                        }
                        current = segment;
                        continue;
                    }
                    if (outcome == ChannelMarkers.UNEXPECTED) {
                        Failures.raise("unexpected");
                        return null;
                    }
                    segment.cleanPrev();
                    select.result = outcome;
                }
            }
            return Unit.INSTANCE;
        }
    }

    public RegisterSelectReceive(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
