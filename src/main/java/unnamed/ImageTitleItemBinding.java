package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import com.obnerix.android.R;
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

    /** Inflates the plain image-with-title row (template_need_item) into parent. */
    public static ImageTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.template_need_item, parent, false);
        int id = R.id.item_image;
        ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.item_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                return new ImageTitleItemBinding((LinearLayoutCompat) view, image, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
