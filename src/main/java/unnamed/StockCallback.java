package unnamed;

/**
 * The stock rows' callback (DeliveryStockAdapter.itemListener): onSelect is the add button of a row
 * whose drugstore offers gifts (CartItemClickListener2), which asks for the gift first. The product
 * screen (CartWarningInfoBinding), the map's card and the drugstore chooser's card (MultiRoleHolder
 * 20 and 9) hand one in.
 */
public interface StockCallback {
    void onSelect(CartItem stock);
}
