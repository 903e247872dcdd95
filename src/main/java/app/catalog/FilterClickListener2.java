/*
 * Handles two buttons of RareSubcatalogFragment. Mode 0 opens the product sort dialog; any other
 * mode leaves the screen by popping its back stack entry.
 */
package app.catalog;

import android.os.Bundle;
import android.view.View;

import app.cart.dialog.ProductSortFragment;

public final class FilterClickListener2 implements View.OnClickListener {
    public final int mode;
    public final RareSubcatalogFragment fragment2;

    public FilterClickListener2(RareSubcatalogFragment fragment_view, int mode) {
        this.mode = mode;
        this.fragment2 = fragment_view;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RareSubcatalogFragment fragment = this.fragment2;
        switch (i) {
            case 0:
                Bundle savedState = RareSubcatalogFragment.savedState;
                // The static link to this fragment is set before the sort dialog is shown.
                ProductSortFragment.appState = fragment;
                new ProductSortFragment().show(fragment.getBaseActivity().getSupportFragmentManager(), "Change Sort");
                return;
            default:
                Bundle savedState2 = RareSubcatalogFragment.savedState;
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "Catalog Second Rare" entry and every
                // entry above it are popped.
                fragment.getParentFragmentManager().popBackStack("Catalog Second Rare", 1);
                return;
        }
    }
}
