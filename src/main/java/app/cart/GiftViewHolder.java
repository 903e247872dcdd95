/*
 * Gift row holder for MultiTypeAdapter2 that caches seven typed views from a CartItemBinding and
 * uses its rootRow ConstraintLayout as the item view. The holder's field names do not match the
 * binding's member names, so the assignments below are the only link between them.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.CartItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final ConstraintLayout itemParent;
    public final AppCompatImageView leftIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView rightIcon;
    public final TextView valueView;
    public final MultiTypeAdapter2 owner;

    public GiftViewHolder(MultiTypeAdapter2 owner, CartItemBinding binding) {
        super((ConstraintLayout)binding.rootRow);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        // nameText becomes the title and valueText the subtitle; avatarImage is the left icon and
        // iconView the right one.
        this.titleView = binding.nameText;
        this.leftIcon = (AppCompatImageView)binding.avatarImage;
        this.subtitleView = binding.valueText;
        this.rightIcon = (AppCompatImageView)binding.iconView;
        this.valueView = (TextView)binding.extraView;
        // The card comes from dividerView, so in this layout that member must be a CardView.
        this.cardView = (CardView)binding.dividerView;
        // badgeView is cast to ConstraintLayout, so the gift layout must use that type there. A null
        // fails with "giftItemParent".
        ConstraintLayout parent = (ConstraintLayout)binding.badgeView;
        Intrinsics.checkNotNullExpressionValue(parent, "giftItemParent");
        this.itemParent = parent;
    }
}
