package app.model;

/**
 * A product shown in a gift or kit slider (home screen, main page, product card): the fields of
 * the slider's JSON items, all kept as the server sends them.
 */
public final class GiftProduct {
    public final String id;
    public final String imagePath;
    public final String name;
    public final String firm;
    public final String price;
    public final String label;
    public final String labelColor;
    public final String labelKit;
    public final String labelKitColor;
    public Float salePrice;
    public boolean isRare;
    public boolean recepture;
    public boolean orderable;
    public String thumbnailCard;
    public String labelGift;
    public String messageGift;
    public String giftPriceString;
    /** The product's link; the text "null" keeps the product from opening. */
    public String link;

    public GiftProduct(String id, String imagePath, String name, String firm, String price, String label,
                       String labelColor, String labelKit, String labelKitColor) {
        this.id = id;
        this.imagePath = imagePath;
        this.name = name;
        this.firm = firm;
        this.price = price;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
    }
}
