package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.ui.binding.CameraZoomController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder with a title and two icons, built from a CameraZoomController binding.
 */
public final class CartViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final TextView titleView;
    public final MultiViewAdapter owner;

    /** The same as owner, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;

    /** The same as leftIcon, under the name that the adapter reads. */
    public final AppCompatImageView arrow;
    /** The same as rightIcon, under the name that the adapter reads. */
    public final AppCompatImageView indicator;

    public CartViewHolder(MultiViewAdapter owner, CameraZoomController binding) {
        // A null binding throws here, naming the parameter, before its root is cast.
        super((ConstraintLayout)binding.primary);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.owner = owner;
        // The pending, secondary and current members must be a TextView and two AppCompatImageViews,
        // or these casts fail.
        this.titleView = (TextView)binding.pending;
        this.leftIcon = (AppCompatImageView)binding.secondary;
        this.rightIcon = (AppCompatImageView)binding.current;
        this.adapter = this.owner;
        this.arrow = this.leftIcon;
        this.indicator = this.rightIcon;
    }
}
