/*
 * Single-method callback that receives the selected TextTriple item.
 */
package app.cart;

import app.model.TextTriple;

public interface ItemListener {
    void onSelected(TextTriple item);
}
