/*
 * Holds the zero constant NONE; class initialization also reads SharedDefaults.DEFAULT.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final int NONE;

    static {
        NONE = 0;
        SharedDefaults defaults = SharedDefaults.DEFAULT;
    }
}
