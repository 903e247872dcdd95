/*
 * Binds one product row by looking up each child view by id under the row's root and wrapping the
 * labels view in a CounterBinding. The lookups run in a fixed order and stop at the first one that
 * returns null, so the exception names the earliest absent id in that order.
 */
package com.obnerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

import app.ui.binding.CounterBinding;

/** View binding of cart_add_to_cart_product: one product row of AddToCartDialog. */
public final class CartAddToCartProductBinding {
    public final View root;
    public final AppCompatImageView productImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView salePriceText;
    public final CounterBinding counter;

    public CartAddToCartProductBinding(View root, AppCompatImageView productImage, TextView nameText,
            TextView priceText, TextView salePriceText, CounterBinding counter) {
        this.root = root;
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.salePriceText = salePriceText;
        this.counter = counter;
    }

    /** Binds an inflated row; the first missing view is named in the exception. */
    public static CartAddToCartProductBinding bind(View root) {
        // id is reassigned before each lookup so that, when a step fails, it still holds the id of
        // the view just missed, which the throw at the end reports.
        int id = R.id.cart_add_to_cart_product_image;
        AppCompatImageView productImage = ViewBindings.findChildViewById(root, id);
        if (productImage != null) {
            id = R.id.cart_add_to_cart_product_name;
            TextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText != null) {
                id = R.id.cart_add_to_cart_product_price;
                TextView priceText = ViewBindings.findChildViewById(root, id);
                if (priceText != null) {
                    id = R.id.cart_add_to_cart_product_sale_price;
                    TextView salePriceText = ViewBindings.findChildViewById(root, id);
                    if (salePriceText != null) {
                        // The labels view is kept only as the CounterBinding built from it; the
                        // row has no field for the view itself.
                        id = R.id.cart_add_to_cart_product_labels;
                        View labels = ViewBindings.findChildViewById(root, id);
                        if (labels != null) {
                            return new CartAddToCartProductBinding(root, productImage, nameText, priceText,
                                    salePriceText, CounterBinding.bind(labels));
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the image and name exist but
        // the price is missing, id still holds cart_add_to_cart_product_price.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
