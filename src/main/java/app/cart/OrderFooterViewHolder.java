/*
 * Row holder keeping its MultiTypeCartAdapter and an ImageRowBinding, whose container view is
 * passed straight to RecyclerView.ViewHolder as the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageRowBinding;

public final class OrderFooterViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeCartAdapter adapter;
    public final ImageRowBinding binding;

    public OrderFooterViewHolder(MultiTypeCartAdapter adapter, ImageRowBinding binding) {
        super(binding.container);
        this.adapter = adapter;
        this.binding = binding;
    }
}
