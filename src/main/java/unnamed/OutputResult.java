/*
 * Wraps one result value, with equality, hash and text based on that value alone.
 */
package unnamed;

import java.util.Objects;

public final class OutputResult {
    public final Object value;

    public OutputResult(Object result) {
        this.value = result;
    }

    /**
     * True only for a non-null candidate that is not a Failure.
     */
    public static final boolean isValue(Object candidate) {
        return !(candidate instanceof Failure) && candidate != null;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OutputResult)) {
            return false;
        } else {
            OutputResult result = (OutputResult) other;
            return Objects.equals(this.value, result.value);
        }
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, consistent with equals treating two null values as equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "OutputResult(result=" + this.value + ")";
    }
}
