package unnamed;

/**
 * The brand-list handler (MultiTypeAdapter list type 4): a tapped brand opens the sub-catalog
 * filtered by it. ActionClickListener2 calls it as selectBrand.
 */
public interface BrandSelector {
    void openSubCatalog(Brand brand);

    default void selectBrand(Brand brand) {
        openSubCatalog(brand);
    }

    /** The form CallbackAdapter2 implements; it forwards openSubCatalog here. */
    default void startSubCatalog(Brand brand) {
        openSubCatalog(brand);
    }
}
