package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Product row holder. Its root is a LinearLayoutCompat, unlike holders that cast the same
 * binding's root to ConstraintLayout.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView leftIcon;
    /** The same as leftIcon, under the name that the adapter reads. */
    public final AppCompatImageView image;
    public final AppCompatImageView rightIcon;
    /** The same as rightIcon, under the name that the adapter reads. */
    public final AppCompatImageView badgeImage;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView labelView;
    public final MultiViewAdapter owner;
    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    public ProductViewHolder(MultiViewAdapter owner, CartItemBinding binding) {
        super((LinearLayoutCompat)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        // Icon and image swap roles compared with GiftViewHolder: icon is the left image here and
        // image the right.
        this.leftIcon = (AppCompatImageView)binding.icon;
        this.rightIcon = (AppCompatImageView)binding.image;
        this.titleView = binding.secondaryText;
        this.subtitleView = (TextView)binding.detailText;
        this.priceView = binding.primaryText;
        this.labelView = (TextView)binding.content;
        this.adapter = this.owner;
        this.image = this.leftIcon;
        this.badgeImage = this.rightIcon;
    }

}
