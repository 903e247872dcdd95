package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The view binding of a product row (template_product_slide), built by MultiTypeAdapter from the
 * views it looks up, in their layout order: the top and bottom dividers and a third line, the
 * title, the image, then the price, the old price and the sale price.
 */
public final class ProductRowBinding {
    public final LinearLayoutCompat root;
    public final View topDivider;
    public final View bottomDivider;
    public final View divider;
    public final TextView title;
    public final AppCompatImageView image;
    public final TextView price;
    public final TextView oldPrice;
    public final TextView salePrice;

    public ProductRowBinding(LinearLayoutCompat root, View topDivider, View bottomDivider, View divider, TextView title,
            AppCompatImageView image, TextView price, TextView oldPrice, TextView salePrice) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.divider = divider;
        this.title = title;
        this.image = image;
        this.price = price;
        this.oldPrice = oldPrice;
        this.salePrice = salePrice;
    }
}
