/*
 * Reads ahead from an upstream buffered source without consuming it, by copying bytes out of the
 * upstream buffer starting at bytesRead. The head segment and its position are recorded once data
 * exists. Each read checks they are unchanged, so reading upstream directly invalidates this peek.
 * close only sets a flag, and timeouts are delegated upstream.
 */
package unnamed;

public final class PeekSource implements Source {
    public final Buffer2 buffer;
    public boolean closed;
    public long bytesRead;
    public Segment segment;
    public final BufferedSource source;
    public int segmentPos;

    public PeekSource(BufferedSource upstream) {
        this.source = upstream;
        this.buffer = upstream.getBuffer();
        Segment head = this.buffer.head;
        this.segment = head;
        // -1 means no segment is recorded yet, and the first read that finds buffered data records
        // one.
        this.segmentPos = head != null ? head.pos : -1;
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        sink.getClass();
        if (!this.closed) {
            Segment segment = this.segment;
            Buffer2 buffer = this.buffer;
            if (segment != null) {
                Segment head = buffer.head;
                if (segment != head) {
                    Logger2.illegalState("Peek source is invalid because upstream source was used");
                    return 0L;
                }
                int i = this.segmentPos;
                head.getClass();
                if (i != head.pos) {
                    Logger2.illegalState("Peek source is invalid because upstream source was used");
                    return 0L;
                }
            }
            // Asks upstream to buffer one byte beyond what has been peeked. A false result means
            // upstream is exhausted, reported as -1.
            if (!this.source.request(this.bytesRead + 1)) {
                return -1L;
            }
            if (this.segment == null) {
                Segment head = buffer.head;
                if (head != null) {
                    this.segment = head;
                    this.segmentPos = head.pos;
                }
            }
            // With size 10000, bytesRead 100 and byteCount 20000, min(8192, 9900, 20000) copies
            // 8192 bytes.
            long min = Math.min(8192L, buffer.size - this.bytesRead);
            min = Math.min(min, byteCount);
            this.buffer.copyTo(sink, this.bytesRead, min);
            this.bytesRead += min;
            return min;
        }
        Logger2.illegalState("closed");
        return 0L;
    }

    @Override
    public final void close() {
        this.closed = true;
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }
}
