package app.callbacks;

/**
 * Listener of a gift list: host is the screen that shows the gifts (the product screen), which
 * adds a clicked gift to the cart.
 */
public class GiftCallback {
    public final Object host;

    public GiftCallback(Object host) {
        this.host = host;
    }
}
