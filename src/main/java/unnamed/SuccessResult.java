/*
 * Success work result whose output data is always the shared empty WorkData instance.
 */
package unnamed;

// A {@link WorkResult2} indicating the work has succeeded.
public final class SuccessResult extends WorkResult2 {
    public final WorkData outputData;

    public SuccessResult() {
        this.outputData = WorkData.EMPTY;
    }

    @Override
    public final boolean equals(Object other) {
        // Two results are equal only if they are exactly the same class and their output data are
        // equal.
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SuccessResult o = (SuccessResult) other;
        return this.outputData.equals(o.outputData);
    }

    @Override
    public final int hashCode() {
        // The hash is the class name hash times 31 plus the output data hash, so equal instances
        // hash equally.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
