/*
 * Wraps a brand tile that SettingsBuilder built: part 1 is the row view and part 2 its image.
 */
package unnamed;


import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;



/** Brand tile (MultiTypeAdapter type 4). */
public final class BrandViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView imageView;

    public BrandViewHolder(MultiTypeAdapter adapter, SettingsBuilder b) {
        super(b.part(1));
        this.adapter = adapter;
        // Part 2 is cast, so a builder whose part 2 is not an AppCompatImageView fails here.
        this.imageView = (AppCompatImageView) b.part(2);
    }
}
