package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.IconRowBinding;

/** Icon and text row. */
public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    public final AppCompatImageView icon;
    public final TextView label;

    /**
     * Keeps only the icon and label views from the binding, plus the owning adapter, for use when
     * binding.
     */
    public ImageTextHolder(MultiViewAdapter adapter, IconRowBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.icon = binding.imageView;
        this.label = binding.textView;
    }
}
