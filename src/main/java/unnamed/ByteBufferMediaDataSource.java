/*
 * Serves media bytes from an in-memory ByteBuffer to Android media APIs. The size is the buffer's
 * limit, and each read moves the buffer's own position, so the caller must not read that buffer
 * elsewhere at the same time.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override // java.io.Closeable
    public final void close() {
    }

    @Override // android.media.MediaDataSource
    public final long getSize() {
        return (long) this.buffer.limit();
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long j, byte[] bArr, int i, int i2) {
        ByteBuffer byteBuffer = this.buffer;
        if (j >= ((long) byteBuffer.limit())) {
            return -1;
        }
        ((Buffer) byteBuffer).position((int) j);
        // Example: limit 100, offset 90, request 20 copies 10 bytes and returns 10.
        int min = Math.min(i2, byteBuffer.remaining());
        byteBuffer.get(bArr, i, min);
        return min;
    }
}
