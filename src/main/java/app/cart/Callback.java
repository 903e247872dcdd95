/*
 * Single-method interface that receives the SearchOptions a user selects.
 */
package app.cart;

import app.model.SearchOptions;

public interface Callback {
   void onSelect(SearchOptions options);
}
