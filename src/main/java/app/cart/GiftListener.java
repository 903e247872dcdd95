package app.cart;

/** The handler a screen hands to MultiViewAdapter for list type 16; it selects that constructor. */
public interface GiftListener {
}
