/*
 * Immutable holder for one long, with equality and hash code based only on that value, so
 * instances with equal values act as the same map or set key.
 */
package unnamed;

/**
 * Timestamp value in nanoseconds.
 */
public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // The class is final, so instanceof here is an exact type check.
        if (other instanceof TimestampNs) {
            TimestampNs timestampNs = (TimestampNs) other;
            return this.value == timestampNs.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return "TimestampNs(value=" + this.value + ")";
    }
}
