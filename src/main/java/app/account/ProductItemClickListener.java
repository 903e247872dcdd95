/*
 * Turns a tap on a product row into a delete prompt. The variant picks DeferredProductsFragment
 * (0) or FavoriteProductsFragment (any other value) and casts the stored fragment to it. The
 * tapped row's product id and position then go to that class's static showDeleteDialog.
 */
package app.account;
import androidx.fragment.app.Fragment;
import unnamed.FavoriteProductsFragment;

import app.model.ProductItem;
import app.helpers.BaseItemClickAdapter;

public final class ProductItemClickListener extends BaseItemClickAdapter {
    public final int variant;
    public final Fragment fragment;

    public ProductItemClickListener(int i, Fragment baseFragment) {
        this.variant = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(int i) {
        switch (this.variant) {
            case 0:
                DeferredProductsFragment deferredProductsFragment = (DeferredProductsFragment) this.fragment;
                // The position indexes the fragment's items list directly, so a position past its
                // end throws IndexOutOfBoundsException.
                DeferredProductsFragment.showDeleteDialog(deferredProductsFragment, ((ProductItem) deferredProductsFragment.items.get(i)).id, i);
                return;
            default:
                FavoriteProductsFragment favoriteProductsFragment = (FavoriteProductsFragment) this.fragment;
                FavoriteProductsFragment.showDeleteDialog(favoriteProductsFragment, ((ProductItem) favoriteProductsFragment.items.get(i)).id, i);
                return;
        }
    }
}
