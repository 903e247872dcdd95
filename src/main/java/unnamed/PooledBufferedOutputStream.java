/*
 * Buffers bytes bound for a file stream in an array borrowed from Glide's ArrayPool, and writes
 * the array out whenever it fills, on flush and on close. close flushes, closes the file even if
 * the flush throws, and then gives the array back to the pool. After close the buffer is null, so
 * the stream must not be written to again.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {

    public final FileOutputStream out;

    public final ArrayPool bufferPool;

    /**
     * Bytes 0 to count-1 of this array are pending and not yet written to out.
     */
    public byte[] buffer;

    public int count;

    public PooledBufferedOutputStream(final FileOutputStream outputStream, final ArrayPool pool) {
        this.out = outputStream;
        this.bufferPool = pool;
        // Later code sizes everything by buffer.length rather than by the 65536 requested here.
        this.buffer = pool.get(65536, byte[].class);
    }

    @Override
    public void close() throws IOException {
        final OutputStream out = this.out;
        try {
            this.flush();
        }
        finally {
            out.close();
        }
        // The array is returned to the pool only after the file is closed, and nulling it keeps a
        // second close from returning it twice.
        final byte[] buffer = this.buffer;
        if (buffer != null) {
            this.bufferPool.put(buffer);
            this.buffer = null;
        }
    }

    @Override
    public void flush() throws IOException {
        final int count = this.count;
        final OutputStream out = this.out;
        if (count > 0) {
            // Pending bytes are written and count is reset before out.flush pushes them down.
            out.write(this.buffer, 0, count);
            this.count = 0;
        }
        out.flush();
    }

    @Override
    public void write(final byte[] b, final int offset, final int length) throws IOException {
        int written = 0;
        // Example: with a buffer of 65536 bytes and count 65000, writing 1000 bytes copies 536,
        // which fills the buffer and writes it out; the next pass copies the remaining 464,
        // leaving count at 464.
        do {
            final int remaining = length - written;
            final int start = offset + written;
            final int count = this.count;
            final OutputStream out = this.out;
            // Large writes into an empty buffer bypass it.
            if (count == 0 && remaining >= this.buffer.length) {
                out.write(b, start, remaining);
                return;
            }
            final int chunk = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(b, start, this.buffer, this.count, chunk);
            final int newCount = this.count + chunk;
            this.count = newCount;
            written += chunk;
            final byte[] buffer = this.buffer;
            if (newCount == buffer.length && newCount > 0) {
                out.write(buffer, 0, newCount);
                this.count = 0;
            }
        } while (written < length);
    }

    @Override
    public void write(final byte[] b) throws IOException {
        // Delegates to the ranged write, so the same buffering rules apply.
        this.write(b, 0, b.length);
    }

    @Override
    public void write(final int value) throws IOException {
        final byte[] buffer = this.buffer;
        final int count = this.count;
        final int newCount = count + 1;
        this.count = newCount;
        // The byte is stored first and the buffer is written out as soon as it fills, so it is
        // never left full between calls.
        buffer[count] = (byte)value;
        if (newCount == buffer.length && newCount > 0) {
            this.out.write(buffer, 0, newCount);
            this.count = 0;
        }
    }
}
