/*
 * Closeable byte source that reads into a Buffer2 and exposes an xy3 timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource2 extends Closeable {

   long read(long byteCount, Buffer2 buffer);

   xy3 timeout();
}
