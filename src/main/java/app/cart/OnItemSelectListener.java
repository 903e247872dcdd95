/*
 * Single-method callback interface that receives one set of search options.
 */
package app.cart;

import app.model.SearchOptions;

public interface OnItemSelectListener {
    void onSelect(SearchOptions options);
}
