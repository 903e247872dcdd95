package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.obnerix.android.R;

/**
 * View binding of the gift's product card (gift_item) in the gift block of layout fragment_product:
 * the card the gift reply (ResponseDispatcher kind 21) fills when the gift has one product.
 */
public final class BannerProductBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final TextView labelText;
    public final TextView nameText;
    public final TextView firmText;
    public final TextView priceText;
    public final TextView salePriceText;

    private BannerProductBinding(ConstraintLayout root) {
        this.root = root;
        this.image = root.findViewById(R.id.gift_item_image);
        this.labelText = root.findViewById(R.id.gift_label);
        this.nameText = root.findViewById(R.id.gift_item_title);
        this.firmText = root.findViewById(R.id.gift_item_firm);
        this.priceText = root.findViewById(R.id.gift_item_price);
        this.salePriceText = root.findViewById(R.id.gift_item_sale_price);
    }

    public static BannerProductBinding bind(View view) {
        return new BannerProductBinding((ConstraintLayout) view);
    }
}
