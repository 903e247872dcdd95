package unnamed;

/**
 * Loading this class also forces ConnectionMode to initialize.
 */
public abstract class ConnectionFlags {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
        // Reading the field makes sure ConnectionMode is initialized
        ConnectionMode mode = ConnectionMode.DEFAULT;
    }
}
