/*
 * Passes its initial message unchanged to gw4 and adds no behavior.
 */
package unnamed;

public final class WrapperAdapter extends gw4 {
    public WrapperAdapter(iw4 initialMessage) {
        super(initialMessage);
    }
}
