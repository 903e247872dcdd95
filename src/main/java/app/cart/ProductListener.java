/*
 * Callbacks ProductAdapter uses for banners, the closing hint, paging, and product clicks.
 */
package app.cart;

import app.holder.VariantHolder;
import app.model.Product;

public interface ProductListener {
   void attachBanner(int position, VariantHolder holder);

   String getHint();

   boolean hasMore();

   void onProductClick(Product product);

   void onRequestMore();
}
