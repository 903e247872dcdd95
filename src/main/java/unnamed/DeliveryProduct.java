package unnamed;

/**
 * A product of a delivery offer, from the "deliveryProducts" of the drugstore and delivery
 * responses: the pharmacy it ships from, price, quantity limits, kit terms and labels.
 */
public final class DeliveryProduct {
    public final int drugstoreId;
    public final String drugstoreAddress;
    public final int productId;
    public final String productName;
    public final String productFirm;
    public final String productImagePath;
    public final double price;
    public final Double salePrice;
    public final int maxQuantity;
    public final int kitMaxQuantity;
    public final double kitPrice;
    public final double kitSalePrice;
    public final int discountKitId;
    public final String label;
    public final String labelColor;
    public final String labelKit;
    public final String labelKitColor;
    public final boolean isRecepture;
    public final boolean yandexExpressDelivery;
    public final String stockSource;
    public final String pickupDate;
    public final String pickupDateText;

    public DeliveryProduct(int drugstoreId, String drugstoreAddress, int productId, String productName,
                           String productFirm, String productImagePath, double price, Double salePrice,
                           int maxQuantity, int kitMaxQuantity, double kitPrice, double kitSalePrice,
                           int discountKitId, String label, String labelColor, String labelKit,
                           String labelKitColor, boolean isRecepture, boolean yandexExpressDelivery,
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
        this.kitMaxQuantity = kitMaxQuantity;
        this.kitPrice = kitPrice;
        this.kitSalePrice = kitSalePrice;
        this.discountKitId = discountKitId;
        this.label = label;
        this.labelColor = labelColor;
        this.labelKit = labelKit;
        this.labelKitColor = labelKitColor;
        this.isRecepture = isRecepture;
        this.yandexExpressDelivery = yandexExpressDelivery;
        this.stockSource = stockSource;
        this.pickupDate = pickupDate;
        this.pickupDateText = pickupDateText;
        this.itemId = productId;
        this.stockId = drugstoreId;
        this.minPrice = price;
        this.maxPrice = salePrice != null ? salePrice : 0.0d;
        this.tagText = pickupDateText;
        this.tagStyle = stockSource;
        this.orderId = productId;
        this.customerName = productName;
        this.deliveryAddress = productFirm;
        this.region = drugstoreAddress;
        this.totalPrice = price;
        this.itemCount = maxQuantity;
        this.shopName = productImagePath;
        this.apartment = label;
        this.entrance = labelColor;
        this.floor = labelKit;
        this.intercom = labelKitColor;
        this.urgent = isRecepture;
        this.cancelable = yandexExpressDelivery;
        this.note = stockSource;
        this.zoneId = pickupDate;
        this.userId = drugstoreId;
    }

    /**
     * The same values under the names of the cart row (Order) that the kit's add button
     * (DeliveryStockAdapter.addBundleToCart) fills from them: orderId the product, customerName
     * the title, deliveryAddress the firm, region the pharmacy's address, totalPrice the price,
     * itemCount the maximum quantity, shopName the image, apartment to intercom the label and kit
     * label with their colours, urgent the prescription mark, cancelable the Yandex delivery mark,
     * note the stock source and zoneId the pickup date.
     */
    public final int orderId;
    /** The pharmacy, under the name that the kit's remove button (ActionClickListener kind 20) reads. */
    public final int userId;
    public final String customerName;
    public final String deliveryAddress;
    public final String region;
    public final double totalPrice;
    public final int itemCount;
    public final String shopName;
    public final String apartment;
    public final String entrance;
    public final String floor;
    public final String intercom;
    public final boolean urgent;
    public final boolean cancelable;
    public final String note;
    public final String zoneId;

    /**
     * The same values under the names that the stock row (CartItemHolder) reads: the product and
     * pharmacy ids, the price and the sale price, the pickup tag with its stock source as style.
     */
    public final int itemId;
    public final int stockId;
    public final double minPrice;
    public final double maxPrice;
    public final String tagText;
    public final String tagStyle;
}
