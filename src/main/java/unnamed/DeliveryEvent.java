/*
 * Enumerates delivery events, each with a fixed integer code returned by getCode: 0, 1 and 2.
 */
package unnamed;

public enum DeliveryEvent implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int code;

    @Override
    public final int getCode() {
        return this.code;
    }

    private DeliveryEvent(int code) {
        this.code = code;
    }
}
