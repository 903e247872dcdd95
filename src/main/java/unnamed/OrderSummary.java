package unnamed;

import java.util.List;

/**
 * An order of the order details (OrderHistoryFragment, an element of the /v2/order reply): its
 * status, the delivery status, rating, the drugstore where it is picked up, its product lines and
 * the cancel state and texts.
 */
public final class OrderSummary {
    public final Integer status;
    public final String statusTitle;
    public final String statusColor;
    public final String deliveryStatusTitle;
    public final String deliveryStatusColor;
    public final String rating;
    public final int drugstoreId;
    public final String drugstoreAddress;
    public final String drugstoreWorking;
    public final String drugstorePhones;
    public final Double lat;
    public final Double lng;
    public final List<OrderItem> items;
    public final boolean canCancel;
    public final boolean cancelDelivery;
    public final String cancelText;
    public final String offText;
    public final String alertText;
    public final String pickupDateText;

    public OrderSummary(Integer status, String statusTitle, String statusColor, String deliveryStatusTitle,
            String deliveryStatusColor, String rating, int drugstoreId, String drugstoreAddress,
            String drugstoreWorking, String drugstorePhones, Double lat, Double lng, List<OrderItem> items,
            boolean canCancel, boolean cancelDelivery, String cancelText, String offText, String alertText,
            String pickupDateText) {
        this.status = status;
        this.statusTitle = statusTitle;
        this.statusColor = statusColor;
        this.deliveryStatusTitle = deliveryStatusTitle;
        this.deliveryStatusColor = deliveryStatusColor;
        this.rating = rating;
        this.drugstoreId = drugstoreId;
        this.drugstoreAddress = drugstoreAddress;
        this.drugstoreWorking = drugstoreWorking;
        this.drugstorePhones = drugstorePhones;
        this.lat = lat;
        this.lng = lng;
        this.items = items;
        this.canCancel = canCancel;
        this.cancelDelivery = cancelDelivery;
        this.cancelText = cancelText;
        this.offText = offText;
        this.alertText = alertText;
        this.pickupDateText = pickupDateText;
    }
}
