/*
 * Protocol-buffer-style message with name, message, status and enabled fields, whose generic
 * behavior runs through dynamicMethod from GeneratedMessage2. One default instance is created and
 * registered when the class loads. dynamicMethod returns that instance, a new instance, schema
 * info or a memoized initialization flag, depending on the method number.
 */
package unnamed;

public final class ServiceStatusMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final ServiceStatusMessage DEFAULT_INSTANCE;
    private int bitField0;
    /**
     * Holds 2 until dynamicMethod stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String name_ = "";
    private String message_ = "";
    private int status_;
    private boolean enabled_;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage2 arg) {
        // Cases are numbered from method - 1. Method 1 reads the flag, 3 gives the schema info, 4
        // a new instance, 5 a MethodToInvoke and 6 the default instance. Method 2 and any unlisted
        // number store 0 (arg null) or 1 (otherwise) in the flag and return null.
        switch (method - 1) {
            case 0 -> {
                return this.memoizedIsInitialized;
            }
            case 2 -> {
                Object[] objects = new Object[]{"", "", "", FieldVerifiers.STATUS, "", ""};
                ServiceStatusMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3 -> {
                return new ServiceStatusMessage();
            }
            case 4 -> {
                return new MethodToInvoke(8, DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            default -> {
                this.memoizedIsInitialized = (byte)(arg == null ? 0 : 1);
                return null;
            }
        }
    }

    public final String getMessage() {
        return this.message_;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Stored values 0 to 4 map to codes 1 to 5, so status_ 2 gives 3; a value such as 7 first
     * gives 0, then 1.
     */
    public final int getStatusCode() {
        int code;
        switch (this.status_) {
            case 0 -> {
                code = 1;
            }
            case 1 -> {
                code = 2;
            }
            case 2 -> {
                code = 3;
            }
            case 3 -> {
                code = 4;
            }
            case 4 -> {
                code = 5;
            }
            default -> {
                code = 0;
            }
        }

        // unknown values fall back to the first code
        if (code == 0) {
            code = 1;
        }

        return code;
    }

    static {
        ServiceStatusMessage defaultInstance = new ServiceStatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ServiceStatusMessage.class, defaultInstance);
    }

    public static ServiceStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
