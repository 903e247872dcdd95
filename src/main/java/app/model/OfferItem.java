package app.model;

/**
 * A gift offered with a product (the "gifts" of the gift modal), as ItemAdapter2's offer rows show
 * it: its id, price and sale price as the server's text, name, image, badge and badge colour, and
 * its number in the list ("#1", "#2" ...).
 */
public final class OfferItem {
    public final Integer id;
    public final String price;
    public final String salePrice;
    public final String title;
    public final String imageUrl;
    public final String badge;
    public final String badgeColor;
    public final String code;
    /** imageUrl, title, badge and badgeColor under the names that the product screen's single gift card reads. */
    public final String imagePath;
    public final String productName;
    public final String label;
    public final String labelColor;

    public OfferItem(Integer id, String price, String salePrice, String title, String imageUrl, String badge,
                     String badgeColor, String code) {
        this.id = id;
        this.price = price;
        this.salePrice = salePrice;
        this.title = title;
        this.imageUrl = imageUrl;
        this.badge = badge;
        this.badgeColor = badgeColor;
        this.code = code;
        this.imagePath = imageUrl;
        this.productName = title;
        this.label = badge;
        this.labelColor = badgeColor;
    }
}
