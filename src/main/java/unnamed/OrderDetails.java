package unnamed;

import java.util.ArrayList;

/**
 * A created order as the order screens show it: number, sum, payment method, receipt type
 * ("Самовывоз", "Доставка"), delivery info and cost, its drugstores, and the scheduled pickup
 * (isSchedule, pickupDate).
 */
public final class OrderDetails {
    public final int id;
    public final double sum;
    public final String paymentMethod;
    public final String delivery;
    public final String receiptMethod;
    public final double deliveryPrice;
    public final ArrayList products;
    public final boolean isSchedule;
    public final String pickupDate;

    public OrderDetails(int id, double sum, String paymentMethod, String delivery, String receiptMethod,
                        double deliveryPrice, ArrayList products, boolean isSchedule, String pickupDate) {
        this.id = id;
        this.sum = sum;
        this.paymentMethod = paymentMethod;
        this.delivery = delivery;
        this.receiptMethod = receiptMethod;
        this.deliveryPrice = deliveryPrice;
        this.products = products;
        this.isSchedule = isSchedule;
        this.pickupDate = pickupDate;
    }
}
