/*
 * A protobuf-lite message holding a name, an enabled flag, a kind value and a repeated dict list.
 * A single default instance is created and registered when the class loads. Bits in bitField0_
 * record whether name, expected values and enabled have been set. dynamicMethod gives the runtime
 * the schema, a new instance, a builder, the default instance or the parser, depending on the code
 * it is given.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessage {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean enabled_;
    private int kindCase_;
    private String name_ = "";
    private ProtoList dict_ = ProtoEmpty.EMPTY_LIST;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        LiteMessage.registerDefaultInstance(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps stored kindCase_ values 0 to 6 to numbers 1 to 7; for example, kindCase_ 3 gives 4. Any
     * other stored value also ends up as 1, so the result is always between 1 and 7.
     */
    public final int getKindNumber() {
        int number;
        switch (this.kindCase_) {
            case 0:
                number = 1;
                break;
            case 1:
                number = 2;
                break;
            case 2:
                number = 3;
                break;
            case 3:
                number = 4;
                break;
            case 4:
                number = 5;
                break;
            case 5:
                number = 6;
                break;
            case 6:
                number = 7;
                break;
            default:
                number = 0;
                break;
        }
        // Unrecognized values fall back to the first number
        if (number == 0) {
            return 1;
        }
        return number;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one. So i = 3 returns the schema info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser. Any other value, including 1 and 2,
        // returns null.
        int index = i - 1;
        if (index == 2) {
            Object[] objArr = {"", "", KindVerifier.INSTANCE, "", "", ""};
            ProtoMessage3 protoMessage3 = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(protoMessage3, "", objArr);
        }
        if (index == 3) {
            return new ProtoMessage3();
        }
        if (index == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        if (index == 6) {
            return LiteMessage.parserFor(ProtoMessage3.class);
        }
        return null;
    }

    /**
     * Presence bits are 1 for name, 2 for expected values and 4 for enabled. bitField0_ starts at
     * 0, so a default instance reports false for all three.
     */
    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean hasExpectedValues() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * An unset field also returns false, so use hasEnabled to tell "unset" apart from false.
     */
    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final ProtoList getDictList() {
        return this.dict_;
    }

    /**
     * dict_ starts as the shared empty list, so a default instance reports 0.
     */
    public final int getDictCount() {
        return this.dict_.size();
    }
}
