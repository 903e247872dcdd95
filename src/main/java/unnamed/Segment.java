/*
 * A fixed 8192-byte buffer node in a circular doubly linked list, with pos and limit marking the
 * readable bytes data[pos..limit). share hands out a non-owner view of the same array and marks
 * the source shared. writeTo moves bytes into an owner segment, compacting it when needed.
 */
package unnamed;

public final class Segment {
    public boolean shared;
    public Segment next;
    public Segment prev;
    public final byte[] data;
    public final boolean owner;
    public int pos;
    public int limit;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * Unlinks this segment and returns its successor, or null when it was the only node. It must
     * be linked, and its own links are cleared afterward.
     */
    public final Segment pop() {
        Segment result = this.next;
        if (result == this) {
            result = null;
        }
        Segment previous = this.prev;
        previous.next = this.next;
        Segment following = this.next;
        following.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Inserts segment directly after this one in the ring.
     */
    public final void push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        Segment following = this.next;
        following.prev = segment;
        this.next = segment;
    }

    public final Segment share() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(Segment sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (sink.owner) {
            int sinkLimit = sink.limit;
            int newLimit = sinkLimit + byteCount;
            // Worked case: sink pos 6000, limit 8000 and byteCount 1000 give newLimit 9000. Since
            // 9000 - 6000 = 3000 fits, the sink is compacted to pos 0 and limit 2000, then written
            // up to limit 3000.
            if (newLimit > 8192) {
                // A shared sink's array is also read by other segments, so it is rejected instead
                // of compacted.
                if (sink.shared) {
                    Dispatcher.throwIllegalArgument();
                    return;
                }
                int sinkPos = sink.pos;
                if (newLimit - sinkPos > 8192) {
                    Dispatcher.throwIllegalArgument();
                    return;
                }
                // Move the sink's unread bytes to the front to make room.
                CollectionUtil.copyInto(0, sinkPos, sinkLimit, sinkData, sinkData);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            int destination = sink.limit;
            int start = this.pos;
            CollectionUtil.copyInto(destination, start, start + byteCount, this.data, sinkData);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        Assert.fail("only owner can write");
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
