/*
 * Shared defaults: an int value of zero and optional presence.
 */
package unnamed;

public abstract class DefaultOptions {

    public static final BufferPool defaultValue = ValueFactory.ofInt(0);
    public static final Presence defaultPresence = Presence.OPTIONAL;
}
