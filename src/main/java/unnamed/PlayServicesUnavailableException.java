package unnamed;

/**
 * Exception thrown when Google Play Services is not available on the device.
 */
public final class PlayServicesUnavailableException extends Exception {
    /**
     * Supplied by the caller. The message is always the same text.
     */
    public final int errorCode;

    public PlayServicesUnavailableException(int errorCode) {
        super("Google Play Services not available");
        this.errorCode = errorCode;
    }
}
