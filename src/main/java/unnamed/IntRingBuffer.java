/*
 * Extends sj3 with int access to the last element of its buffer. getValue reads that element, and
 * addToLast passes that element plus n to q; both hold the instance lock.
 */
package unnamed;

/**
 * A shared flow of int values whose current value is the most recently buffered one.
 */
public final class IntRingBuffer extends sj3 implements po3 {
    public IntRingBuffer(int bufferSize, int extraBufferSize, bq overflow) {
        super(bufferSize, extraBufferSize, overflow);
    }

    @Override
    public final Object getValue() {
        int value;
        synchronized(this) {
            Object[] buffer = this.h;
            // The index simplifies to o() + k - 1, masked by buffer.length - 1, which works as a
            // modulo for a power-of-two length; for example o()+k = 9 and length 8 give 8 & 7 = 0.
            value = ((Number) buffer[(int) (this.i + (int) (o() + this.k - this.i) - 1L) & buffer.length - 1]).intValue();
        }
        return Integer.valueOf(value);
    }

    public final void addToLast(int n) {
        synchronized(this) {
            Object[] buffer = this.h;
            // Read and write share one lock, so no other code synchronized on this instance can
            // change the last value between them.
            q(((Number) buffer[(int) (this.i + (int) (o() + this.k - this.i) - 1L) & buffer.length - 1]).intValue() + n);
        }
    }
}
