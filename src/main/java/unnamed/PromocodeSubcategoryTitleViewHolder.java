/*
 * Caches the image and title views of a titled subcategory tile, along with the adapter that built
 * it.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;



/** Promocode subcategory with a title (MultiTypeAdapter type 28). */
public final class PromocodeSubcategoryTitleViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView imageView;
    public final TextView titleView;

    public PromocodeSubcategoryTitleViewHolder(MultiTypeAdapter adapter, PromocodeSubcategoryBinding b) {
        super(b.root);
        this.adapter = adapter;
        // Parts 1 and 2 must be the image and the title; the casts throw if the binding holds
        // other view types there.
        this.imageView = (AppCompatImageView) b.part(1);
        this.titleView = (TextView) b.part(2);
    }
}
