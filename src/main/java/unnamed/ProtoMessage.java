/*
 * Lite protocol-buffer style message with an enabled flag, a name, a list of items and a bit field
 * for field presence. A single default instance is created and registered with LiteMessage when
 * the class loads. dynamicMethod is the runtime's entry point for schema info, new instances,
 * builders, the default instance and the parser.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String name;
    /**
     * items starts as the shared empty list and name starts as "".
     */
    private ProtoList items = ProtoEmpty.EMPTY;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        LiteMessage.registerDefault(ProtoMessage.class, protoMessage);
    }

    { this.name = ""; }

    @Override
    public final Object dynamicMethod(int i) {
        Object obj = null;
        // The shifted code picks the action: 2 for schema info, 3 for a new instance, 4 for a
        // builder, 5 for the default and 6 for the parser. Any other code returns null.
        switch (i - 1) {
            case 2:
                Object[] objs = {"", "", "", NestedMessage.class, ""};
                ProtoMessage protoMessage = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(protoMessage, "", objs);
            case 3:
                obj = new ProtoMessage();
                break;
            case 4:
                obj = new MessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
            case 6:
                obj = LiteMessage.parserFor(ProtoMessage.class);
                break;
        }
        return obj;
    }

    public final String getName() {
        return this.name;
    }
}
