package app.cart;

import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchItemBinding;
import recycler.BaseViewHolder;

/**
 * Holds the owning adapter and the whole search-item binding; rootLayout becomes the item view.
 */
public final class RowHolder extends BaseViewHolder {
    public final MultiViewAdapter host;
    public final SearchItemBinding binding;

    public RowHolder(MultiViewAdapter adapter, SearchItemBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.binding = binding;
    }
}
