/*
 * Message class with a value_ slot whose active kind is recorded in valueCase_. The static block
 * creates one default instance and registers it with GeneratedMessage2. runOperation dispatches on
 * an operation code and returns the matching object.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage2 implements uf5 {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private Object value_;
    private int valueCase_ = 0;

    static {
        ProtoMessage4 genericMessage = new ProtoMessage4();
        DEFAULT_INSTANCE = genericMessage;
        GeneratedMessage2.registerDefaultInstance(ProtoMessage4.class, genericMessage);
    }

    @Override
    public final Object runOperation(int methodToInvoke, GeneratedMessage2 arg1) {
        // Codes are shifted to start at 0: 1 yields the byte 1, 3 an object built from the default
        // instance and the three listed message classes, 4 a new instance, 5 a MessageBuilder over
        // the default, and 6 the default itself; 2 and unknown codes yield null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 2:
                Object[] objArr = {"", "", MessageTypeA.class, MessageTypeB.class, SettingsMessage.class};
                return new ug5(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessage4();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
