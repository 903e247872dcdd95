/*
 * Sets DEFAULT_VALUE to 0 and builds a DefaultsHolder(0), which it does not keep, when the class
 * initializes.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultsHolder(0);
    }
}
