package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/** An image with a title: the gamma rows (template_gamma_item) of OrderItemAdapter's mode 1. */
public final class FilterOptionViewHolder2 extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final TextView titleView;
    public final AppCompatImageView imageView;

    public FilterOptionViewHolder2(OrderItemAdapter adapter, ImageTitleItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.titleView = binding.itemTitle;
        this.imageView = binding.itemImage;
    }
}
