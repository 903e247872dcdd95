/*
 * Wraps one int as a value object. Two instances are equal exactly when their ints match, and a
 * null or foreign argument gives false. hashCode follows the int, and toString prints, for
 * example, SensorPixelMode(value=3).
 */
package unnamed;

public final class SensorPixelMode {
    public final int value;

    public SensorPixelMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SensorPixelMode) {
            int other = ((SensorPixelMode) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SensorPixelMode(value=" + this.value + ")";
    }
}
