/*
 * Exposes a sphere tag chip's root and title, taken from a reused binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Sphere tag chip of a product (MultiTypeAdapter type 26). */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final View root;
    public final TextView titleView;

    public TagViewHolder(MultiTypeAdapter adapter, CartWarningInfoBinding b) {
        super(b.root);
        this.adapter = adapter;
        this.root = b.root;
        // The binding's button is used as the title and must be a TextView, or the cast throws.
        this.titleView = (TextView) b.button;
    }
}
