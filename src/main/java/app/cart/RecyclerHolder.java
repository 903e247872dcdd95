/*
 * Holds one MultiTypeAdapter row built from a CameraZoomController binding: a title, an icon and a
 * nested RecyclerView taken from its pending, secondary and current members, with primary as the
 * ConstraintLayout root.
 */
package app.cart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CameraZoomController;
import kotlin.jvm.internal.Intrinsics;

public final class RecyclerHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    /** The same as iconView, under the name that the adapter reads. */
    public final AppCompatImageView imageView;
    /**
     * Cast from the binding's current member, which must be a RecyclerView, or construction throws
     * ClassCastException.
     */
    public final RecyclerView listView;
    public final TextView titleView;
    public final MultiTypeAdapter owner;

    public RecyclerHolder(MultiTypeAdapter owner, CameraZoomController binding) {
        super((ConstraintLayout)binding.primary);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        this.titleView = (TextView)binding.pending;
        this.iconView = (AppCompatImageView)binding.secondary;
        this.listView = (RecyclerView)binding.current;
        this.imageView = this.iconView;
    }
}
