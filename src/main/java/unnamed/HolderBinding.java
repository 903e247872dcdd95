package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obnerix.android.R;

/** Binding of a stock-strip product (template_stock_item). */
public final class HolderBinding extends HandBinding {
    public final com.google.android.material.imageview.ShapeableImageView image;
    public final android.widget.TextView label;
    /** The same title view as label, under the name that OrderItemAdapter's ProductViewHolder reads. */
    public final android.widget.TextView title;

    public HolderBinding(Object... parts) {
        super(parts);
        this.image = root == null ? null : root.findViewById(R.id.stock_item_image);
        this.label = root == null ? null : root.findViewById(R.id.stock_item_title);
        this.title = this.label;
    }

    /** Inflates template_stock_item and keeps its root. */
    public static HolderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new HolderBinding(inflater.inflate(R.layout.template_stock_item, parent, false));
    }
}
