package unnamed;

public interface TimedCallFactory {
    TimeoutValue DEFAULT_TIMEOUT = new TimeoutValue(6000L, 0);
    // Interfaces cannot have static blocks, so this field runs the extra initialization.
    boolean INITIALIZED = initialize();

    /**
     * Exists only to initialize INITIALIZED; the TimeoutValue it builds is discarded.
     */
    static boolean initialize() {
        new TimeoutValue(6000L, 1);
        return true;
    }

    long getTimeoutMillis();

    TimedCall createCall(CallBlock block);
}
