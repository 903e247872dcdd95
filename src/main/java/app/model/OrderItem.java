package app.model;

/**
 * One order of the purchase history (an element of the /v2/order reply, OrdersCallback), shown by
 * MultiViewAdapter's order header and opened by its click. The names under which the adapter and
 * its click read a value are set from the same reply field.
 */
public final class OrderItem {
    public final String id;
    public final String orderId;
    public final String number;
    public final String name;
    public final String phone;
    public final String email;
    public final String total;
    public final String price;
    public final String oldTotal;
    public final String fullPrice;
    public final String deliveryCost;
    public final String created;
    public final String date;
    public final String isRare;
    /** "0" for an ordinary order, whose price the header shows. */
    public final String status;
    public int statusCode;
    public String address = "";
    public String repeatable = "";

    public OrderItem(String id, String name, String phone, String email, String total, String oldTotal,
            String deliveryCost, String created, String isRare) {
        this.id = id;
        this.orderId = id;
        this.number = id;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.total = total;
        this.price = total;
        this.oldTotal = oldTotal;
        this.fullPrice = oldTotal;
        this.deliveryCost = deliveryCost;
        this.created = created;
        this.date = created;
        this.isRare = isRare;
        this.status = isRare;
    }
}
