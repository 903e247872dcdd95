/*
 * Keeps a fixed-size byte window for LZ-style decoding. writePos is the next output slot,
 * validLength is how far output has been written, and limit caps how far a copy may write.
 * copyMatch repeats earlier bytes at writePos, wrapping to the buffer's end when the source falls
 * before index 0.
 */
package codec;

import java.util.zip.DataFormatException;

public final class LzWindow {
    public final int bufferSize;
    public final byte[] buffer;

    public int pending = 0;
    public int writePos = 0;
    public int validLength = 0;
    public int limit = 0;
    public int pendingCopy = 0;
    public int distance = 0;

    public LzWindow(int bufferSize) {
        this.bufferSize = bufferSize;
        this.buffer = new byte[bufferSize];
    }

    // Copies a back-reference inside the circular buffer; the part that does not fit before limit is kept in pendingCopy
    public final void copyMatch(int distance, int length) throws DataFormatException {
        int end;
        // The source starts distance + 1 bytes back, so distance 0 repeats the last byte; it must
        // be below validLength so that only written bytes are read.
        if (distance < 0 || distance >= this.validLength) {
            throw new DataFormatException();
        }
        int remaining = Math.min(this.limit - this.writePos, length);
        // Whatever part of length lies beyond limit is left in pendingCopy, together with its
        // distance.
        this.pendingCopy = length - remaining;
        this.distance = distance;
        int source = (this.writePos - distance) - 1;
        byte[] buf = this.buffer;
        if (source < 0) {
            int size = this.bufferSize;
            int wrapped = source + size;
            int firstChunk = Math.min(size - wrapped, remaining);
            System.arraycopy(buf, wrapped, buf, this.writePos, firstChunk);
            this.writePos += firstChunk;
            remaining -= firstChunk;
            if (remaining == 0) {
                return;
            } else {
                source = 0;
            }
        }
        do {
            // Chunks never exceed the gap between source and writePos, so overlapping matches
            // repeat a pattern. For example, with writePos 10, distance 1 and length 5: source is
            // 8, the first chunk copies 2 bytes, and the next copies 3 from the same source,
            // giving ab then aba.
            int chunk = Math.min(remaining, this.writePos - source);
            System.arraycopy(buf, source, buf, this.writePos, chunk);
            end = this.writePos + chunk;
            this.writePos = end;
            remaining -= chunk;
        } while (remaining > 0);
        if (this.validLength < end) {
            this.validLength = end;
        }
    }
}
