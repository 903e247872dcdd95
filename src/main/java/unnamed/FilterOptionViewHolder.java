package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** An image with a title: any other row type of OrderItemAdapter's mode 1. */
public final class FilterOptionViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final TextView titleView;
    public final AppCompatImageView imageView;

    public FilterOptionViewHolder(OrderItemAdapter adapter, ImageTitleItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.titleView = binding.itemTitle;
        this.imageView = binding.itemImage;
    }
}
