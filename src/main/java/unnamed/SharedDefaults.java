/*
 * Holds one shared zeroFlow value, made once at class load by ValueFactory.ofInt(0).
 */
package unnamed;

public abstract class SharedDefaults {
    public static final BufferPool2 zeroFlow = ValueFactory.ofInt(0);
}
