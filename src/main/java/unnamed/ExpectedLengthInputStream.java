/*
 * Wraps a stream and counts the bytes read, so that reaching end of stream before expectedLength
 * bytes turns into an IOException instead of a silent short read. Every read path reports its
 * result to countBytes, and an end-of-stream result of -1 triggers the check.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * Non-negative counts are added up. A negative count means end of stream: for example, with
     * 100 expected and 60 read, remainingBytes is 40 and the exception reports "expected: 100, but
     * read: 60". Once 100 or more bytes have been read, end of stream passes silently.
     */
    public final void countBytes(int readBytes) throws IOException {
        if (readBytes >= 0) {
            this.bytesRead += readBytes;
        } else {
            long remainingBytes = expectedLength - (long) bytesRead;
            if (remainingBytes > 0L) {
                long expectedLength = this.expectedLength;
                int bytesRead = this.bytesRead;

                throw new IOException("Failed to read all expected data, expected: " + expectedLength + ", but read: " + bytesRead);
            }
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        long remainingBytes = expectedLength - (long) bytesRead;
        // Reports the larger of the bytes still expected and what the inner stream has. For
        // example, 100 expected, 30 read and 10 available inner bytes gives 70.
        return (int) Math.max(remainingBytes, in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        // A single-byte read counts 1 per byte and maps end of stream to -1.
        countBytes(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // Delegates to the three-argument read so that each byte is counted exactly once.
        return read(b, 0, b.length);
    }

    @Override
    public final synchronized int read(byte[] b, int off, int len) throws IOException {
        int result = super.read(b, off, len);
        // A zero-length read returns 0 and adds nothing to the count.
        countBytes(result);
        return result;
    }
}
