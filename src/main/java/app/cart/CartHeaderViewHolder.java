/*
 * Cart list row holder that keeps its MultiViewAdapter and CartBinding, handing the binding's
 * rootLayout, cast to ConstraintLayout, to RecyclerView.ViewHolder as the row's item view.
 */
package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.callbacks.CartBinding;

public final class CartHeaderViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final CartBinding binding;

    public CartHeaderViewHolder(MultiViewAdapter adapter, CartBinding binding) {
        super((ConstraintLayout) binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
