/*
 * Wraps a SearchItemBinding as a RecyclerView tile: rootLayout becomes the item view, the binding
 * stays reachable for later binding, and the owning adapter is stored as both host and adapter.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchItemBinding;

public final class TileHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    /** The same as host, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    public final SearchItemBinding binding;

    public TileHolder(MultiViewAdapter adapter, SearchItemBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.binding = binding;
        this.adapter = this.host;
    }
}
