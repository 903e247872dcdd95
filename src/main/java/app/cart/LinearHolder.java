package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.adapter.MultiViewAdapter;

/** Linear tile with a leading icon. */
public final class LinearHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    public final AppCompatImageView icon;

    /**
     * The root and icon are cast from the binding. A view of any other type throws
     * ClassCastException here.
     */
    public LinearHolder(MultiViewAdapter adapter, com.google.android.gms.internal.measurement.f1_2 binding) {
        super((LinearLayoutCompat) binding.b);
        this.host = adapter;
        this.icon = (AppCompatImageView) binding.c;
    }
}
