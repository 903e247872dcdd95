package app.model;

/**
 * A product of the deferred-products list (account): the fields of its response, all as the
 * server's text. The optional fields are set after construction.
 */
public final class ProductItem {
    public final String id;
    public final String name;
    public final String firm;
    public final String price;
    public final String imagePath;
    public final String rlsImagePath;
    public final String quantity;
    public final Integer saleNumber;
    public final String saleTitle;
    public boolean rare;
    public boolean prescription;
    public String thumbnailCard;
    public Float salePrice;
    public String label;
    public String labelColor;
    public String labelKit;
    public String labelKitColor;
    public String labelGift;
    public String messageGift;
    public String giftPriceString;
    /** The same values under the names that ItemAdapter2's product card reads. */
    public final String priceFrom;
    public final String fallbackImageUrl;
    public final Integer saleBadge;

    public ProductItem(String id, String name, String firm, String price, String imagePath, String rlsImagePath,
                       String quantity, Integer saleNumber, String saleTitle) {
        this.id = id;
        this.name = name;
        this.firm = firm;
        this.price = price;
        this.imagePath = imagePath;
        this.rlsImagePath = rlsImagePath;
        this.quantity = quantity;
        this.saleNumber = saleNumber;
        this.saleTitle = saleTitle;
        this.priceFrom = price;
        this.fallbackImageUrl = rlsImagePath;
        this.saleBadge = saleNumber;
    }
}
