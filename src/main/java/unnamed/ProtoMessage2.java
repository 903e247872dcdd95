/*
 * Message class with one default instance, created and registered in the static block.
 * invokeMethod answers numbered requests with that instance, a new instance, a ViewStateHolder, or
 * a MessageInfoData that lists ProtoMessage4 twice.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessage2 implements MessageContract {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    /**
     * Both fields start out holding the same empty list reference.
     */
    private ProtoCollection values = GrowableObjectList.EMPTY;
    private ProtoCollection snapshot = this.values;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object invokeMethod(int i, GeneratedMessage2 message) {
        // The selector is shifted by one: 1 gives byte 1, 3 the MessageInfoData, 4 a new instance,
        // 5 a ViewStateHolder and 6 the default instance; 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                GeneratedMessage2 generatedMessage2 = DEFAULT_INSTANCE;
                Object[] objArr = {"", ProtoMessage4.class, "", ProtoMessage4.class};
                return new MessageInfoData(generatedMessage2, "", objArr);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new ViewStateHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
