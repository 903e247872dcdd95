package unnamed;

import java.util.ArrayList;

/**
 * One pharmacy group of an order (an element of the order reply's groups, OrderCallback): its
 * status, rating, the pharmacy and the products reserved there, shown by MultiTypeAdapter's
 * viewType 1.
 */
public final class OrderItem2 {
    public final String status;
    public final String rating;
    public final String drugstoreId;
    public final String address;
    public final String working;
    public final String phones;
    public final ArrayList products;

    public OrderItem2(String status, String rating, String drugstoreId, String address, String working, String phones,
            ArrayList products) {
        this.status = status;
        this.rating = rating;
        this.drugstoreId = drugstoreId;
        this.address = address;
        this.working = working;
        this.phones = phones;
        this.products = products;
        this.selectedCat = address;
        this.selectedProb = drugstoreId;
    }

    /**
     * The group's pharmacy under the names that its rating link (DispatchingClickListener kind 22)
     * hands to the feedback screen: the address as its title, the id as the rated drugstore.
     */
    public String selectedCat;
    public String selectedProb;

    /**
     * One order of the order history (OrdersResponseHandler, AccountResponseHandler): the fields
     * under the names that the history list (MultiTypeAdapter viewType of history orders,
     * ResultHandler, PaymentClickListener) reads. status is the statusTitle, products the order's
     * images. defaultsMask marks the trailing arguments that were left at their defaults (false or
     * null), which are passed as such.
     */
    public int id;
    public String date;
    public String reserveDate;
    public String deliveryType;
    public String deliveryInfo;
    public String paymentMethod;
    public double deliveryCost;
    public int drugstoreCount;
    public ArrayList drugstores;
    public String statusColor;
    public int moreImages;
    public double price;
    public double oldPrice;
    public boolean isRare;
    public String paymentUrl;
    public Long paymentDeadline;
    public String mainStatusTitle;
    public String mainStatusColor;
    /** The payment countdown that the history row runs for this order (null when none). */
    public android.os.CountDownTimer timer;

    /** The same values under the names that OrderItemAdapter's history row reads (set once, in the constructor below). */
    public int number;
    public String count;
    public String method;
    public String title;
    public String badge;
    public double deliveryPrice;
    public String color;
    public double totalPrice;

    public OrderItem2(int id, String created, String reserveDate, String delivery, String deliveryInfo,
            String paymentMethod, double deliveryCost, int otherDrugstores, ArrayList drugstores, String statusTitle,
            String statusColor, int moreImages, ArrayList images, double total, double oldTotal, boolean isRare,
            String paymentUrl, Long expiredTime, String mainStatusTitle, String mainStatusColor, int defaultsMask) {
        this(statusTitle, null, null, null, null, null, images);
        this.id = id;
        this.date = created;
        this.reserveDate = reserveDate;
        this.deliveryType = delivery;
        this.deliveryInfo = deliveryInfo;
        this.paymentMethod = paymentMethod;
        this.deliveryCost = deliveryCost;
        this.drugstoreCount = otherDrugstores;
        this.drugstores = drugstores;
        this.statusColor = statusColor;
        this.moreImages = moreImages;
        this.price = total;
        this.oldPrice = oldTotal;
        this.isRare = isRare;
        this.paymentUrl = paymentUrl;
        this.paymentDeadline = expiredTime;
        this.mainStatusTitle = mainStatusTitle;
        this.mainStatusColor = mainStatusColor;
        this.number = id;
        this.count = reserveDate;
        this.method = delivery;
        this.title = deliveryInfo;
        this.badge = paymentMethod;
        this.deliveryPrice = deliveryCost;
        this.color = statusColor;
        this.totalPrice = total;
    }
}
