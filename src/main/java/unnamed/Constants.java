/*
 * Holds one static int, value, which the static initializer sets to 0.
 */
package unnamed;

public abstract class Constants {
    public static final int value;

    static {
        Class cls = Constants.class;
        value = 0;
        cls.getClassLoader();
    }
}
