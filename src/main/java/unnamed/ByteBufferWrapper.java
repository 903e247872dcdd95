/*
 * Carries a ByteBuffer and an int limit behind PlaneInfo, and every accessor returns them
 * unchanged. The two constructors differ only in argument order and in the mode they record. The
 * limit-first one sets mode 0, so getType returns 1. The buffer-first one sets mode 1, so getType
 * returns 2. getExtra returns null for any class.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferWrapper implements PlaneInfo {
    public final int mode;
    public final int limit;
    public final ByteBuffer buffer;

    public ByteBufferWrapper(int limit, ByteBuffer buffer) {
        this.mode = 0;
        this.limit = limit;
        this.buffer = buffer;
    }

    @Override 
    public final int getType() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final Object getExtra(Class cls) {
        switch (this.mode) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.mode) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    @Override
    public final int getLimit() {
        switch (this.mode) {
            case 0:
                return this.limit;
            default:
                return this.limit;
        }
    }

    public ByteBufferWrapper(ByteBuffer buffer, int limit) {
        this.mode = 1;
        this.buffer = buffer;
        this.limit = limit;
    }
}
