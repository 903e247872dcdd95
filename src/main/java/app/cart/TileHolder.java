package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.MultiViewAdapter;
import app.ui.binding.SearchItemBinding;

public final class TileHolder extends RecyclerView.ViewHolder {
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
