/*
 * Generated-style protocol message with an optional extra config, a byte string, an int scale, a
 * float ratio and a flag. A shared default instance, registered once when the class loads, serves
 * dispatch, which returns metadata or instances by method number.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage2 implements ProtoMessage {

    private static final SettingsMessage DEFAULT_INSTANCE;

    private int bitField0;
    private ExtraConfig extraConfig_;
    private ByteString2 data_;
    private int scale_;
    private float ratio_;
    private boolean enabled_;

    static {
        DEFAULT_INSTANCE = new SettingsMessage();
        registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Fields start away from zero: scale 1, ratio 0.75, enabled true and an empty byte string.
     */
    public SettingsMessage() {

        data_ = ByteString2.EMPTY;

        scale_ = 1;
        ratio_ = 0.75f;
        enabled_ = true;

    }

    @Override
    public final Object dispatch(int method, GeneratedMessage2 arg1) {
        // Numbers are shifted by one: method 1 returns 1, method 3 the field description, 4 a new
        // message, 5 a ViewStateHolder over the default and 6 the default itself; any other number
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectInfoField = {
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectInfoField);
            case 3:
                return new SettingsMessage();
            case 4:
                return new ViewStateHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
