package unnamed;

/**
 * The "Да" of the notice that ClickListener's dialog shows before a stock row of a "puls" vendor
 * goes into the cart (CartItemClickListener2): it adds the row as the add button does for every
 * other vendor; "Нет" adds nothing.
 */
public final class AddToCartAction implements ConfirmationCallback {
    public final int quantity;
    public final DeliveryStockAdapter adapter;
    public final CartItem item;
    public final CartHolder views;

    public AddToCartAction(int quantity, DeliveryStockAdapter adapter, CartItem item, CartHolder views) {
        this.quantity = quantity;
        this.adapter = adapter;
        this.item = item;
        this.views = views;
    }

    @Override
    public void onConfirm() {
        adapter.addToCart(item, views, quantity);
    }

    @Override
    public void onDecline() {
    }
}
