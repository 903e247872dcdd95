/*
 * Cart row holder storing its MultiTypeCartAdapter and a ViewBindingHolder; the binding's first
 * view, cast to LinearLayoutCompat, becomes the item view passed to RecyclerView.ViewHolder.
 */
package app.cart;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ViewBindingHolder;

public final class CartSummaryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeCartAdapter adapter;
    public final ViewBindingHolder binding;

    public CartSummaryViewHolder(MultiTypeCartAdapter adapter, ViewBindingHolder binding) {
        super((LinearLayoutCompat) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
