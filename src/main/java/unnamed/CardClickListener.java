package unnamed;

import android.view.View;

import app.model.Product;

/**
 * The clicks of a ProductListAdapter card, handed to the list's listener: kind 0 is the
 * add-to-cart button (addToCartButton), kind 1 the same button of mode 4 (addToCartAltButton),
 * both onItemRemoved (the screen's add-to-cart step); kind 2 is the card itself, onItemClicked
 * (the product page).
 */
public final class CardClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public final Product product;
    public final int kind;

    public CardClickListener(ProductListAdapter adapter, Product product, int kind) {
        this.adapter = adapter;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                this.adapter.listener.onItemRemoved(this.product);
                return;
            default:
                this.adapter.listener.onItemClicked(this.product);
                return;
        }
    }
}
