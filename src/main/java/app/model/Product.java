package app.model;

/**
 * A product card of the catalog lists (home, catalog, search, promo, favorites): the fields that
 * the list responses carry. The constructors take the fields that every response has; the
 * others are set after construction.
 */
public final class Product {
    public String id;
    public String name;
    public String firm;
    public double price;
    public String imagePath;
    public String rlsImagePath;
    public boolean isRare;
    public Integer saleNumber;
    public String saleTitle = "";
    public String cardTitle;
    public String thumbnailCard;
    public double salePrice;
    public boolean recepture;
    public String label;
    public String labelColor;
    public String labelKit;
    public String labelKitColor;
    public boolean lenses;
    public String labelGift;
    public String messageGift;
    public String giftPriceString;
    public String limitCount;
    public String adLabelHint;
    public boolean favorite;
    public int avgRating;
    public boolean segmentSale;
    public String segmentDate;
    /** Search results: the row type. */
    public String type = "product";
    public Integer quantity;
    public boolean selected;
    public boolean highlighted;
    public String offerId;
    /** Read by the brand-zone and main-page product clicks (ConfigurableHandler). */
    public String url;
    public boolean inCart;
    public boolean available;
    /**
     * Search results: isVideo is the mascot flag (the card's mascot animation), autoplay marks the
     * one mascot that plays: the first of the list, then handed on when it ends (ServiceAdapter).
     */
    public boolean isVideo;
    public boolean autoplay;
    /** The price as the server's text ("null" or "0" when there is none), when the full form built this. */
    public String priceText;

    /**
     * The price as text, as the product cards test it ("null", "" or "0" mean none): the server's
     * text when the full form built this, else the number ("0" when there is none).
     */
    public String priceAsText() {
        if (priceText != null) {
            return priceText;
        }
        return price == 0.0d ? "0" : String.valueOf(price);
    }

    public Product(String id, String name, String firm, double price, String imagePath, String rlsImagePath,
                   boolean isRare, Integer saleNumber, String saleTitle) {
        this.id = id;
        this.name = name;
        this.firm = firm;
        this.price = price;
        this.imagePath = imagePath;
        this.rlsImagePath = rlsImagePath;
        this.isRare = isRare;
        this.saleNumber = saleNumber;
        this.saleTitle = saleTitle;
    }

    /** The short card of the group-sale and popular lists: image and labels, no sale fields. */
    public Product(String id, String imagePath, String name, String firm, Double price, String label,
                   String labelColor, String labelKit, String labelKitColor) {
        this(id, name, firm, price == null ? 0.0d : price, imagePath, null, false, null, "");
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
    }

    /** The full form; price comes as the server's text. The last argument (which were left to default) is unused: every default is null or false. */
    public Product(String id, String name, String firm, String price, String imagePath, String rlsImagePath,
                   boolean isRare, Integer saleNumber, String saleTitle, String cardTitle, String thumbnailCard,
                   Float salePrice, boolean recepture, String label, String labelColor, String labelKit,
                   String labelKitColor, boolean lenses, int defaults) {
        this(id, name, firm, price == null || price.equals("null") ? 0.0d : Double.parseDouble(price), imagePath, rlsImagePath, isRare,
                saleNumber, saleTitle);
        this.priceText = price;
        this.cardTitle = cardTitle;
        this.thumbnailCard = thumbnailCard;
        this.salePrice = salePrice == null ? 0.0d : salePrice;
        this.recepture = recepture;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
        this.lenses = lenses;
    }

    /** The favourites list's form (ProductsResponseHandler): every field as the server's text; quantity "null" when unknown. */
    public Product(String id, String name, String firm, String price, String imagePath, String rlsImagePath,
                   String quantity, Integer saleNumber, String saleTitle) {
        this(id, name, firm, price, imagePath, rlsImagePath, false, saleNumber, saleTitle, null, null, null, false,
                null, null, null, null, false, 0);
        this.quantity = quantity == null || quantity.equals("null") ? null : Integer.valueOf(quantity);
    }
}
