/*
 * Value wrapper for an int mode. Equality and hash use only the value, and describe(2) gives
 * "MirrorMode(value=2)".
 */
package unnamed;

public final class MirrorMode {

    public final int value;

    public MirrorMode(int value) {
        this.value = value;
    }

    public static String describe(int i) {
        return "MirrorMode(value=" + i + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof MirrorMode) && this.value == ((MirrorMode) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
