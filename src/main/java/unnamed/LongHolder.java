/*
 * Mutable holder for a single long value.
 */
package unnamed;

public final class LongHolder {
    public long value;

    /**
     * Checks that the pool is non-null but leaves value at 0.
     */
    public LongHolder(CapacityPool capacityPool) {
        Preconditions2.checkNotNull(capacityPool);
    }

    public LongHolder(long value) {
        this.value = value;
    }
}
