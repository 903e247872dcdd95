/*
 * Message class with a status text and an integer state, backed by a shared default instance
 * registered with GeneratedMessage2 on class load. dynamicMethod answers the base class's requests
 * by number. getStateCode turns the raw state into a code from 1 to 5.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessage2 implements uf5 {
    private static final StatusMessage defaultInstance;
    private int bitField0;
    private int state;
    private String text = "";

    static {
        StatusMessage statusMessage = new StatusMessage();
        defaultInstance = statusMessage;
        GeneratedMessage2.registerDefaultInstance(StatusMessage.class, statusMessage);
    }

    public static StatusMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage2 arg) {
        // Requests are numbered from 1: 1 returns byte 1, 3 returns message info, 4 a new
        // instance, 5 an hu5 built on the default, and 6 the default itself. Request 2 and any
        // other number return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", "", ProtoField2.FIELD_TYPE, ""};
                StatusMessage statusMessage = defaultInstance;
                return new RawMessageInfo(statusMessage, "", objArr);
            case 3:
                return new StatusMessage();
            case 4:
                return new hu5(11, defaultInstance);
            case 5:
                return defaultInstance;
        }
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Maps state 0..4 to 1..5; any other state gives 0, which is then reported as 1. So state 3
     * returns 4, while state 0 and state 9 both return 1.
     */
    public final int getStateCode() {
        int i;
        int i2 = this.state;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 != 4) {
                            i = 0;
                        } else {
                            i = 5;
                        }
                    } else {
                        i = 4;
                    }
                } else {
                    i = 3;
                }
            } else {
                i = 2;
            }
        } else {
            i = 1;
        }
        if (i == 0) {
            return 1;
        }
        return i;
    }
}
