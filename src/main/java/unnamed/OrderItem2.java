package unnamed;

import android.os.CountDownTimer;

import java.util.ArrayList;

/**
 * An order of the order history (GET /v2/order/order-history, OrdersResponseHandler; also the
 * account tab's recent orders, AccountResponseHandler), shown by MultiTypeAdapter type 14. The second group of fields gives the names the row binder reads.
 */
public final class OrderItem2 {
    public final int id;
    public final String created;
    public final String reserveDate;
    public final String delivery;
    public final String deliveryInfo;
    public final String paymentMethod;
    public final double deliveryCost;
    public final int otherDrugstores;
    public final ArrayList drugstores;
    public final String statusTitle;
    public final String statusColor;
    public final int moreImages;
    public final ArrayList orderImages;
    public final double total;
    public final double oldTotal;
    public final boolean isRare;
    public final String paymentUrl;
    public final Long expiredTime;
    public final String mainStatusTitle;
    public final String mainStatusColor;

    public final String date;
    public final String deliveryType;
    public final ArrayList products;
    public final double price;
    public final double oldPrice;
    public final Long paymentDeadline;
    public final String status;
    // The names the account tab's recent orders (AccountFragment) read.
    public final String name;
    public final String note;
    public final String address;
    public final String comment;
    public final int quantity;
    public final ArrayList promos;
    /** The payment countdown running for this order's row, if any. */
    public CountDownTimer timer;

    public OrderItem2(int id, String created, String reserveDate, String delivery, String deliveryInfo,
            String paymentMethod, double deliveryCost, int otherDrugstores, ArrayList drugstores, String statusTitle,
            String statusColor, int moreImages, ArrayList orderImages, double total, double oldTotal, boolean isRare,
            String paymentUrl, Long expiredTime, String mainStatusTitle, String mainStatusColor, int unusedMask) {
        this.id = id;
        this.created = created;
        this.reserveDate = reserveDate;
        this.delivery = delivery;
        this.deliveryInfo = deliveryInfo;
        this.paymentMethod = paymentMethod;
        this.deliveryCost = deliveryCost;
        this.otherDrugstores = otherDrugstores;
        this.drugstores = drugstores;
        this.statusTitle = statusTitle;
        this.statusColor = statusColor;
        this.moreImages = moreImages;
        this.orderImages = orderImages;
        this.total = total;
        this.oldTotal = oldTotal;
        this.isRare = isRare;
        this.paymentUrl = paymentUrl;
        this.expiredTime = expiredTime;
        this.mainStatusTitle = mainStatusTitle;
        this.mainStatusColor = mainStatusColor;
        this.date = created;
        this.deliveryType = delivery;
        this.products = orderImages;
        this.price = total;
        this.oldPrice = oldTotal;
        this.paymentDeadline = expiredTime;
        this.status = statusTitle;
        this.name = created;
        this.note = reserveDate;
        this.address = deliveryInfo;
        this.comment = paymentMethod;
        this.quantity = otherDrugstores;
        this.promos = drugstores;
    }
}
