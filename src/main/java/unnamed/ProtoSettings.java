/*
 * Protocol-buffer style message with two int fields, a list field and a collection field that
 * starts as a shared empty list. A default instance is built and registered when the class loads.
 * getStatusCode maps the stored int onto a one-based status number, and dynamicMethod dispatches
 * on a one-based method code to return the schema, new instances, the builder or the default.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage2 implements MessageLiteOrBuilder {
    private static final ProtoSettings DEFAULT_INSTANCE;
    // Field names below are resolved reflectively by the message schema.
    private int zzd;
    private int zze;
    private ProtoList zzg;
    /**
     * Starts at 2 and becomes 0 or 1 only through the fallback branch of dynamicMethod.
     */
    private byte memoizedIsInitialized = 2;
    private ProtoCollection zzf = GrowableObjectList.EMPTY;

    static {
        ProtoSettings protoSettings = new ProtoSettings();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessage2.registerDefaultInstance(ProtoSettings.class, protoSettings);
    }

    public final ProtoCollection getExtras() {
        return this.zzf;
    }

    // Maps the stored value to its enum number; unknown values fall back to 1.
    public final int getStatusCode() {
        // Stored 0, 1 and 2 give 1, 2 and 3; a stored 5 maps to 0 internally and so returns 1, the
        // same as a stored 0.
        int status = this.zze;
        int forNumber;
        if (status != 0) {
            forNumber = 2;
            if (status != 1) {
                if (status != 2) {
                    forNumber = 0;
                } else {
                    forNumber = 3;
                }
            }
        } else {
            forNumber = 1;
        }
        if (forNumber == 0) {
            return 1;
        }
        return forNumber;
    }

    @Override // unnamed.GeneratedMessage2
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // The code is one-based: 1 returns the memoized byte, 3 the schema info, 4 a new empty
        // message, 5 a builder and 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoField2.STATUS_FIELD, "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettings();
        }
        if (i2 != 4) {
            if (i2 != 5) {
                // Any other code, 2 for example, records 1 when an argument is given and 0 when it
                // is null, and returns null.
                this.memoizedIsInitialized = generatedMessage2 == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoBuilder(9, DEFAULT_INSTANCE);
    }
}
