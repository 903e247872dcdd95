/*
 * Represents a failed outcome that keeps its data in the inherited outputData field. Equality,
 * hashing and the text form all look only at outputData, read as a
 * com.huawei.location.lite.common.chain.a.
 */
package unnamed;

public final class FailureResult extends Result3 {
    @Override
    public final String toString() {
        return "Failure {outputData=" + (((com.huawei.location.lite.common.chain.a) this.outputData)) + "}";
    }

    @Override
    public final int hashCode() {
        // Subtracts a fixed constant from the outputData hash, so results that are equal under
        // equals also hash the same.
        return ((com.huawei.location.lite.common.chain.a) this.outputData).hashCode() - 1087636498;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when both are exactly FailureResult and their outputData
        // values are equal.
        if (this == other) {
            return true;
        } else {
            Class otherClass = other != null ? other.getClass() : null;
            if (FailureResult.class == otherClass && other instanceof FailureResult
                    && ((com.huawei.location.lite.common.chain.a) outputData)
                        .equals((com.huawei.location.lite.common.chain.a) ((FailureResult) other).outputData)) {
                return true;
            } else {
                return false;
            }
        }
    }

    public FailureResult(int result, boolean message) {
        super(result, message);
    }
}
