package unnamed;
import app.model.OrderItem;

/** Opens the history screen of an order row. */
public interface OrderWriter {
    void openOrderHistory(OrderItem order);
}
