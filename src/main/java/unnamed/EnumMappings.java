/*
 * Builds, once when the class loads, a table from positions of the ri0.C(9) array to case numbers
 * 1 to 9.
 */
package unnamed;

public abstract class EnumMappings {
    public static final int[] ordinalMap;

    static {
        // The array needs at least 9 entries, because a shorter one makes a write throw
        // ArrayIndexOutOfBoundsException, which the NoSuchFieldError catches do not stop; any
        // entry past 8 stays 0.
        int[] iArr = new int[ri0.C(9).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // Position 6 gets 3, and positions 2 to 5 then get 4 to 7, so for positions 2 to 6 the
            // number is not the position plus one.
            iArr[6] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[2] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[3] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[4] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[5] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[8] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        ordinalMap = iArr;
    }
}
