/*
 * Holds one row of a MultiTypeAdapter2 list and keeps the title, subtitle, icon and card views
 * taken from a CartBinding, so the adapter can fill them without new lookups. The binding's root
 * must be a ConstraintLayout and each member must match its cast type, or construction throws
 * ClassCastException.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.CartBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GiftCardViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MultiTypeAdapter2 owner;

    public GiftCardViewHolder(MultiTypeAdapter2 owner, CartBinding binding) {
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.titleView = (TextView)binding.title;
        this.subtitleView = (TextView)binding.subtitle;
        this.iconView = (AppCompatImageView)binding.icon;
        this.cardView = (CardView)binding.card;
    }
}
