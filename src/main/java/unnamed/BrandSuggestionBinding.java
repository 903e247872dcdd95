/*
 * Holds the four views of one brand suggestion row, so the adapter can fill them without looking
 * them up again. Its root is the view that BrandSuggestionViewHolder wraps.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of a brand suggestion row (template_search_suggestion_brand). */
public final class BrandSuggestionBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView image;
    public final LinearLayoutCompat imageWrapper;
    public final TextView text;

    public BrandSuggestionBinding(LinearLayoutCompat root, AppCompatImageView image, LinearLayoutCompat imageWrapper,
            TextView text) {
        this.root = root;
        this.image = image;
        this.imageWrapper = imageWrapper;
        this.text = text;
    }
}
