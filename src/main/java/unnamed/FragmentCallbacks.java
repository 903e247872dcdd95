package unnamed;
import app.model.Product;

/** Opens the screens that a list row leads to (product, brand catalog, promo subcategory). */
public interface FragmentCallbacks {
    void showProductFragment(Product product);

    void showProduct(Product product);

    void showBrandCatalog(FilterOption filterOption);

    void showPromocodeSubcategory(Brand brand);
}
