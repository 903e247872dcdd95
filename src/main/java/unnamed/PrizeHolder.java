/*
 * Caches the three views of one prize row, plus the adapter that created it, so binding code
 * reaches them without repeated lookups. All views come from a shared IconTextBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** TemplateAdapter row 1 (check_template_prize): item_image, item_subtitle, item_title. */
public final class PrizeHolder extends RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final AppCompatImageView prizeImage;
    public final TextView subtitleView;
    public final TextView titleView;

    public PrizeHolder(TemplateAdapter adapter, IconTextBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles; the cached views
        // are children of it.
        super(binding.root);
        this.adapter = adapter;
        this.prizeImage = binding.image;
        // The binding's generic text slot carries the subtitle, and its title slot carries the
        // prize title.
        this.subtitleView = binding.text;
        this.titleView = binding.title;
    }
}
