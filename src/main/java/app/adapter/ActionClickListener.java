package app.adapter;

import android.view.View;

import app.account.DialogClickListener;
import app.cart.ItemAdapter2;
import app.cart.ProductActionListener;
import app.cart.ProductCardHolder;
import app.dispatch2.DispatchHolder;
import app.model.OfferItem;
import app.model.ProductItem;

/**
 * Row clicks of ItemAdapter2; kind picks the row: 16 a product card (the adapter's listener opens
 * the product), 18 a gift offer of the product screen's gift block (the offer's product opens with
 * the gift as its source, as the single gift card does: DialogClickListener kind 1).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ActionClickListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16: {
                ProductCardHolder holder = (ProductCardHolder) target;
                ItemAdapter2 adapter = (ItemAdapter2) payload;
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    ((ProductActionListener) adapter.listener).onItemClick((ProductItem) adapter.items.get(position));
                }
                return;
            }
            default: {
                ItemAdapter2 adapter = (ItemAdapter2) target;
                OfferItem offer = (OfferItem) payload;
                DispatchHolder holder = (DispatchHolder) adapter.listener;
                if (offer.id != null) {
                    new DialogClickListener(holder.payload, 1, offer.id).onClick(view);
                }
                return;
            }
        }
    }
}
