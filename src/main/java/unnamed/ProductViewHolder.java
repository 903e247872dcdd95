/*
 * Holds the title and image views of one OrderItemAdapter row, built from either of two layout
 * bindings that expose the same pair of views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final ShapeableImageView image;
    public final TextView title;

    /** The need rows (template_need_item) of OrderItemAdapter's mode 1. */
    public ProductViewHolder(OrderItemAdapter orderItemAdapter, ImageTitleItemBinding binding) {
        super(binding.root);
        this.adapter = orderItemAdapter;
        this.title = binding.itemTitle;
        this.image = binding.itemImage;
    }

    /**
     * Rows inflated from HolderBinding fill the same three fields as the other constructor, so the
     * adapter can bind either kind of row the same way.
     */
    public ProductViewHolder(OrderItemAdapter orderItemAdapter, HolderBinding holderBinding) {
        super(holderBinding.root);
        this.adapter = orderItemAdapter;
        this.title = holderBinding.title;
        this.image = holderBinding.image;
    }
}
