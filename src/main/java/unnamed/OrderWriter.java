package unnamed;

/** Opens the history screen of an order row. */
public interface OrderWriter {
    void openOrderHistory(OrderInfo order);
}
