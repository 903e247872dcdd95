package unnamed;

import java.util.List;

/**
 * The loyalty screen's promo as its reply gives it (ProductsResponseListener): title, text, the
 * thumbnail's address and, when the reply has them, the products (one map a product), else null.
 */
public final class PromoContent {
    public final String title;
    public final String description;
    public final String photo;
    public final List products;

    public PromoContent(String title, String description, String photo, List products) {
        this.title = title;
        this.description = description;
        this.photo = photo;
        this.products = products;
    }
}
