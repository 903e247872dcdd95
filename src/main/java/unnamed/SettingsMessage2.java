/*
 * Message class whose static block builds and registers its default instance. dynamicMethod
 * dispatches on its argument minus one: 0 returns byte 1, 2 the field schema, 3 a fresh instance,
 * 4 a MethodToInvoke, 5 the default instance, and anything else null. For example, an argument of
 * 4 gives 3 and so a new empty message.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage2 implements MessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int flags;
    private int count;
    private SettingsHeader header;
    private int limit;
    private int offset;
    private int version;
    /**
     * Both list fields start as the static EMPTY lists rather than fresh ones.
     */
    private ProtoCollection items = GrowableObjectList.EMPTY;
    private int selectedIndex = -1;
    private String title = "";
    private IntProtoCollection entries = GrowableIntList.EMPTY;
    private String label = "";

    static {
        SettingsMessage2 SettingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = SettingsMessage2;
        // Registration happens during class initialization, so the default exists before any
        // dynamicMethod call returns it.
        GeneratedMessage2.registerDefaultInstance(SettingsMessage2.class, SettingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 GeneratedMessage2) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 == 2) {
                // Builds the schema from the default instance, naming SettingsItem as an element
                // class along with four enum verifiers.
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"",
                                "",
                                ProtoField2.FIRST_ENUM_VERIFIER,
                                "",
                                SettingsItem.class,
                                "",
                                "",
                                "",
                                "",
                                ProtoField2.SECOND_ENUM_VERIFIER,
                                "",
                                ProtoField2.THIRD_ENUM_VERIFIER,
                                "",
                                "",
                                "",
                                ProtoField2.FOURTH_ENUM_VERIFIER});
            } else if (i2 == 3) {
                return new SettingsMessage2();
            } else {
                if (i2 != 4) {
                    if (i2 != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MethodToInvoke(24, DEFAULT_INSTANCE);
            }
        } else {
            return (byte) 1;
        }
    }
}
