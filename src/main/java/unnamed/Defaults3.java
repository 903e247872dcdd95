/*
 * Exposes a zero constant; initializing this class also reads ConfigSource.source.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int NONE;

    static {
        NONE = 0;
        ConfigHolder3 source = ConfigSource.source;
    }
}
