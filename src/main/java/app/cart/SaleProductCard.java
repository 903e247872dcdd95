package app.cart;

import app.model.Product;

/**
 * A catalog product (app.model.Product, as the list responses fill it) under the names that the
 * sale product card of MultiTypeCartAdapter binds, taken when the row is bound: the title is the
 * name, the subtitle the firm, the delivery text the price as the server sent it, the badge the
 * sale number and title, the badge image the loyalty thumbnail, the note the label (tinted with
 * labelColor) and the label the kit label (tinted with its colour), the old price the sale price.
 * available is the prescription mark: such a product is only to be had by pickup.
 */
public final class SaleProductCard {
    public final String title;
    public final String subtitle;
    public final boolean available;
    public final String deliveryText;
    public final String image1Url;
    public final String image2Url;
    public final Integer badgeId;
    public final String badgeText;
    public final String badgeImageUrl;
    public final String note;
    public final String labelColor;
    public final String label;
    public final String labelTextColor;
    public final Double oldPrice;

    public SaleProductCard(Product product) {
        this.title = product.name;
        this.subtitle = product.firm;
        this.available = product.recepture;
        this.deliveryText = product.priceText != null ? product.priceText : String.valueOf(product.price);
        // The main image is loaded last, so it wins over the fallback when both are set.
        this.image1Url = product.rlsImagePath;
        this.image2Url = product.imagePath;
        this.badgeId = product.saleNumber;
        this.badgeText = product.saleTitle;
        this.badgeImageUrl = product.thumbnailCard;
        this.note = product.label;
        this.labelColor = product.labelColor;
        this.label = product.labelKit;
        this.labelTextColor = product.labelKitColor;
        this.oldPrice = product.salePrice;
    }
}
