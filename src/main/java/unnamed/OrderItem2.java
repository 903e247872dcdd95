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
    }
}
