/*
 * Defines a value type wrapping one int, with six shared instances for 0 through 5 collected in
 * ALL. Equality and hashing use only the int, so a new AfMode(3) equals the one stored in ALL.
 */
package unnamed;

import java.util.List;

public final class AfMode extends Object {

    /**
     * Keeps the instances in ascending order, so index i holds value i for i from 0 to 5.
     */
    public static final List ALL;

    public final int value;

    static {
        AfMode mode0 = new AfMode(0);
        AfMode mode1 = new AfMode(1);
        AfMode mode2 = new AfMode(2);
        AfMode mode3 = new AfMode(3);
        AfMode mode4 = new AfMode(4);
        AfMode mode5 = new AfMode(5);

        ALL = kotlin.collections.CollectionsKt.listOf(new AfMode[]{mode0, mode1, mode2, mode3, mode4, mode5});
    }

    public AfMode(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AfMode && value == ((AfMode) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return "AfMode(value=" + value + ")";
    }
}
