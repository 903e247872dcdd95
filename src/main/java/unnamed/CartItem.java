/*
 * An immutable record of one stock entry. The constructor stores each of its 28 arguments in the
 * final field of the same name, with no parsing, defaults or checks, so whatever the caller
 * passes, null strings included, is exactly what readers get.
 */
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
    /**
     * price and salePrice are kept as doubles exactly as given. Nothing here compares them or
     * rounds them.
     */
    public final double price;
    public final double salePrice;
    /**
     * There is no range check, so a zero or negative maximum passes through unchanged.
     */
    public final int maxQuantity;
    public final boolean expiry;
    public final String cardTitle;
    public final boolean reserveHidden;
    public final boolean disabled;
    /**
     * saleNumber is the only boxed number, so unlike the int fields it can be null and must be
     * checked before unboxing. isRecepture, by contrast, is an int rather than a boolean.
     */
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

    /**
     * Adjacent parameters often share a type (three Strings after the two ids, then two doubles,
     * then long runs of Strings), so swapped arguments compile silently. Keep each call in the
     * order of this list.
     */
    public CartItem(int productId, int drugstoreId, String productName, String productFirm, String drugstoreAddress,
                    double price, double salePrice, int maxQuantity, boolean expiry, String cardTitle,
                    boolean reserveHidden, boolean disabled, Integer saleNumber, String saleLabel, String saleTitle,
                    String label, String labelColor, String labelKit, String labelKitColor, String productImagePath,
                    int isRecepture, String drugstoreOnlyMessage, boolean yandexExpressDelivery, String stockSource,
                    String pickupDate, String pickupDateText, String pulsModalTitle, String pulsModalText) {
        // Every field is final, so a changed stock means building a new CartItem rather than
        // updating this one.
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
    }
}
