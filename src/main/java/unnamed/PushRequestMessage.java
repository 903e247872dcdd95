/*
 * Holds a push-request message built on GeneratedMessage2, with token, phone, message, an optional
 * config and four list fields. The static block registers one shared default instance.
 * dynamicMethod is the single dispatch point: given an integer operation code, it returns the
 * memoized initialization flag, a schema descriptor, a new or default instance, or a
 * ViewStateHolder over the default.
 */
package unnamed;

public final class PushRequestMessage extends GeneratedMessage2 implements uf5 {
    private static final PushRequestMessage DEFAULT_INSTANCE = new PushRequestMessage();
    private int bitField0;
    private ProtoConfig config;
    private byte memoizedIsInitialized = 2;
    private String token = "";
    private String phone = "";
    private ProtoCollection tags = GrowableObjectList.EMPTY;
    /**
     * tags, ids, names and values all start as the same GrowableObjectList.EMPTY object.
     */
    private ProtoCollection ids = tags;
    private ProtoCollection names = ids;
    private ProtoCollection values = names;
    private String message = "";

    static {
        GeneratedMessage2.registerDefaultInstance(PushRequestMessage.class, DEFAULT_INSTANCE);
    }

    public static PushRequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // Codes shift down by one: code 1 reads the flag, 3 the descriptor, 4 a new instance, 5
        // the holder and 6 the default. Any other code, 2 included, sets the flag to 1 for a
        // non-null argument and 0 otherwise.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new ug5(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Payload.class, "", PayloadEntry.class, "", "", ProtoSettings.class, ""});
        } else if (i2 == 3) {
            return new PushRequestMessage();
        } else {
            if (i2 == 4) {
                return new ViewStateHolder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
    }

    public final ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        // An unset config falls back to the shared default instead of null.
        if (protoConfig == null) {
            return ProtoConfig.getDefaultInstance();
        }
        return protoConfig;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final ProtoCollection getTags() {
        return this.tags;
    }

    public final String getToken() {
        return this.token;
    }

    public final ProtoCollection getIds() {
        return this.ids;
    }

    public final ProtoCollection getNames() {
        return this.names;
    }

    public final ProtoCollection getValues() {
        return this.values;
    }
}
