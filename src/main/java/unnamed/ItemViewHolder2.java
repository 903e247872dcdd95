/*
 * Binds one inflated CartWarningBinding row for OrderItemAdapter. The constructor casts each
 * binding view to its widget type, keeps the adapter and records the stock label's starting
 * background tint. It then exposes every view under two sets of field names that point at the same
 * objects.
 */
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

    public ItemViewHolder2(OrderItemAdapter orderItemAdapter, CartWarningBinding cartWarningBinding) {
        super((ConstraintLayout) cartWarningBinding.root);
        this.adapter = orderItemAdapter;
        this.nameText = (TextView) cartWarningBinding.nameView;
        this.priceText = (TextView) cartWarningBinding.priceView;
        this.countText = (TextView) cartWarningBinding.countView;
        TextView textView = (TextView) cartWarningBinding.stockView;
        this.stockText = textView;
        this.container = (LinearLayoutCompat) cartWarningBinding.containerView;
        // Read from the stock label once, as inflated, before any row binding can change its tint.
        this.defaultTint = textView.getBackgroundTintList();
        // Each alias takes the value of a field assigned above, so both names in a pair hold the
        // same view, and a change made through either name reaches one widget.
        this.priceView = this.priceText;
        this.noteView = this.nameText;
        this.stockView = this.stockText;
        this.defaultStockTint = this.defaultTint;
        this.wrapperView = this.container;
        this.countView = this.countText;
    }

    /**
     * The same views under the names that OrderItemAdapter's kit rows bind: the price line, the
     * drugstores note, the stock label and its layout tint, the selectable wrapper and the count.
     */
    public final TextView priceView, noteView, stockView, countView;
    public final ColorStateList defaultStockTint;
    public final LinearLayoutCompat wrapperView;
}
