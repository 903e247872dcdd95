/*
 * Caches the three views of a sort option row once, at construction, so binding a row later needs
 * no view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;


/** Sort option row (MultiTypeAdapter type 25). */
public final class SortViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView titleView;
    public final AppCompatImageView orderIcon;
    public final View checkMark;

    public SortViewHolder(MultiTypeAdapter adapter, ContextHolder b) {
        super(b.root);
        this.adapter = adapter;
        // The casts assume sort_item_title is a TextView and sort_item_order an AppCompatImageView
        // in this layout; any other view type there throws ClassCastException.
        this.titleView = (TextView) b.root.findViewById(R.id.sort_item_title);
        this.orderIcon = (AppCompatImageView) b.root.findViewById(R.id.sort_item_order);
        this.checkMark = b.root.findViewById(R.id.sort_item_check);
    }
}
