package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.MultiViewAdapter;
import app.callbacks.CartBinding;

/**
 * The root must be a ConstraintLayout and the container a LinearLayoutCompat. A different layout
 * makes these casts throw ClassCastException on construction.
 */
public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final MultiViewAdapter adapter;

    public final TextView titleView;

    public final LinearLayoutCompat container;

    public final AppCompatImageView iconView;

    public final View indicatorView;

    /** The same as iconView, under the name that the adapter reads. */
    public final AppCompatImageView checkMark;
    /** The same as container, under the name that the adapter reads. */
    public final LinearLayoutCompat background;
    /** The same as indicatorView, under the name that the adapter reads. */
    public final View separator;

    public FilterViewHolder(MultiViewAdapter multiViewAdapter, CartBinding cartBinding) {
        super((ConstraintLayout) cartBinding.root);
        this.adapter = multiViewAdapter;
        this.titleView = (TextView) cartBinding.title;
        this.container = (LinearLayoutCompat) cartBinding.container;
        this.iconView = (AppCompatImageView) cartBinding.icon;
        this.indicatorView = (View) cartBinding.indicator;
        this.checkMark = this.iconView;
        this.background = this.container;
        this.separator = this.indicatorView;
    }
}
