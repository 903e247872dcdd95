package app.cart;

/** The handler a screen hands to MultiViewAdapter for list type 3; it selects that constructor. */
public interface CatalogItemListener {
}
