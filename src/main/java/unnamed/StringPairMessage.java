/*
 * Generated-style message holding two string fields that both start empty, with a default instance
 * created and registered with GeneratedMessage2 when the class loads. dynamicMethod dispatches on
 * which minus one to return the memoized flag, schema info, a new instance, an hu5 tied to the
 * default instance, or the default instance itself.
 */
package unnamed;

public final class StringPairMessage extends GeneratedMessage2 implements StringPairMessageOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0_;
    private String firstValue_;
    private String secondValue_;

    static {
        StringPairMessage _instance = new StringPairMessage();
        DEFAULT_INSTANCE = _instance;
        GeneratedMessage2.registerDefaultInstance(StringPairMessage.class, _instance);
    }

    public StringPairMessage() {
        super();
        // Starts at 2; only the default branch of dynamicMethod changes it, to 0 or 1.
        memoizedIsInitialized = 2;
        firstValue_ = "";
        secondValue_ = "";
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int which, GeneratedMessage2 arg) {
        switch (which - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objs = new Object[]{"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objs);
            case 3:
                return new StringPairMessage();
            case 4:
                return new hu5(5, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // which = 2 and any unmatched value land here (for example, which = 2 gives 1,
                // which has no case); the flag becomes 1 for a non-null arg and 0 for null.
                memoizedIsInitialized = (byte) (arg == null ? 0 : 1);
                return null;
        }
    }

    public final String getFirstValue() {
        return firstValue_;
    }

    public final String getSecondValue() {
        return secondValue_;
    }
}
