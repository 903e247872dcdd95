/*
 * Timed entry attached to a StreamSink. Each call to getTimeNanos runs either the sink's writer
 * flush or its shutdown handler, depending on which constructor built it.
 */
package unnamed;

import java.io.IOException;

public final class WriterTask extends TimedEntry {
    // 0 runs the sink's writer, 1 runs its shutdown handler
    public final int kind;
    public final StreamSink owner;

    public WriterTask(StreamSink sink) {
        // The writer task's label is the sink's name followed by " writer".
        super(UrlBuilder2.append(new StringBuilder(), sink.name, " writer"), true);
        this.kind = 0;
        this.owner = sink;
    }

    public WriterTask(String label, StreamSink sink) {
        super(label, true);
        this.kind = 1;
        this.owner = sink;
    }

    @Override
    public final long getTimeNanos() {
        long result;
        // The writer kind returns 0 only when the sink's flush returns true. False, or an
        // IOException passed to the sink's fail, gives -1. The shutdown kind always returns -1
        // after flushing its handler.
        if (kind != 0) {
            ShutdownHandler handler = owner.shutdownHandler;
            // getClass forces a NullPointerException here if the sink has no shutdown handler.
            handler.getClass();
            handler.flush();
            result = -1L;
        } else {
            result = -1;
            try {
                if (owner.flush()) {
                    result = 0;
                }
            } catch (IOException error) {
                owner.fail(error);
            }
        }
        return result;
    }
}
