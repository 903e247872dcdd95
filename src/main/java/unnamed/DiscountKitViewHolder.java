/*
 * Keeps the views of one discount kit row, taken from the binding by position when the holder is
 * built.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;



/** Discount kit row (MultiTypeAdapter type 10). */
public final class DiscountKitViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final LinearLayoutCompat container;
    public final View divider;
    public final AppCompatImageView imageView;
    public final TextView oldPriceView;
    public final TextView priceView;
    public final TextView titleView;
    public final TextView labelView;
    public final ColorStateList labelTint;

    public DiscountKitViewHolder(MultiTypeAdapter adapter, FragmentBinding b) {
        super(b.root);
        this.adapter = adapter;
        // Parts 1 to 7 are read by index and cast, so their order must match the binding's; a
        // wrong type at any index throws ClassCastException.
        this.container = (LinearLayoutCompat) b.part(1);
        this.divider = (View) b.part(2);
        this.imageView = (AppCompatImageView) b.part(3);
        this.oldPriceView = (TextView) b.part(4);
        this.priceView = (TextView) b.part(5);
        this.titleView = (TextView) b.part(6);
        this.labelView = (TextView) b.part(7);
        // Captures the label's background tint as it is at construction, before any later binding
        // can change it.
        this.labelTint = ((TextView) b.part(7)).getBackgroundTintList();
    }
}
