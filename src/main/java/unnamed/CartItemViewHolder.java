/*
 * Row holder that copies four views out of a CartItemBinding and keeps the owning
 * MultiTypeAdapter, exposing the same four views again under a second set of names.
 */
package unnamed;


import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView priceView;
    public final TextView quantityView;
    public final View rowView;
    public final TextView nameView;
    // The names the account menu (MultiTypeAdapter type 2) reads.
    public final TextView countView;
    public final TextView titleView;
    public final TextView valueView;
    public final View divider;

    public CartItemViewHolder(MultiTypeAdapter adapter, CartItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.priceView = binding.priceView;
        this.quantityView = binding.quantityView;
        this.rowView = binding.rowView;
        this.nameView = binding.nameView;
        // These are aliases, not new views: countView is quantityView, titleView is nameView,
        // valueView is priceView and divider is rowView, so a change through either name affects
        // the same widget.
        this.countView = quantityView;
        this.titleView = nameView;
        this.valueView = priceView;
        this.divider = rowView;
    }
}
