package unnamed;

import app.model.Product;

/** Opens the product screen for a product row. */
public interface ProductOpener {
    void openProductFragment(Product item);
}
