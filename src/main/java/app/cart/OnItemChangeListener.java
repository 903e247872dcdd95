/*
 * Single-method callback interface that receives one gift product.
 */
package app.cart;

import app.model.GiftProduct;

public interface OnItemChangeListener {
    void onChange(GiftProduct giftProduct);
}
