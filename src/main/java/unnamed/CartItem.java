package unnamed;

/**
 * A stock of a product in one drugstore, from the stocks of the drugstore choice responses:
 * price, quantity limit, labels and delivery terms.
 */
public final class CartItem {
    public final int productId;
    public final int drugstoreId;
    public final String productName;
    public final String productFirm;
    public final String drugstoreAddress;
    public final double price;
    public final double salePrice;
    public final int maxQuantity;
    public final boolean expiry;
    public final String cardTitle;
    public final boolean reserveHidden;
    public final boolean disabled;
    public final Integer saleNumber;
    public final String saleLabel;
    public final String saleTitle;
    public final String label;
    public final String labelColor;
    public final String labelKit;
    public final String labelKitColor;
    public final String productImagePath;
    public final int isRecepture;
    public final String drugstoreOnlyMessage;
    public final boolean yandexExpressDelivery;
    public final String stockSource;
    public final String pickupDate;
    public final String pickupDateText;
    public final String pulsModalTitle;
    public final String pulsModalText;

    public CartItem(int productId, int drugstoreId, String productName, String productFirm, String drugstoreAddress,
                    double price, double salePrice, int maxQuantity, boolean expiry, String cardTitle,
                    boolean reserveHidden, boolean disabled, Integer saleNumber, String saleLabel, String saleTitle,
                    String label, String labelColor, String labelKit, String labelKitColor, String productImagePath,
                    int isRecepture, String drugstoreOnlyMessage, boolean yandexExpressDelivery, String stockSource,
                    String pickupDate, String pickupDateText, String pulsModalTitle, String pulsModalText) {
        this.productId = productId;
        this.drugstoreId = drugstoreId;
        this.productName = productName;
        this.productFirm = productFirm;
        this.drugstoreAddress = drugstoreAddress;
        this.price = price;
        this.salePrice = salePrice;
        this.maxQuantity = maxQuantity;
        this.expiry = expiry;
        this.cardTitle = cardTitle;
        this.reserveHidden = reserveHidden;
        this.disabled = disabled;
        this.saleNumber = saleNumber;
        this.saleLabel = saleLabel;
        this.saleTitle = saleTitle;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
        this.productImagePath = productImagePath;
        this.isRecepture = isRecepture;
        this.drugstoreOnlyMessage = drugstoreOnlyMessage;
        this.yandexExpressDelivery = yandexExpressDelivery;
        this.stockSource = stockSource;
        this.pickupDate = pickupDate;
        this.pickupDateText = pickupDateText;
        this.pulsModalTitle = pulsModalTitle;
        this.pulsModalText = pulsModalText;
        this.unavailable = disabled;
        this.discountPrice = salePrice != 0.0 ? Double.valueOf(salePrice) : null;
        this.itemId = productId;
        this.orderId = productId;
        this.stockId = drugstoreId;
        this.quantity = maxQuantity;
        this.maxPrice = salePrice;
        this.hasInfo = expiry;
        this.description = cardTitle;
        this.reserved = reserveHidden;
        this.reserveLabel = drugstoreOnlyMessage;
        this.limited = disabled;
        this.tagText = pickupDateText;
        this.tagStyle = stockSource;
        this.vendor = stockSource;
        this.vendorCode = pulsModalTitle;
        this.vendorData = pulsModalText;
        this.customerName = productName;
        this.deliveryAddress = productFirm;
        this.region = drugstoreAddress;
        this.totalPrice = price;
        this.itemCount = maxQuantity;
        this.deliveryCost = productImagePath;
        this.apartment = saleLabel;
        this.entrance = saleTitle;
        this.floor = label;
        this.intercom = labelColor;
        this.shopName = labelKit;
        this.zoneId = labelKitColor;
        this.urgent = isRecepture;
        this.cancelable = yandexExpressDelivery;
        this.note = stockSource;
        this.zoneCode = pickupDate;
    }

    /**
     * The same values in the order in which the add button (DeliveryStockAdapter.addSingleToCart)
     * hands them to the cart row (Order): customerName the title, deliveryAddress the firm, region
     * the pharmacy's address, totalPrice the price, itemCount the maximum quantity, deliveryCost
     * the image, apartment and entrance the sale label and title, floor to zoneId the label and
     * kit label with their colours, urgent the prescription mark, cancelable the Yandex delivery
     * mark, note the stock source and zoneCode the pickup date.
     */
    public final String customerName;
    public final String deliveryAddress;
    public final String region;
    public final double totalPrice;
    public final int itemCount;
    public final String deliveryCost;
    public final String apartment;
    public final String entrance;
    public final String floor;
    public final String intercom;
    public final String shopName;
    public final String zoneId;
    public final int urgent;
    public final boolean cancelable;
    public final String note;
    public final String zoneCode;

    /**
     * The names under which the drugstore map reads a stock: unavailable is disabled, and
     * discountPrice the sale price, null when the reply has none (read as 0.0).
     */
    public final boolean unavailable;
    public final Double discountPrice;

    /**
     * The same values under the names that the stock row (CartItemHolder) and its add button
     * read: the product and pharmacy ids, the stock (maxQuantity), the sale price, the expiry
     * warning, the card title, the reserve mark and its message, the disabled mark, the pickup tag
     * with its stock source as style, and the stock source with the modal of a "puls" vendor.
     */
    public final int itemId;
    public final int orderId;
    public final int stockId;
    public final int quantity;
    public final double maxPrice;
    public final boolean hasInfo;
    public final String description;
    public final boolean reserved;
    public final String reserveLabel;
    public final boolean limited;
    public final String tagText;
    public final String tagStyle;
    public final String vendor;
    public final String vendorCode;
    public final String vendorData;
}
