/*
 * Caches the title, subtitle, icon, divider and close icon views of a CatalogBinding row for a
 * MultiViewAdapter, so binding code reads fields instead of looking views up again. The root is
 * cast to LinearLayoutCompat, so a binding whose root is another type fails with
 * ClassCastException.
 */
package app.cart;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.layout.CatalogBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter owner;
    public final View divider;
    public final AppCompatImageView iconView;
    public final AppCompatImageView closeIcon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemViewHolder(MultiViewAdapter adapter, CatalogBinding binding) {
        super((LinearLayoutCompat) binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = adapter;
        this.titleView = (TextView)binding.title;
        this.subtitleView = (TextView)binding.subtitle;
        this.iconView = (AppCompatImageView)binding.icon;
        this.divider = (View)binding.divider;
        this.closeIcon = (AppCompatImageView)binding.closeIcon;
    }
}
