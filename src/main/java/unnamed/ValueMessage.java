package unnamed;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessage {
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private Object value;
    private int valueCase = 0;

    static {
        ValueMessage valueMessage = new ValueMessage();
        DEFAULT_INSTANCE = valueMessage;
        GeneratedMessage.o(ValueMessage.class, valueMessage);
    }

    public final void setName(String value) {
        Objects.requireNonNull(value);
        this.bitField0 |= 1;
        this.name = value;
    }

    public final void setLongValue(long value) {
        this.valueCase = 1;
        this.value = Long.valueOf(value);
    }

    public final void setBoolValue(boolean value) {
        this.valueCase = 2;
        this.value = Boolean.valueOf(value);
    }

    public final void setDoubleValue(double value) {
        this.valueCase = 3;
        this.value = Double.valueOf(value);
    }

    public final void setStringValue(String value) {
        Objects.requireNonNull(value);
        this.valueCase = 4;
        this.value = value;
    }

    public final void setBytesValue(ByteStringHolder value) {
        Objects.requireNonNull(value);
        this.valueCase = 5;
        this.value = value;
    }

    public final int getValueCaseNumber() {
        switch (this.valueCase) {
            case 0: return 6;
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            case 5: return 5;
            default: return 0;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final long getLongValue() {
        if (this.valueCase == 1) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBoolValue() {
        if (this.valueCase == 2) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 3) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 4) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        if (this.valueCase == 5) {
            return (ByteString) this.value;
        }
        return ByteString.b;
    }

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.j();
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2:
                Object[] objArr = {"", "", "", ""};
                ValueMessage valueMessage = DEFAULT_INSTANCE;
                return new MessageInfo(valueMessage, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage.m(ValueMessage.class);
            default:
                return null;
        }
    }
}
