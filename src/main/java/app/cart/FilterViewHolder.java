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

    public FilterViewHolder(MultiViewAdapter multiViewAdapter, CartBinding cartBinding) {
        super((ConstraintLayout) cartBinding.root);
        this.adapter = multiViewAdapter;
        this.titleView = (TextView) cartBinding.title;
        this.container = (LinearLayoutCompat) cartBinding.container;
        this.iconView = (AppCompatImageView) cartBinding.icon;
        this.indicatorView = (View) cartBinding.indicator;
    }
}
