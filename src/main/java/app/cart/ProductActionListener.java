/*
 * Callbacks that product rows fire for a tap and for quantity steps, with the row index.
 */
package app.cart;

import app.model.ProductItem;

public interface ProductActionListener {

    void onItemClick(ProductItem item);

    void onQuantityDecrease(ProductItem item, int index);

    void onQuantityIncrease(ProductItem item, int index);

}
