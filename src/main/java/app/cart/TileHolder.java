package app.cart;

import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchItemBinding;
import recycler.BaseViewHolder;

public final class TileHolder extends BaseViewHolder {
    public final MultiViewAdapter host;
    public final SearchItemBinding binding;

    /**
     * Same shape as RowHolder with the same binding type, kept as a separate class.
     */
    public TileHolder(MultiViewAdapter adapter, SearchItemBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.binding = binding;
    }
}
