package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.VariantHolder;

/**
 * The adapter is kept in owner. The binding's seventh view must be a ConstraintLayout and becomes
 * itemView.
 */
public final class OrderItemViewHolder extends RecyclerView.ViewHolder {
    public final VariantHolder binding;
    public final MultiTypeAdapter owner;

    public OrderItemViewHolder(MultiTypeAdapter owner, VariantHolder binding) {
        super((ConstraintLayout) binding.seventh);
        this.owner = owner;
        this.binding = binding;
    }
}
