/*
 * Holds the three views of one gallery image item, set once by the constructor.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of template_product_image_gallery_item (ProductImageGalleryFragment). */
public final class ProductImageGalleryBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;
    /**
     * The wrapper is a separate ConstraintLayout from root, so it can be sized or styled apart
     * from the outer item.
     */
    public final ConstraintLayout wrapper;

    public ProductImageGalleryBinding(ConstraintLayout root, AppCompatImageView image, ConstraintLayout wrapper) {
        this.root = root;
        this.image = image;
        this.wrapper = wrapper;
    }
}
