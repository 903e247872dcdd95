package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of a product row of the search suggestions (template_search_suggestion_product):
 * the row itself, its image and its text.
 */
public final class ItemBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView image;
    public final TextView text;

    public ItemBinding(LinearLayoutCompat root, AppCompatImageView image, TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }
}
