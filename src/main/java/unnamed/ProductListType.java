/*
 * Gson type token carrying List<ProductItem> for deserializing product arrays.
 */
package unnamed;
import com.google.gson.reflect.TypeToken;
import app.model.ProductItem;

import java.util.List;

final class ProductListType extends TypeToken<List<ProductItem>> {
   public ProductListType() {
      super();
   }
}
