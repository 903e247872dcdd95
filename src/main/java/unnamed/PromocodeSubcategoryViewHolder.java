/*
 * Caches the single image view of an untitled subcategory tile, along with the adapter that built
 * it.
 */
package unnamed;


import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;



/** Promocode subcategory tile (MultiTypeAdapter type 28, layout 0). */
public final class PromocodeSubcategoryViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView imageView;

    public PromocodeSubcategoryViewHolder(MultiTypeAdapter adapter, ListenerHolder b) {
        super(b.root);
        this.adapter = adapter;
        // The binding's only child view is taken as the tile image; the cast throws if it is not
        // an AppCompatImageView.
        this.imageView = (AppCompatImageView) b.childView;
    }
}
