/*
 * Holds one order record as mostly public fields. The full constructor stores its arguments,
 * copies several of them into a second set of fields, and gives the remaining text and list fields
 * empty starting values. The shorter constructor takes a bit mask and substitutes a fixed default
 * for each flagged argument. It passes null or false for the values it does not accept and then
 * delegates to the full constructor. Fields that neither constructor touches keep Java defaults
 * until other code assigns them.
 */
package unnamed;

import java.util.ArrayList;

public final class Order {
    public final int orderId;

    public final int userId;

    public final String customerName;

    public final String deliveryAddress;

    public final String region;

    public double totalPrice;

    public int itemCount;

    public int weight;

    public final String shopName;

    public final Integer shopId;

    public final String city;

    public final String street;

    public final String house;

    public String apartment;

    public String entrance;

    public String floor;

    public String intercom;

    public int quantity;

    public int discountPercent;

    /**
     * Neither constructor sets this field. The same is true of warehouseId, courierId,
     * description, phone, email, paymentMethod, paid, pickupPoint, comment, trackingCode and
     * radius, so each stays null or false until assigned.
     */
    public Double discountAmount;

    public Integer deliveryCost;

    public Integer warehouseId;

    public Integer courierId;

    public Boolean urgent;

    public String description;

    public String phone;

    public String email;

    public Double latitude;

    public Double longitude;

    public String paymentMethod;

    public boolean paid;

    public Integer zoneId;

    public String pickupPoint;

    public String parcelType;

    public String note;

    public String comment;

    public String recipient;

    public boolean cancelable;

    public boolean refundable;

    public String trackingCode;

    public String currency;

    public String locale;

    /**
     * The reference is fixed and starts as a new empty list, so callers add to it rather than
     * replace it.
     */
    public final ArrayList items;

    public String createdAt;

    public String updatedAt;

    public boolean active;

    /** The "radius" of the cart reply's item (CartBookingFragment fills it with the other reply fields). */
    public String radius;

    /** The cart reply's key names of the constructor's first fields (same values; set once in the constructor). */
    public final int productId;

    public final int drugstoreId;

    public final String productName;

    public final String firmName;

    public final String drugstoreAddress;

    public final String imageUrl;

    public final String preselected;

    /** The cart row's "present" column (the constructor's house argument), under the name the order requests read. */
    public final String present;

    public Order(int orderId, int userId, String customerName, String deliveryAddress, String region, double totalPrice, int itemCount, int weight, String shopName, Integer shopId, String city, String street, String house, String apartment, String entrance, String floor, String intercom, int quantity, int discountPercent, Integer deliveryCost, Boolean urgent, Double latitude, Double longitude, Integer zoneId, String note, boolean cancelable, boolean refundable, String currency, String locale) {
        super();
        this.orderId = orderId;
        this.userId = userId;
        this.customerName = customerName;
        this.deliveryAddress = deliveryAddress;
        this.region = region;
        this.totalPrice = totalPrice;
        this.itemCount = itemCount;
        this.weight = weight;
        this.shopName = shopName;
        this.shopId = shopId;
        this.city = city;
        this.street = street;
        this.house = house;
        this.apartment = apartment;
        this.entrance = entrance;
        this.floor = floor;
        this.intercom = intercom;
        this.quantity = quantity;
        this.discountPercent = discountPercent;
        this.deliveryCost = deliveryCost;
        this.urgent = urgent;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoneId = zoneId;
        this.note = note;
        this.cancelable = cancelable;
        this.refundable = refundable;
        this.currency = currency;
        this.locale = locale;
        this.productId = orderId;
        this.drugstoreId = userId;
        this.productName = customerName;
        this.firmName = deliveryAddress;
        this.drugstoreAddress = region;
        this.imageUrl = shopName;
        // preselected and present both receive house, so the two always hold the same string.
        this.preselected = house;
        this.present = house;
        // Fields with no constructor argument start as empty strings, and active starts as true,
        // so none of them is null after construction.
        this.parcelType = "";
        this.recipient = "";
        this.items = new ArrayList();
        this.createdAt = "";
        this.updatedAt = "";
        this.active = true;
    }

    // Bits set in defaultsMask select the default value for the matching parameter
    public Order(int orderId, int userId, String customerName, String deliveryAddress, String region, double totalPrice, int itemCount, int weight, String shopName, Integer shopId, String city, String street, String house, String apartment, String entrance, String floor, String intercom, int quantity, int discountPercent, Boolean urgent, boolean refundable, String currency, String locale, int defaultsMask) {
        // deliveryCost, latitude, longitude, zoneId and note are always passed as null and
        // cancelable as false, and shopName is passed through unchanged whatever shopId is. For
        // example, a mask of 0x100000 | 0x10000000 turns urgent into FALSE and locale into null
        // and keeps every other argument. Bit 0x4000000 forces refundable to false, bit 0x8000000
        // replaces currency with a fixed string, and a mask of 0 keeps all the arguments.
        this(orderId, userId, customerName, deliveryAddress, region, totalPrice, itemCount, weight, shopId == null ? shopName : shopName, shopId, city, street, house, apartment, entrance, floor, intercom, quantity, discountPercent, null,
                (defaultsMask & 0x100000) != 0 ? Boolean.FALSE : urgent, null, null, null, null, false,
                (defaultsMask & 0x4000000) != 0 ? false : refundable, (defaultsMask & 0x8000000) != 0 ? "examplecorp" : currency,
                (defaultsMask & 0x10000000) != 0 ? null : locale);
    }
}
