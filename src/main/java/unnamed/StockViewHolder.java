/*
 * Holds one row's image and label views plus the adapter that created it; imageView and titleView
 * are second references to those same two views, not new lookups.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class StockViewHolder extends RecyclerView.ViewHolder {

    public final ShapeableImageView image;

    public final TextView label;
    // The names the stock strip (MultiTypeAdapter type 5) reads.
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final TextView titleView;

    public final MultiTypeAdapter adapter;

    public StockViewHolder(MultiTypeAdapter adapter, HolderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.image = binding.image;
        this.label = binding.label;
        this.imageView = image;
        this.titleView = label;
    }
}
