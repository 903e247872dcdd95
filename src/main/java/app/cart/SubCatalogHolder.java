/*
 * Holds one MultiViewAdapter row and its binding together, so the adapter can reach the row's
 * views while binding it.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.SubCatalogBinding;

/** A review row of MultiViewAdapter (list type 29). */
public final class SubCatalogHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final SubCatalogBinding binding;

    /**
     * Keeps the whole binding rather than single views, so callers reach every view through
     * binding.
     */
    public SubCatalogHolder(MultiViewAdapter adapter, SubCatalogBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
