package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final OrderItemAdapter adapter;
    public final LinearLayoutCompat container;
    public final TextView countText;
    public final ColorStateList defaultTint;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView stockText;

    /**
     * Looks up the row views once from the binding, so rebinding a row needs no repeated view
     * lookups.
     */
    public ItemViewHolder2(OrderItemAdapter orderItemAdapter, CartWarningBinding cartWarningBinding) {
        super((ConstraintLayout) cartWarningBinding.root);
        this.adapter = orderItemAdapter;
        this.nameText = (TextView) cartWarningBinding.nameView;
        this.priceText = (TextView) cartWarningBinding.priceView;
        this.countText = (TextView) cartWarningBinding.countView;
        TextView textView = (TextView) cartWarningBinding.stockView;
        this.stockText = textView;
        this.container = (LinearLayoutCompat) cartWarningBinding.containerView;
        // Saved right after inflation, before any tint change, so the stock label's original tint
        // stays available.
        this.defaultTint = textView.getBackgroundTintList();
    }

    /** The holder's position in its adapter (getBindingAdapterPosition()), -1 when it has none. */
    public final int currentPosition() {
        return getBindingAdapterPosition();
    }
}
