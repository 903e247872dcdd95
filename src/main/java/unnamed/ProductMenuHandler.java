package unnamed;

import app.model.Product;

/** The actions of a product row: show its page, toggle it as favourite. */
public interface ProductMenuHandler {
    void showItem(Product item);

    void openWithRequestCode(Product item, int requestCode);
}
