/*
 * Input filter that, after mark, stops returning bytes once the mark's read limit has been used
 * up, so reset can still rewind. remaining holds the bytes left, and Integer.MIN_VALUE means no
 * limit is active. Each read and skip clamps its request with clampToLimit and then subtracts what
 * was used with consume. reset rewinds the underlying stream and removes the limit.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int remaining = Integer.MIN_VALUE;

    public LimitedInputStream(f31 in) {
        super(in);
    }

    /**
     * Returns -1 when no bytes remain, otherwise the request capped at remaining. With 7 left, a
     * request of 20 becomes 7, and a request of 3 stays 3.
     */
    public final long clampToLimit(long j) {
        int i = this.remaining;
        if (i == 0) {
            return -1;
        }
        return (i == Integer.MIN_VALUE || j <= ((long) i)) ? j : (long) i;
    }

    @Override // java.io.FilterInputStream
    public final int available() throws IOException {
        int i = this.remaining;
        // Without a limit, reports whatever the wrapped stream reports.
        if (i == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(i, super.available());
    }

    public final void consume(long j) {
        int i = this.remaining;
        // -1 from an end-of-stream read is not subtracted, so reaching the end does not enlarge
        // the budget.
        if (i != Integer.MIN_VALUE && j != -1) {
            this.remaining = (int) (((long) i) - j);
        }
    }

    @Override // java.io.FilterInputStream
    public final synchronized void mark(int i) {
        super.mark(i);
        // The read limit becomes the byte budget. For example, mark(10) followed by three reads
        // leaves 7.
        this.remaining = i;
    }

    @Override // java.io.FilterInputStream
    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1);
        return read;
    }

    @Override // java.io.FilterInputStream
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream
    public final long skip(long j) throws IOException {
        long clampToLimit = clampToLimit(j);
        if (clampToLimit == -1) {
            // Once the budget is spent, skip reports zero bytes skipped instead of -1.
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consume(skip);
        return skip;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        // Once the budget reaches zero, this returns -1 and looks like end of stream to the
        // caller.
        int clampToLimit = (int) clampToLimit(i2);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(bArr, i, clampToLimit);
        consume((long) read);
        return read;
    }
}
