/*
 * Reads a BoundedInputStream to its end into one byte array. readAllBytes fills a queue with ever
 * larger chunks and passes the queue and the byte count to concatChunks, which consumes the queue.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    public static PoolConfig bufferPool;

    /**
     * Precondition: the queue holds at least totalLength bytes in order, and unfilled bytes of the
     * last chunk are dropped. A first chunk of exactly totalLength is returned without copying.
     */
    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    public static byte[] readAllBytes(BoundedInputStream boundedInputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes and later chunks are 512, 2048,
        // 8192, 16384 and so on. For example, 300 bytes fill the 128-byte chunk and then 172 bytes
        // of the 512-byte chunk.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        while (totalRead < 2147483639) {
            int chunkSize = Math.min(min, 2147483639 - totalRead);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = boundedInputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(chunks, totalRead);
                }
                offset += read;
                totalRead += read;
            }
            // Grow the next chunk, clamped to the int range
            long nextSize = (long) min * (min < 4096 ? 4 : 2);
            min = nextSize <= 2147483647L ? nextSize < -2147483648L ? Integer.MIN_VALUE : (int) nextSize : Integer.MAX_VALUE;
        }
        // At the cap, one probe byte decides the result, and any further data throws.
        if (boundedInputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(chunks, 2147483639);
    }
}
