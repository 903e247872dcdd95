/*
 * Holds the image and the two texts of a prize or step template, all passed in already found.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of check_template_prize / check_template_step: an image and two texts in a LinearLayoutCompat. */
public final class IconTextBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView image;
    public final TextView text;
    public final TextView title;

    /**
     * Stores the references as given; nothing is inflated or searched for here.
     */
    public IconTextBinding(LinearLayoutCompat root, AppCompatImageView image, TextView text, TextView title) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.title = title;
    }
}
