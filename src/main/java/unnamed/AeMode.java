/*
 * Wraps an integer mode code as a value object that is compared and hashed only by that integer.
 */
package unnamed;

import java.util.List;

public final class AeMode {
    public final int value;
    /**
     * Seven prebuilt instances with codes 0 through 6; since equality is by value, new AeMode(3)
     * equals the entry at index 3.
     */
    public static final List allValues = kotlin.collections.CollectionsKt.listOf(new AeMode[]{new AeMode(0), new AeMode(1), new AeMode(2), new AeMode(3), new AeMode(4), new AeMode(5), new AeMode(6)});

    public AeMode(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AeMode) {
            return this.value == ((AeMode) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AeMode(value=" + this.value + ")";
    }
}
