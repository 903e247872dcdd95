/*
 * Keeps a region or city row's binding for ListAdapter, with the binding's rootView as the item
 * view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A region or city row of ListAdapter (mode 3). */
public final class RegionViewHolder extends RecyclerView.ViewHolder {
    public final ListAdapter owner;
    /**
     * The binding is kept, so the adapter can reach the row's views.
     */
    public final CartPaymentStatusBinding binding;

    public RegionViewHolder(ListAdapter owner, CartPaymentStatusBinding binding) {
        super(binding.rootView);
        this.owner = owner;
        this.binding = binding;
    }
}
