/*
 * Holds the views of one gift product tile, the rounded image and its number text, handed in
 * already found.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/** Views of template_gift_product_item: gift_product_image, gift_product_number. */
public final class GiftProductBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final TextView number;

    /**
     * Stores the views as given, so none are looked up again later.
     */
    public GiftProductBinding(ConstraintLayout root, ShapeableImageView image, TextView number) {
        this.root = root;
        this.image = image;
        this.number = number;
    }
}
