/*
 * Static argument checks that throw through Dispatcher or Assert when a value is null or a
 * condition is false.
 */
package unnamed;

public abstract class Preconditions {
    public static void checkNotNull(Object obj) {
        checkNotNull(obj, "Argument must not be null");
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Dispatcher.throwNullPointer(str);
        }
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            Assert.fail(str);
        }
    }
}
