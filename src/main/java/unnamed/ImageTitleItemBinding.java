package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of template_need_item and template_gamma_item (OrderItemAdapter): an image with a title. */
public final class ImageTitleItemBinding {
    public final LinearLayoutCompat root;
    public final ShapeableImageView itemImage;
    public final TextView itemTitle;

    public ImageTitleItemBinding(LinearLayoutCompat root, ShapeableImageView itemImage, TextView itemTitle) {
        this.root = root;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
    }
}
