package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;

/** Linear tile with a leading icon. */
public final class LinearHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    /** The same as host, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView icon;
    /** The same as icon, under the name that the adapter reads. */
    public final AppCompatImageView image;

    /**
     * The root and icon are cast from the binding. A view of any other type throws
     * ClassCastException here.
     */
    public LinearHolder(MultiViewAdapter adapter, app.ui.binding.TwoViewBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.host = adapter;
        this.icon = (AppCompatImageView) binding.c;
        this.adapter = this.host;
        this.image = this.icon;
    }
}
