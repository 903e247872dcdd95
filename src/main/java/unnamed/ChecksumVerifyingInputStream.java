/*
 * Limits reads from the wrapped stream to a byte budget and feeds every byte read into a CRC32.
 * The accumulated checksum is checked on the read that brings the budget to zero.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public final class ChecksumVerifyingInputStream extends CheckedInputStream {
    /**
     * Bytes still allowed; each successful read lowers it by the count read.
     */
    public long remaining;
    /**
     * Expected CRC32 value that verifyChecksum compares against.
     */
    public final long sizeBytes;

    public ChecksumVerifyingInputStream(InputStream inputStream, long remaining, long sizeBytes) {

        super(inputStream, new CRC32());
        this.sizeBytes = sizeBytes;
        this.remaining = remaining;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        int result = super.read();
        if (result >= 0) {
            this.remaining--;
        }
        verifyChecksum();
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // A zero-length request returns 0 before the budget check, as InputStream requires.
        if (length == 0) {
            return 0;
        }
        if (this.remaining <= 0) {
            return -1;
        }
        // Caps the request at the budget so the stream never reads past the limit; for example,
        // with remaining 10 and length 64, at most 10 bytes are read.
        length = (int) Math.min(length, this.remaining);
        int read = super.read(buffer, offset, length);
        if (read >= 0) {
            this.remaining -= read;
        }
        verifyChecksum();
        return read;
    }

    // Once everything has been read, compares the CRC32 with the expected value
    public final void verifyChecksum() {
        long remaining = this.remaining;
        if (remaining <= 0) {
            long sizeBytes = getChecksum().getValue();
            if (this.sizeBytes != sizeBytes) {
                Assertions.fail("Checksum verification failed");
            }
        }
    }
}
