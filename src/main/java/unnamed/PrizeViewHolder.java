/*
 * Holds the views of one list row built from a ListBinding, so a MultiTypeAdapter can bind data
 * without repeated view lookups. The constructor takes each child from the binding. It also reads
 * the tint and text colors of the two action views while they still hold the layout's values. A
 * second set of fields points at the same views and color lists under the names the product card
 * binder reads, so both naming schemes refer to identical objects.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PrizeViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView iconImageView;
    /**
     * Taken from binding.image, not from the icon view.
     */
    public final AppCompatImageView firstImageView;
    public final TextView labelTextView;
    public final TextView valueTextView;
    public final TextView dateTextView;
    public final TextView dateTextView2;
    /**
     * Read from the secondary action view, not from a date view.
     */
    public final ColorStateList dateBackgroundTint;
    public final ColorStateList dateTextColors;
    /**
     * Read from the primary action view.
     */
    public final ColorStateList buttonBackgroundTint;
    public final TextView buttonTextView;
    /**
     * This is the secondary action view of the actions group, despite the title name.
     */
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView textView;
    // The names the product card binder (MultiTypeAdapter type 15) reads.
    public final AppCompatImageView previewImage;
    public final AppCompatImageView cardImage;
    public final TextView titleView;
    public final TextView firmView;
    public final TextView priceView;
    public final TextView salePriceView;
    public final TextView giftLabelView;
    public final TextView giftMessageView;
    public final TextView labelView;
    public final TextView kitLabelView;
    public final ColorStateList labelTint;
    public final ColorStateList kitTextColor;
    public final ColorStateList kitTint;

    public PrizeViewHolder(MultiTypeAdapter adapter, ListBinding binding) {
        // The binding root must be a ConstraintLayout, or the cast fails.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.icon;
        this.iconImageView = appCompatImageView;
        AppCompatImageView image = (AppCompatImageView) binding.image;
        this.firstImageView = image;
        TextView text = (TextView) binding.label;
        this.labelTextView = text;
        text = (TextView) binding.value;
        this.valueTextView = text;
        text = (TextView) binding.date;
        this.dateTextView = text;
        text = (TextView) binding.secondDate;
        this.dateTextView2 = text;
        SettingsBuilder actions = (SettingsBuilder) binding.actions;
        // The primary action becomes buttonTextView and the secondary becomes titleTextView. The
        // color lists below depend on this split.
        text = (TextView) actions.primaryAction;
        this.buttonTextView = text;
        text = (TextView) actions.secondaryAction;
        this.titleTextView = text;
        text = (TextView) binding.subtitle;
        this.subtitleTextView = text;
        text = (TextView) binding.text;
        this.textView = text;
        text = this.buttonTextView;
        // Colors are captured once, right after inflation and before any bind call changes these
        // views.
        this.buttonBackgroundTint = text.getBackgroundTintList();
        this.dateTextColors = this.titleTextView.getTextColors();
        this.dateBackgroundTint = this.titleTextView.getBackgroundTintList();
        // The aliases copy fields assigned above, so they must come after them. Each alias refers
        // to the same object; for example, labelView and titleTextView are both the secondary
        // action view.
        this.previewImage = firstImageView;
        this.cardImage = iconImageView;
        this.titleView = textView;
        this.firmView = labelTextView;
        this.priceView = valueTextView;
        this.salePriceView = subtitleTextView;
        this.giftLabelView = dateTextView;
        this.giftMessageView = dateTextView2;
        this.labelView = titleTextView;
        this.kitLabelView = buttonTextView;
        this.labelTint = dateBackgroundTint;
        this.kitTextColor = dateTextColors;
        this.kitTint = buttonBackgroundTint;
    }
}
