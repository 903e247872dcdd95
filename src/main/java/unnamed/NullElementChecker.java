/*
 * Scans the first i slots of the array and reports the first null through
 * Dispatcher.throwNullPointer with its index; i must not exceed the array length.
 */
package unnamed;

public abstract class NullElementChecker {
    public static void checkNoNulls(int i, Object[] objArr) {
        for (int i2 = 0; i2 < i; i2++) {
            Object obj = objArr[i2];
            if (obj == null) {
                Dispatcher.throwNullPointer(Format2.append(i2, "at index "));
                return;
            }
        }
    }
}
