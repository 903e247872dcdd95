package unnamed;

/**
 * The app links of a product page's banners ("banners" of the product response): productApp and
 * pharmacyApp, each null when absent. ResponseDispatcher kind 21 shows the avatar block only when
 * productApp is set.
 */
public final class BannerLinks {
    public final String productApp;
    public final String pharmacyApp;

    public BannerLinks(String productApp, String pharmacyApp) {
        this.productApp = productApp;
        this.pharmacyApp = pharmacyApp;
    }
}
