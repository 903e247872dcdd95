/*
 * Buffers outgoing bytes for one FrameStream and sends them as data frames through its connection,
 * limited by the stream's write window. The window is writeBytesTotal against writeBytesMaximum,
 * and both are read and updated while holding the stream's monitor. write sends whole 16384-byte
 * frames as the buffer fills. flush drains the rest of the buffer. close sends whatever is still
 * buffered with the end-of-stream flag, then marks the sink closed.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ChunkedSink implements BufferSink {
    public final Buffer2 buffer;
    public final boolean finished;
    public boolean closed;
    public final FrameStream stream;

    public ChunkedSink(FrameStream stream, boolean finished) {
        this.stream = stream;
        this.finished = finished;
        this.buffer = new Buffer2();
    }

    /**
     * Window space is reserved under the stream lock, but the frame is written outside it.
     * Concurrent writers therefore cannot spend the same window twice.
     */
    public final void writeFrame(boolean outFinished) {
        try {
            long toWrite;
            boolean outFinishedOnLastFrame;
            FrameStream stream = this.stream;
            synchronized (stream) {
                stream.writeTimeout.enter();
                try {
                    // Wait for more write window unless the sink is finished, closed or the stream failed.
                    while (stream.writeBytesTotal >= stream.writeBytesMaximum && !this.finished && !this.closed) {
                        synchronized (stream) {
                            if (stream.errorCode != 0) {
                                break;
                            }
                        }
                        try {
                            // The wait depends on another thread calling notify on the stream when
                            // the window grows or the stream fails.
                            stream.wait();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.writeTimeout.exit();
                }
                stream.checkOutNotClosed();
                // Takes as much as both the window and the buffer allow. For example, with maximum
                // 65535, total 60000 and 16384 buffered, it sends 5535 bytes and reserves them at
                // once.
                toWrite = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, this.buffer.size);
                stream.writeBytesTotal += toWrite;
                // The end-of-stream flag goes only on a frame that empties the buffer, so a
                // partial frame never ends the stream early.
                outFinishedOnLastFrame = outFinished && toWrite == this.buffer.size;
            }
            this.stream.writeTimeout.enter();
            try {
                FrameStream current = this.stream;
                FrameConnection connection = current.connection;
                int id = current.id;
                Buffer2 source = this.buffer;
                connection.writeData(id, outFinishedOnLastFrame, source, toWrite);
            } finally {
                this.stream.writeTimeout.exit();
            }
        } catch (Throwable t) {
            // Checked exceptions such as InterruptedIOException leave this method without being
            // wrapped.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void write(long byteCount, Buffer2 source) {
        byte[] bytes = ConnectionUtil.EMPTY_BYTES;
        this.buffer.write(byteCount, source);
        // Any remainder under 16384 bytes waits for flush or close.
        while (this.buffer.size >= 16384) {
            writeFrame(false);
        }
    }

    @Override
    public final void close() {
        FrameStream stream = this.stream;
        byte[] bytes = ConnectionUtil.EMPTY_BYTES;
        boolean noError;
        synchronized (stream) {
            // A second close returns here without sending anything.
            if (this.closed) {
                return;
            }
            synchronized (stream) {
                noError = stream.errorCode == 0;
            }
        }
        FrameStream current = this.stream;
        if (!current.sink.finished) {
            // Send the remaining data, or an empty frame that ends the stream.
            if (this.buffer.size > 0) {
                while (this.buffer.size > 0) {
                    writeFrame(true);
                }
            } else if (noError) {
                current.connection.writeData(current.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.flush();
        this.stream.closeIfFinished();
    }

    @Override
    public final StreamTimeout timeout() {
        return this.stream.writeTimeout;
    }

    @Override
    public final void flush() {
        FrameStream stream = this.stream;
        byte[] bytes = ConnectionUtil.EMPTY_BYTES;
        synchronized (stream) {
            stream.checkOutNotClosed();
        }
        // The connection is flushed after each frame, so data is not held back while the loop
        // waits for window space.
        while (this.buffer.size > 0) {
            writeFrame(false);
            this.stream.connection.flush();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
