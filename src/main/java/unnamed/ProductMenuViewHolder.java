/*
 * Caches the title view and selection marker of one section-menu row, along with the adapter that
 * built it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Product card menu entry (MultiTypeAdapter type 24). */
public final class ProductMenuViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final View selectedMark;
    public final TextView titleView;

    public ProductMenuViewHolder(MultiTypeAdapter adapter, ProductMenuViews b) {
        super(b.container);
        this.adapter = adapter;
        // The layout's divider view serves as the marker that shows the selected entry.
        this.selectedMark = b.divider;
        this.titleView = b.title;
    }
}
