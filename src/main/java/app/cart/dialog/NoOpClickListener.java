/*
 * A click listener whose action is chosen by an integer kind. Kind 1 returns at once. Each other
 * kind only reads a static field of another dialog or fragment and discards the value. No branch
 * changes state.
 */
package app.cart.dialog;

import android.view.View;

import java.util.ArrayList;

import app.filter.FilterHolder;

public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int i) {
        this.kind = i;
    }

    private final void onClick$lambda$0(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The static reads run no code of their own beyond class initialisation of the class that
        // declares the field.
        switch (this.kind) {
            case 0:
                Integer selectedCount = AddToCartDialog.selectedProductId;
                return;
            case 1:
                return;
            case 2:
                FilterHolder filter = ProductFilterFragment.defaultCallback;
                return;
            case 3:
                String message = ProductSortFragment.sortOrder;
                return;
            default:
                ArrayList items = ItemListDialog.items;
                return;
        }
    }
}
