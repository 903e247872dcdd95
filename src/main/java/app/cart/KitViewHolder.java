package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CartItemBinding;
import app.ui.binding2.ViewBindingHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kit row holder. Density is read once from the owner's context so sizes can be scaled without a
 * lookup on every bind.
 */
public final class KitViewHolder extends RecyclerView.ViewHolder {
    public final float density;
    public final AppCompatImageView kitIcon;
    public final LinearLayoutCompat kitItemLayout;
    public final TextView priceView;
    public final TextView titleView;
    public final TextView oldPriceView;
    public final TextView labelView;
    public final MultiViewAdapter owner;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    /** The same as kitIcon, under the name that the adapter reads. */
    public final AppCompatImageView image;
    /** The same as kitItemLayout, under the name that the adapter reads. */
    public final LinearLayoutCompat container;

    public KitViewHolder(MultiViewAdapter owner, CartItemBinding binding) {
        super((LinearLayoutCompat)binding.rootRow);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        // owner must be non-null with a context here; unlike binding, it is not checked first.
        this.density = owner.context.getResources().getDisplayMetrics().density;
        LinearLayoutCompat kitItemView = (LinearLayoutCompat)binding.badgeView;
        Intrinsics.checkNotNullExpressionValue(kitItemView, "kitItem");
        this.kitItemLayout = kitItemView;
        this.kitIcon = (AppCompatImageView)binding.avatarImage;
        // The label comes from a nested ViewBindingHolder stored in iconView, so iconView must hold that
        // type.
        this.labelView = (TextView)((ViewBindingHolder)binding.iconView).second;
        this.oldPriceView = binding.nameText;
        this.priceView = binding.valueText;
        this.titleView = (TextView)binding.extraView;
        this.adapter = this.owner;
        this.image = this.kitIcon;
        this.container = this.kitItemLayout;
    }
}
