/*
 * Output stream that keeps no bytes and only adds up how many were written, in the public count
 * field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
    public long count;
    public final int variant;

    public ByteCountingOutputStream(int variant) {
        this.variant = variant;
    }

    @Override
    public final void write(int b) {
        count++;
    }

    @Override
    public final void write(byte[] b) {
        count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Rejects a negative offset or length and any range past the array end, since each case
        // makes the OR negative; for example, off 4 and len 3 on a 5-byte array give 5 - 7 = -2.
        if ((off | len | (b.length - (len + off)) | (off + len)) < 0) throw new IndexOutOfBoundsException();
        count += len;
    }
}
