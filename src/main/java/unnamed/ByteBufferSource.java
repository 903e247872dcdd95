/*
 * Exposes a ByteBuffer together with an int offset and length, as a BufferHolder.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferSource extends BufferHolder {

    int getOffset();

    ByteBuffer getBuffer();

    int getLength();
}
