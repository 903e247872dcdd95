/*
 * Caches the image, card, title, subtitle, remove icon and icon views of one cart item row from a
 * CartItemBinding for MultiTypeAdapter. headerView and footerView give two of these views a second
 * name.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.ui.binding.CartItemBinding;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final AppCompatImageView thumbnailView;
    public final MultiTypeAdapter owner;
    public final AppCompatImageView removeIcon;
    public final TextView subtitleView;
    public final TextView titleView;
    /** The remove icon and the image views, under the names that MultiTypeAdapter's bind hides and shows them by. */
    public final View headerView;
    public final View footerView;

    public ThumbnailHolder(MultiTypeAdapter multiTypeAdapter, CartItemBinding cartItemBinding) {
        super(cartItemBinding.rootRow);
        Intrinsics.checkNotNullParameter(cartItemBinding, "binding");
        this.owner = multiTypeAdapter;
        // The binding fields are cast to the view types stored here, and a layout with other types
        // throws ClassCastException. The binding names do not match the views: dividerView and
        // badgeView hold images, and avatarImage holds the remove icon.
        this.imageView = (AppCompatImageView) cartItemBinding.dividerView;
        this.thumbnailView = (AppCompatImageView) cartItemBinding.badgeView;
        this.cardView = (CardView) cartItemBinding.extraView;
        this.titleView = cartItemBinding.valueText;
        this.subtitleView = cartItemBinding.nameText;
        this.removeIcon = (AppCompatImageView) cartItemBinding.avatarImage;
        this.iconView = (AppCompatImageView) cartItemBinding.iconView;
        this.headerView = this.removeIcon;
        this.footerView = this.imageView;
    }

}
