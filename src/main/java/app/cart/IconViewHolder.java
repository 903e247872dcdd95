/*
 * Holds one MultiTypeAdapter row whose only kept view is the image from the IconBinding's
 * secondary member; the root must be a ConstraintLayout and secondary an AppCompatImageView, or
 * the casts throw.
 */
package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.icons.IconBinding;
import kotlin.jvm.internal.Intrinsics;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final MultiTypeAdapter owner;

    public IconViewHolder(MultiTypeAdapter owner, IconBinding binding) {
        super((ConstraintLayout)binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.iconView = (AppCompatImageView)binding.secondary;
    }
}
