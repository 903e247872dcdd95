/*
 * Wraps one chip row: the constructor makes the binding's root the item view and keeps the passed
 * adapter plus the binding's icon, title and background views in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Applied-filter chip under the toolbar (MultiTypeAdapter type 22). */
public final class ToolbarFilterViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ImageView iconView;
    public final TextView titleView;
    public final View background;

    public ToolbarFilterViewHolder(MultiTypeAdapter adapter, ImageTitleBinding b) {
        // The holder's item view is b.root, so the other three views are expected to be children
        // of that root.
        super(b.root);
        this.adapter = adapter;
        this.iconView = b.imageView;
        this.titleView = b.titleView;
        this.background = b.background;
    }
}
