package app.catalog;

import app.model.ProductOffer;

/**
 * The choices that the drugstore chooser (PharmacyChooseFragment) starts with. A caller that
 * opens the chooser for a product sets them before the transaction commits.
 */
public final class ChooseParams {
    public static String productId = "";
    public static String drugstoreId = "";
    public static ProductOffer selectedOffer;
    public static String filterText = "";
    public static String searchText = "";

    private ChooseParams() {
    }
}
