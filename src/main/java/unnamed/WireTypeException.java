/*
 * Protocol exception with a fixed message for a tag carrying an invalid wire type.
 */
package unnamed;

public final class WireTypeException extends ProtocolException2 {
    public WireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
