/*
 * Builder subclass that hands the message unchanged to the gw4 constructor.
 */
package unnamed;

public final class LiteBuilder extends gw4 {
    public LiteBuilder(iw4 generatedMessage) {
        super(generatedMessage);
    }
}
