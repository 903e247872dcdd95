/*
 * Copies an InputStream to an OutputStream through an 8 KiB buffer, or collects a whole stream
 * into a byte array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static final long copyTo(InputStream inputStream, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read = inputStream.read(buffer);
        // Loops until read returns -1; a zero-byte read just loops again.
        while (read >= 0) {
            out.write(buffer, 0, read);
            total += read;
            read = inputStream.read(buffer);
        }
        return total;
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        // Presizes the buffer to 8192 bytes or the available() estimate, whichever is larger.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
        copyTo(inputStream, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }
}
