/*
 * Holds one ItemAdapter row. The constructor roots the holder at the binding's container and
 * caches its icon and label views, so binding code can read them directly.
 */
package app.cart;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ImageRowBinding;

/** Row of ItemAdapter: the option's image and keyword, bound by ItemAdapter.onBindViewHolder. */
public final class ItemRowHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter owner;
    public final ImageRowBinding binding;
    public final AppCompatImageView imageView;
    public final TextView titleView;

    /**
     * The binding must already be inflated, because super needs its container as the row's
     * itemView.
     */
    public ItemRowHolder(ItemAdapter owner, ImageRowBinding binding) {
        super(binding.container);
        this.owner = owner;
        this.binding = binding;
        this.imageView = binding.iconView;
        this.titleView = binding.labelText;
    }
}
