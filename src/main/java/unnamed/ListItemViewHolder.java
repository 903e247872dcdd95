/*
 * View holder that pulls typed views out of a FragmentBinding for a MultiTypeAdapter row and
 * exposes them under two sets of names. The second set are aliases that point at the same view
 * objects as the first. statusIcon is the only view taken from the binding for the second set
 * alone.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ConstraintLayout rootLayout;
    public final TextView nameView;
    public final AppCompatImageView photoView;
    public final TextView priceView;
    public final TextView descriptionView;
    public final AppCompatImageView badgeView;
    public final TextView countView;
    // The names the chat list (MultiTypeAdapter type 6) reads.
    public final View contentWrapper;
    public final TextView counterView;
    public final TextView dateView;
    public final AppCompatImageView statusIcon;
    public final TextView messageView;
    public final TextView titleView;
    public final View fileIcon;

    public ListItemViewHolder(MultiTypeAdapter adapter, FragmentBinding binding) {
        // The binding's root must be a ConstraintLayout, and every binding slot is cast to its
        // expected type, so a mismatched layout fails here with ClassCastException.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.container;
        TextView textView = (TextView) binding.nameText;
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.photo;
        TextView textView2 = (TextView) binding.priceText;
        TextView textView3 = (TextView) binding.descriptionText;
        this.rootLayout = constraintLayout;
        this.nameView = textView;
        this.photoView = appCompatImageView;
        this.priceView = textView2;
        this.descriptionView = textView3;
        this.badgeView = (AppCompatImageView) binding.badge;
        this.countView = (TextView) binding.countText;
        // The aliases read fields assigned above, so they must stay after those assignments.
        // contentWrapper is rootLayout, counterView is countView, dateView is priceView,
        // messageView is descriptionView, titleView is nameView and fileIcon is badgeView.
        this.contentWrapper = rootLayout;
        this.counterView = countView;
        this.dateView = priceView;
        this.statusIcon = (AppCompatImageView) binding.statusIcon;
        this.messageView = descriptionView;
        this.titleView = nameView;
        this.fileIcon = badgeView;
    }
}
