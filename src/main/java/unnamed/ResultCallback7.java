/*
 * Receives DeliveryAddress updates and a completion signal.
 */
package unnamed;

public interface ResultCallback7 {

    void onUpdate(DeliveryAddress deliveryAddress);

    void onComplete();
}
