/*
 * Wraps an input stream in one of two behaviours fixed by the constructor and stored in mode. Mode
 * 0 caps how many bytes can be read or skipped by counting remaining down from 1048577. In mode 0,
 * mark and reset also save and restore that count along with the wrapped stream's position. Mode 1
 * hands every call to FilterInputStream and uses markPosition as a running total of bytes returned
 * by read.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends FilterInputStream {
    public final int mode;
    /**
     * Mode 0: bytes still allowed before reads report end of stream; each read and skip request is
     * clamped to it.
     */
    public long remaining;
    /**
     * Mode 0: the remaining count saved by mark, or -1 until mark is called. Mode 1: count of
     * bytes read so far.
     */
    public long markPosition;

    public BoundedInputStream(final InputStream inputStream) {
        super(inputStream);
        this.mode = 0;
        this.markPosition = -1L;
        this.remaining = 1048577L;
    }

    public BoundedInputStream(final BufferedInputStream bufferedInputStream, final long remaining) {
        super(bufferedInputStream);
        this.mode = 1;
        this.remaining = remaining;
    }

    @Override
    public int available() throws IOException {
        switch (mode) {
            default:
                return super.available();
            case 0:
                // Never reports more than the cap allows, e.g. 500 buffered bytes with remaining
                // 200 gives 200.
                return (int)Math.min(in.available(), remaining);
        }
    }

    @Override
    public void mark(final int readlimit) {
        switch (mode) {
            default:
                super.mark(readlimit);
                return;
            case 0:
                synchronized (this) {
                    in.mark(readlimit);
                    // Saved under the same lock as in.mark, so reset restores a count that matches
                    // the marked position.
                    markPosition = remaining;
                }
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (mode) {
            default:
                final int read = super.read();
                if (read != -1) {
                    markPosition += 1L;
                }
                return read;
            case 0:
                // Once the cap is used up, end of stream is reported without touching the wrapped
                // stream.
                if (remaining == 0L) {
                    return -1;
                }
                final int read2 = in.read();
                if (read2 != -1) {
                    --remaining;
                }
                return read2;
        }
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) throws IOException {
        switch (mode) {
            default:
                final int read = super.read(array, n, n2);
                if (read != -1) {
                    markPosition += read;
                }
                return read;
            case 0:
                if (remaining == 0L) {
                    return -1;
                }
                // Clamps the request length, e.g. asking for 4096 bytes with remaining 10 reads at
                // most 10.
                final int read2 = in.read(array, n, (int)Math.min(n2, remaining));
                if (read2 != -1) {
                    remaining -= read2;
                }
                return read2;
        }
    }

    @Override
    public void reset() throws IOException {
        switch (mode) {
            default:
                super.reset();
                return;
            case 0:
                synchronized (this) {
                    if (!in.markSupported()) {
                        throw new IOException("Mark not supported");
                    }
                    if (markPosition == -1L) {
                        throw new IOException("Mark not set");
                    }
                    in.reset();
                    remaining = markPosition;
                }
                return;
        }
    }

    @Override
    public long skip(final long n) throws IOException {
        switch (mode) {
            default:
                return super.skip(n);
            case 0:
                final long skip = in.skip(Math.min(n, remaining));
                remaining -= skip;
                return skip;
        }
    }
}
