/*
 * Abstract callback that receives one EventData per event through onEvent.
 */
package unnamed;

public abstract class Callback3 {
    public abstract void onEvent(EventData event);
}
