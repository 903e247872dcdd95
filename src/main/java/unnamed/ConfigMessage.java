/*
 * Message type with four int fields, where limit_ defaults to 100; its shared default instance is
 * created and registered when the class loads. dynamicMethod returns objects chosen by a 1-based
 * selector.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessage2 implements uf5 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int version_;
    private int flags_;
    private int count_;

    private int limit_ = 100;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessage2.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage2 generatedMessage2) {
        // Selector 1 returns byte 1, 2 returns null, 3 message info, 4 a new instance, 5 an hu5
        // wrapper, 6 the default instance; anything else returns null.
        switch (n - 1) {
            default:
                return null;
            case 5:
                return ConfigMessage.DEFAULT_INSTANCE;
            case 4:
                return new hu5(28, ConfigMessage.DEFAULT_INSTANCE);
            case 3:
                return new ConfigMessage();
            case 2:
                return new ug5(ConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoField2.fieldVerifier, "", ""});
            case 0:
                return (byte) 1;
            case 1:
                return null;
        }
    }
}
