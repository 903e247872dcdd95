/*
 * Holds one catalog row for a RecyclerView by keeping the owning MultiViewAdapter and the
 * SubCatalogBinding, whose root, cast to ConstraintLayout, becomes the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import catalog.SubCatalogBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    public final SubCatalogBinding binding;

    public ConstraintHolder(MultiViewAdapter adapter, SubCatalogBinding binding) {
        super((ConstraintLayout) binding.root);
        this.host = adapter;
        this.binding = binding;
    }
}
