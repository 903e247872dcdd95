/*
 * An InputStream that undoes a byte-wise delta encoding on the fly: each byte from the wrapped
 * stream has the decoded byte distance positions earlier added to it, modulo 256. SumFilterBuffer
 * keeps the last distance decoded bytes, so the sum carries across separate read calls. The first
 * IOException from the wrapped stream is stored, and read and available rethrow it from then on.
 * close releases the wrapped stream, after which both throw OutputException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class RunningSumInputStream extends InputStream {
    /**
     * Set by the first failed read; once set, read and available rethrow it without touching the
     * wrapped stream.
     */
    public IOException ioError = null;
    public final byte[] singleByte = new byte[1];

    @Override
    public int read() throws IOException {
        if (read(this.singleByte, 0, 1) == -1) {
            return -1;
        }
        // The single-byte read reuses the array path, and masking with 255 turns the signed byte
        // into 0..255, so -1 is left to mean end of stream.
        return this.singleByte[0] & 255;
    }

    public InputStream input;
    /**
     * Its history holds the last distance decoded bytes, oldest first.
     */
    public final SumFilterBuffer historyBuffer;

    public RunningSumInputStream(InputStream inputStream, int distance) {
        this.input = Objects.requireNonNull(inputStream);
        this.historyBuffer = new SumFilterBuffer(distance, 1);
    }

    @Override
    public int available() throws IOException {
        InputStream inputStream = this.input;
        if (inputStream == null) {
            throw new OutputException("Stream closed");
        } else if (this.ioError == null) {
            return inputStream.available();
        } else {
            throw this.ioError;
        }
    }

    @Override
    public void close() throws IOException {
        InputStream inputStream = this.input;
        if (inputStream != null) {
            try {
                inputStream.close();
            } finally {
                // input is cleared even if close throws, so the stream counts as closed either
                // way.
                this.input = null;
            }
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        // A zero-length read returns 0 before the closed and error checks.
        if (len == 0) {
            return 0;
        }
        InputStream inputStream = this.input;
        if (inputStream == null) {
            throw new OutputException("Stream closed");
        } else if (this.ioError == null) {
            try {
                int read = inputStream.read(buf, off, len);
                if (read == -1) {
                    return -1;
                }
                // Each byte is added to the byte that lies `distance` positions before it.
                SumFilterBuffer sumFilterBuffer = this.historyBuffer;
                // The first min bytes draw on history from earlier calls. For example, with
                // distance 4 and 6 bytes read, bytes 0-3 add history[0..3] and bytes 4-5 add the
                // already decoded bytes 0-1 of this call.
                int min = Math.min(read, sumFilterBuffer.distance);
                for (int j = 0; j < min; j++) {
                    buf[off + j] = (byte) (sumFilterBuffer.history[j] + buf[off + j]);
                }
                while (min < read) {
                    int pos = off + min;
                    buf[pos] = (byte) (buf[pos] + buf[pos - sumFilterBuffer.distance]);
                    min++;
                }
                // Refresh history with the last distance decoded bytes. A read of at least
                // distance bytes replaces it from the end of this chunk. A shorter read shifts the
                // old bytes left by read and appends the new ones; for example, with distance 4
                // and 1 byte read, history[1..3] move down and the new byte goes last.
                if (read >= sumFilterBuffer.distance) {
                    System.arraycopy(buf, (off + read) - sumFilterBuffer.distance, sumFilterBuffer.history, 0, sumFilterBuffer.distance);
                } else {
                    int kept = sumFilterBuffer.distance - read;
                    System.arraycopy(sumFilterBuffer.history, read, sumFilterBuffer.history, 0, kept);
                    System.arraycopy(buf, off, sumFilterBuffer.history, kept, read);
                }
                return read;
            } catch (IOException e) {
                this.ioError = e;
                throw e;
            }
        } else {
            throw this.ioError;
        }
    }
}
