package unnamed;

import androidx.recyclerview.widget.RecyclerView;
/**
 * Row holder for ListAdapter; the binding's root becomes the item view.
 */
public final class ViewHolderWrapper extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final ListAdapter host;

    public ViewHolderWrapper(ListAdapter addressesAdapter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.host = addressesAdapter;
        this.binding = itemBinding;
    }
}
