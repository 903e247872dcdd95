/*
 * Wraps one long value; two hints are equal exactly when their values match, and equalValues
 * applies the same test to raw longs.
 */
package unnamed;

public final class StreamUseHint {
    public final long value;

    public StreamUseHint(long value) {
        this.value = value;
    }

    public static final boolean equalValues(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof StreamUseHint) {
            long otherValue = ((StreamUseHint) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the two 32-bit halves with XOR, so hints that are equal under equals
        // hash alike.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "StreamUseHint(value=" + this.value + ")";
    }
}
