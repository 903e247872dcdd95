/*
 * Holds one search-item row for a RecyclerView. It keeps the owning MultiViewAdapter under two
 * field names and the SearchItemBinding, whose rootLayout becomes the item view.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchItemBinding;

public final class RowHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    /** The same as host, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    public final SearchItemBinding binding;

    public RowHolder(MultiViewAdapter adapter, SearchItemBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.binding = binding;
        this.adapter = this.host;
    }
}
