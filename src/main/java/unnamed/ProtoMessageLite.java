/*
 * A lite message with two int fields and a single default instance that is created and registered
 * when the class loads, before any dispatch can use it.
 */
package unnamed;

public final class ProtoMessageLite extends ViewModelOwner implements
        MessageOrBuilder {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int flags;
    private int mode;

    static {
        ProtoMessageLite builder = new ProtoMessageLite();
        DEFAULT_INSTANCE = builder;
        ViewModelOwner.registerDefaultInstance(ProtoMessageLite.class, builder);
    }

    @Override
    public final Object dynamicMethod(int what, ViewModelOwner obj) {
        // Dispatches on what - 1: 0 gives byte 1, 2 gives message info, 3 a new instance, 4 a
        // builder and 5 the default. Others, including what = 2, give null.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilder(29, DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
