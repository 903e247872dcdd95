/*
 * Hands a stream's received bytes to a reader, blocking while none are buffered until data, an
 * error, end of stream or close arrives. It also schedules window updates to the connection as
 * data is consumed. read and close both lock on the stream object, which guards readBuffer, closed
 * and the stream's counters. close wakes any reader waiting in read so it reaches the closed check
 * and fails. Buffered bytes are always returned before a pending stream error is thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class FlowControlSource implements ByteSource2 {
    /**
     * Set only by close, under the stream lock. Any read after that throws "stream closed", even
     * when bytes were buffered.
     */
    public boolean closed;
    /**
     * When true, an empty buffer makes read return -1 at once instead of waiting, and stream error
     * codes are ignored.
     */
    public boolean finished;
    public final long maxByteCount;
    public final eq1 stream;
    public final Buffer2 receiveBuffer = new Buffer2();
    public final Buffer2 readBuffer = new Buffer2();

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        try {
            while (true) {
                eq1 http2Stream = this.stream;
                IOException iOException;
                boolean waited;
                long bytesRead;
                synchronized (http2Stream) {
                    // k.i() is paired with k.l() in the finally block, so each call is matched
                    // even when the read throws.
                    http2Stream.k.i();
                    try {
                        int errorCode;
                        synchronized (http2Stream) {
                            errorCode = http2Stream.m;
                        }
                        iOException = null;
                        // An error code counts only while unfinished. The stored exception n is
                        // preferred, otherwise a StreamErrorException is built from the code.
                        if (errorCode != 0 && !this.finished) {
                            iOException = http2Stream.n;
                            if (iOException == null) {
                                int currentErrorCode;
                                synchronized (http2Stream) {
                                    currentErrorCode = http2Stream.m;
                                }
                                iOException = new StreamErrorException(currentErrorCode);
                            }
                        }
                        if (this.closed) {
                            throw new IOException("stream closed");
                        }
                        Buffer2 buffer = this.readBuffer;
                        long size = buffer.size;
                        waited = false;
                        if (size > 0L) {
                            // Reads at most 8192 bytes per call. For example, with byteCount 20000
                            // and 5000 buffered, 5000 bytes move to sink.
                            bytesRead = buffer.read(Math.min(byteCount, Math.min(8192L, size)), sink);
                            // c grows with every read and d is set to c whenever an update is
                            // scheduled, so their difference is what has been read since then.
                            long unacknowledgedReadDelta = (http2Stream.c += bytesRead) - http2Stream.d;
                            // With windowSize 16384 the threshold is 8192, so a delta of 8192
                            // schedules an update. No update is sent while an error is pending.
                            if (iOException == null && unacknowledgedReadDelta >= http2Stream.b.settings.windowSize() / 2) {
                                http2Stream.b.scheduleWindowUpdate(http2Stream.a, unacknowledgedReadDelta);
                                http2Stream.d = http2Stream.c;
                            }
                        } else {
                            if (!this.finished && iOException == null) {
                                try {
                                    // wait releases the stream lock until another thread notifies.
                                    // waited then sends the loop back to the top, rechecking
                                    // errors, closed and the buffer.
                                    http2Stream.wait();
                                    waited = true;
                                } catch (InterruptedException e) {
                                    // The interrupt flag is restored before InterruptedIOException
                                    // is thrown, so callers can still observe the interrupt.
                                    Thread.currentThread().interrupt();
                                    throw new InterruptedIOException();
                                }
                            }
                            bytesRead = -1L;
                        }
                    } finally {
                        http2Stream.k.l();
                    }
                }
                if (waited) {
                    continue;
                }
                // Data wins over errors, so buffered bytes drain first. A finished, empty stream
                // returns -1.
                if (bytesRead != -1L) {
                    return bytesRead;
                }
                if (iOException != null) {
                    throw iOException;
                }
                return -1L;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public FlowControlSource(eq1 http2Stream, long max, boolean finished) {
        this.stream = http2Stream;
        this.maxByteCount = max;
        this.finished = finished;
    }

    @Override
    public final void close() {
        long readBytesToRecycle;
        eq1 http2Stream = this.stream;
        synchronized (http2Stream) {
            this.closed = true;
            Buffer2 buffer = this.readBuffer;
            readBytesToRecycle = buffer.size;
            // Buffered bytes are discarded under the lock, and notifyAll wakes readers blocked in
            // read so they see closed.
            buffer.skip(readBytesToRecycle);
            http2Stream.notifyAll();
        }
        if (readBytesToRecycle > 0L) {
            eq1 owner = this.stream;
            byte[] bytes = ConnectionUtil.emptyBytes;
            // The discarded byte count goes to releaseBytes outside the lock, and only when some
            // bytes were dropped.
            owner.b.releaseBytes(readBytesToRecycle);
        }
        this.stream.a();
    }

    @Override
    public final xy3 timeout() {
        // Returns the same k object that read uses to bracket its work.
        return this.stream.k;
    }

    // Rethrows checked exceptions that read() does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
