package unnamed;

/** Opens the screens that a list row leads to (product, brand catalog, promo subcategory). */
public interface FragmentCallbacks {
    void showProductFragment(Product2 product);

    void showProduct(Product2 product);

    void onProductAction(Product2 product, int position);

    void showBrandCatalog(FilterOption filterOption);

    void showPromocodeSubcategory(Brand brand);
}
