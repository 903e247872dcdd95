package app.cart;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.adapter.MultiViewAdapter;
import app.ui.binding.IconRowBinding;

/** Icon and text row. */
public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter host;
    /** The same as host, under the name that the adapter reads. */
    public final MultiViewAdapter adapter;
    public final AppCompatImageView icon;
    /** The same as icon, under the name that the adapter reads. */
    public final AppCompatImageView image;
    public final TextView label;
    /** The same as label, under the name that the adapter reads. */
    public final TextView numberView;

    /**
     * Keeps only the icon and label views from the binding, plus the owning adapter, for use when
     * binding.
     */
    public ImageTextHolder(MultiViewAdapter adapter, IconRowBinding binding) {
        super(binding.rootLayout);
        this.host = adapter;
        this.icon = binding.imageView;
        this.label = binding.textView;
        this.adapter = this.host;
        this.image = this.icon;
        this.numberView = this.label;
    }
}
