package app.cart;

import android.view.View;

import app.catalog.MultiCallback;
import app.model.Product;
import app.model.SearchOptions;

/**
 * The row clicks of MultiTypeCartAdapter, chosen by kind: 21 hands the clicked catalog option to
 * the list's OnItemSelectListener, 24 the clicked product card to the list's MultiCallback (which
 * opens the product screen). Kinds 17 to 20 are the rows of the search suggestions
 * (app.catalog.SearchSuggestions), a screen that is outside the build; they have no action here.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public RowClickListener(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 21: {
                GalleryHolder holder = (GalleryHolder) this.owner;
                MultiTypeCartAdapter adapter = (MultiTypeCartAdapter) this.payload;
                // A holder at position -1 is not bound to a row, and the click is ignored.
                if (holder.getAdapterPosition() != -1) {
                    ((OnItemSelectListener) adapter.owner).onSelect((SearchOptions) adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            case 24: {
                SaleProductViewHolder holder = (SaleProductViewHolder) this.owner;
                MultiTypeCartAdapter adapter = (MultiTypeCartAdapter) this.payload;
                if (holder.getAdapterPosition() != -1) {
                    ((MultiCallback) adapter.owner).onProductClick((Product) adapter.items.get(holder.getAdapterPosition()));
                }
                return;
            }
            default:
                throw new IllegalStateException("RowClickListener kind " + this.kind);
        }
    }
}
