/*
 * Wraps a source so that end of stream is handled once: the first -1 read marks it exhausted and
 * closes the inner source, and later reads return -1 directly.
 */
package unnamed;

public final class EofTrackingSource extends ForwardingSourceWrapper {
    public boolean exhausted;

    public EofTrackingSource(SourceState sourceState) {
        super(sourceState);
    }

    @Override
    public final long read(long j, Buffer2 buffer2) {
        buffer2.getClass();
        if (!closed) {
            if (this.exhausted) {
                return -1L;
            }
            // The requested count j is ignored; each read asks the inner source for up to 8192
            // bytes.
            long read = super.read(8192L, buffer2);
            if (read == -1) {
                this.exhausted = true;
                closeSource();
                return -1L;
            }
            return read;
        }
        Assert.j("closed");
        return 0L;
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // Skipped after exhaustion, because the read path has already closed the source.
        if (!this.exhausted) {
            closeSource();
        }
        closed = true;
    }
}
