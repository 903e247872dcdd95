package unnamed;

/**
 * A gift product offered with a drugstore's stock, from the "gifts" of the drugstore response:
 * the pharmacy, product, price, quantity limit, label, gift number and pickup terms.
 */
public final class GiftItem {
    public final int drugstoreId;
    public final String drugstoreAddress;
    public final int productId;
    public final String productName;
    public final String productFirm;
    public final String productImagePath;
    public final double price;
    public final Double salePrice;
    public final int maxQuantity;
    public final String label;
    public final String labelColor;
    public final Integer number;
    public final boolean isRecepture;
    public final boolean yandexExpressDelivery;
    public final String stockSource;
    public final String pickupDate;
    public final String pickupDateText;

    public GiftItem(int drugstoreId, String drugstoreAddress, int productId, String productName, String productFirm,
                    String productImagePath, double price, Double salePrice, int maxQuantity, String label,
                    String labelColor, Integer number, boolean isRecepture, boolean yandexExpressDelivery,
                    String stockSource, String pickupDate, String pickupDateText) {
        this.drugstoreId = drugstoreId;
        this.drugstoreAddress = drugstoreAddress;
        this.productId = productId;
        this.productName = productName;
        this.productFirm = productFirm;
        this.productImagePath = productImagePath;
        this.price = price;
        this.salePrice = salePrice;
        this.maxQuantity = maxQuantity;
        this.label = label;
        this.labelColor = labelColor;
        this.number = number;
        this.isRecepture = isRecepture;
        this.yandexExpressDelivery = yandexExpressDelivery;
        this.stockSource = stockSource;
        this.pickupDate = pickupDate;
        this.pickupDateText = pickupDateText;
        this.id = drugstoreId;
        this.giftId = drugstoreId;
        this.offerId = productId;
        this.title = productName;
        this.subtitle = productFirm;
        this.description = productFirm;
        this.image = productImagePath;
        this.imageUrl = productImagePath;
        this.badgeText = label;
        this.badgeColor = labelColor;
    }
    /**
     * The names under which the gift lists (GiftChooseDialog, GiftProductHolder, SectionAdapter)
     * read the same values: id is the drugstoreId and offerId the productId (the cart row's keys),
     * title the productName, subtitle and description the productFirm, image and imageUrl the
     * productImagePath, badgeText and badgeColor the label and its colour.
     */
    public final int id;
    /** The same as id, under the name that AddGiftToCartFragment's selection reads. */
    public final int giftId;
    public final int offerId;
    public final String title;
    public final String subtitle;
    public final String description;
    public final String image;
    public final String imageUrl;
    public final String badgeText;
    public final String badgeColor;
    /** The catalog card fields of a gift product (AddGiftToCartFragment.parseProduct). */
    public String kitLabel;
    public String kitLabelColor;
    public String labelGift;
    public String messageGift;
    public String giftPriceString;
    public String thumbnailCard;
    public Integer saleNumber;
    public String saleTitle;
    public boolean segmentSale;
    public String adLabelHint;

    public GiftItem(int drugstoreId, String drugstoreAddress, int productId, String productName, String productFirm,
                    String productImagePath, double price, Double salePrice, int maxQuantity, String label,
                    String labelColor, Integer number, boolean isRecepture, boolean yandexExpressDelivery,
                    String stockSource, String pickupDate, String pickupDateText, String kitLabel,
                    String kitLabelColor, String labelGift, String messageGift, String giftPriceString,
                    String thumbnailCard, Integer saleNumber, String saleTitle, boolean segmentSale,
                    String adLabelHint) {
        this(drugstoreId, drugstoreAddress, productId, productName, productFirm, productImagePath, price, salePrice,
                maxQuantity, label, labelColor, number, isRecepture, yandexExpressDelivery, stockSource, pickupDate,
                pickupDateText);
        this.kitLabel = kitLabel;
        this.kitLabelColor = kitLabelColor;
        this.labelGift = labelGift;
        this.messageGift = messageGift;
        this.giftPriceString = giftPriceString;
        this.thumbnailCard = thumbnailCard;
        this.saleNumber = saleNumber;
        this.saleTitle = saleTitle;
        this.segmentSale = segmentSale;
        this.adLabelHint = adLabelHint;
        this.priceLabel = giftPriceString;
        this.priceTemplate = messageGift;
        this.giftText = labelGift;
        this.noteText = saleTitle;
        this.noteData = saleNumber;
        this.flagVisible = segmentSale;
        this.extraImageUrl = thumbnailCard;
        this.link = adLabelHint;
        this.secondBadgeText = kitLabel;
        this.secondBadgeColor = kitLabelColor;
    }

    /**
     * The card fields under the names that the gift page row (GiftProductHolder) reads: the gift
     * price and the gift message with its "%price%" slot, the gift label, the sale title shown with
     * its number, the personal discount mark, the loyalty card image, the ad hint behind the ad
     * label and the kit label with its colour.
     */
    public String priceLabel;
    public String priceTemplate;
    public String giftText;
    public String noteText;
    public Integer noteData;
    public boolean flagVisible;
    public String extraImageUrl;
    public String link;
    public String secondBadgeText;
    public String secondBadgeColor;
}
