package unnamed;

import android.view.View;

import app.model.Product;

/**
 * The favourite icon of a ProductListAdapter card, handed to the list's listener as
 * onItemSelected with the card's position: kind 0 is the favourite toggle of modes 0, 1 and 5,
 * kind 1 the defer icon of mode 2 (the tracked list, whose listener asks to remove the product),
 * kind 2 the favourite toggle of mode 3.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final ProductViewHolder2 holder;
    public final ProductListAdapter adapter;
    public final Product product;
    public final int kind;

    public FavoriteClickListener(ProductViewHolder2 holder, ProductListAdapter adapter, Product product, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.product = product;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onItemSelected(this.product, this.holder.getAdapterPosition());
    }
}
