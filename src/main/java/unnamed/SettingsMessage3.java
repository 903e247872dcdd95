/*
 * Protobuf-lite message with five fields. Each setter records its field's presence as a bit in
 * bitField0. dynamicMethod answers the message runtime with schema info, a new instance, a
 * builder, the shared default instance or a parser.
 */
package unnamed;

public final class SettingsMessage3 extends ProtoLiteMessage {
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    private long endTime;
    private boolean enabled;
    private long startTime;
    private int bitField0;
    private String number_;
    private String description_;

    static {
        // Registers the default instance once, when the class loads, so the runtime can find it by
        // class.
        ProtoLiteMessage.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage3() {
        this.number_ = "";
        this.description_ = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one, so method 4 reaches case 3 and returns a fresh instance.
        // Values that match no case return null.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new SettingsMessage3();
            case 4:
                return new WrappingHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoLiteMessage.parserFor(SettingsMessage3.class);
            default:
                return null;
        }
    }

    public static WrappingHolder newBuilder() {
        // Each builder starts from the shared default instance.
        return (WrappingHolder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setNumber(String number) {
        // Presence bits are number 1, enabled 2, description 4, startTime 8 and endTime 16;
        // setting number and endTime leaves bitField0 at 17.
        bitField0 |= 1;
        this.number_ = number;
    }

    /**
     * Takes no argument: it always sets enabled to true and marks bit 2.
     */
    public final void setEnabled() {
        this.bitField0 |= 2;
        this.enabled = true;
    }

    public final void setDescription(String description) {
        bitField0 |= 4;
        this.description_ = description;
    }

    public final void setStartTime(long startTime) {
        bitField0 |= 0x8;
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        bitField0 |= 0x10;
        this.endTime = endTime;
    }

}
