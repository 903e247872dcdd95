/*
 * Generated message class with one shared default instance, registered when the class loads.
 * dynamicMethod answers the runtime's requests by numeric code.
 */
package unnamed;

public final class SessionConfigMessage extends GeneratedMessage2
        implements
        MessageOrBuilder {

    private static final SessionConfigMessage DEFAULT_INSTANCE =
            new SessionConfigMessage();
    private int zzd;
    private ConfigPayload zze;

    static {
        // Static field initializers run before this block, so the instance registered here is
        // never null.
        GeneratedMessage2.registerDefaultInstance(SessionConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            int method, GeneratedMessage2 arg0) {
        // Codes are shifted down by one: 1 returns the byte 1, 3 schema info over the default
        // instance, 4 a new empty message, 5 a ViewStateHolder over the default, and 6 the default
        // itself. Any other code returns null.
        switch (method - 1) {
            case 3:
                return new SessionConfigMessage();
            case 4:
                return new ViewStateHolder(
                        DEFAULT_INSTANCE);
            case 2: {
                Object[] objects =
                        new Object[]{
                                "",
                                ""
                        };
                String info =
                        "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 5:
                return DEFAULT_INSTANCE;
            case 0: {
                return (byte) 1;
            }
        }
        return null;
    }

}
