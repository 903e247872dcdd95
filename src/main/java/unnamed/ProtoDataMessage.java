/*
 * A generated protobuf-style message whose single shared default instance is registered with
 * GeneratedMessage2 when the class loads. dispatchMethod answers the runtime's numbered requests
 * with that instance, a new instance, or message metadata.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessage2 implements MessageOrBuilder {
    private static final ProtoDataMessage DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        ProtoDataMessage defaultInstance = new ProtoDataMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage2.registerDefaultInstance(ProtoDataMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(final int i, final GeneratedMessage2 generatedMessage) {
        // Codes are shifted to zero-based. Code 1 gives byte 1, code 3 gives the message info,
        // code 4 a fresh instance, code 5 a MethodToInvoke wrapper and code 6 the default
        // instance. Code 2 and unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            default:
            case 1:
                return null;
            case 2:
                final Object[] objectInfoFields = {"", "", ""};
                final ProtoDataMessage defaultInstance = ProtoDataMessage.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objectInfoFields);
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new MethodToInvoke(18, ProtoDataMessage.DEFAULT_INSTANCE);
            case 5:
                return ProtoDataMessage.DEFAULT_INSTANCE;
        }
    }
}
