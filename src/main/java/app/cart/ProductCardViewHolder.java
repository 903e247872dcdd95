/*
 * Product card holder for MultiViewAdapter that uses the ConstraintLayout root of a
 * CartItemBinding as its item view. It keeps the whole binding, so the adapter reads the views
 * directly instead of through cached fields.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCardViewHolder extends RecyclerView.ViewHolder {
    public final CartItemBinding binding;
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public ProductCardViewHolder(MultiViewAdapter owner, CartItemBinding binding) {
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.binding = binding;
        this.adapter = this.owner;
    }
}
