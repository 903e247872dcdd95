/*
 * Immutable value holding event-store limits: total storage size, load batch size,
 * critical-section timeout, clean-up age and per-row blob size. Equality, hashing and the text
 * form all cover every one of the five fields. Two configs built from the same numbers therefore
 * behave as the same map key.
 */
package unnamed;

public final class EventStoreConfig {
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public final long maxStorageSizeInBytes;

    public final int loadBatchSize;
    /**
     * The defaults are 10485760 bytes (10 × 1024 × 1024) of storage, batches of 200, a 10000 ms
     * timeout, a clean-up age of 604800000 and 81920 bytes (80 × 1024) per row.
     */
    public static final EventStoreConfig DEFAULT =
            new EventStoreConfig(10485760L, 200, 10000, 604800000L, 81920);


    /**
     * The parameter order differs from the field declaration order: storage size, batch size,
     * timeout, clean-up age, then blob size.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventStoreConfig) {
            EventStoreConfig that = (EventStoreConfig) o;
            return this.maxStorageSizeInBytes == that.maxStorageSizeInBytes &&
                    this.loadBatchSize == that.loadBatchSize &&
                    this.criticalSectionEnterTimeoutMs == that.criticalSectionEnterTimeoutMs &&
                    this.eventCleanUpAge == that.eventCleanUpAge &&
                    this.maxBlobByteSizePerRow == that.maxBlobByteSizePerRow;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field; long fields are first folded to
        // 32 bits by XORing their high and low halves.
        int h = 1;
        h *= 1000003;
        h ^= (int) ((maxStorageSizeInBytes >>> 32) ^ maxStorageSizeInBytes);
        h *= 1000003;
        h ^= loadBatchSize;
        h *= 1000003;
        h ^= criticalSectionEnterTimeoutMs;
        h *= 1000003;
        h ^= (int) ((eventCleanUpAge >>> 32) ^ eventCleanUpAge);
        h *= 1000003;
        h ^= maxBlobByteSizePerRow;
        return h;
    }

    @Override
    public String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes="
                + maxStorageSizeInBytes
                + ", loadBatchSize="
                + loadBatchSize
                + ", criticalSectionEnterTimeoutMs="
                + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge="
                + eventCleanUpAge
                + ", maxBlobByteSizePerRow="
                + maxBlobByteSizePerRow
                + "}";
    }

}
