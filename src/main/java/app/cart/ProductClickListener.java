/*
 * Forwards a click on one product row to the adapter's listener as a quantity change, passing the
 * row's item and position.
 */
package app.cart;

import android.view.View;

import app.model.ProductItem;

import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {

    public final ItemAdapter2 owner;
    public final ProductItem item;
    public final int position;
    /**
     * Chooses the action: 0 means increase, any other value means decrease.
     */
    public final int actionType;

    public ProductClickListener(ItemAdapter2 adapter, ProductItem item, int index, int action) {
        this.actionType = action;
        this.owner = adapter;
        this.item = item;
        this.position = index;
    }

    @Override
    public final void onClick(View view) {
        // Example: action 0 calls onQuantityIncrease(item, position); action 1, or any other
        // nonzero value, calls onQuantityDecrease.
        switch (actionType) {
            case 0:

                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ProductActionListener) owner.listener).onQuantityIncrease(this.item, this.position);
                return;
            default:

                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((ProductActionListener) owner.listener).onQuantityDecrease(this.item, this.position);
        }
    }

}
