/*
 * Two-argument action that always throws the error ErrorFactory builds from its first argument;
 * loading the class first registers an EncodedModel schema through StringUtils2.
 */
package unnamed;

public final class ThrowingHandler3 implements BiConsumerAction {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        Class<EncodedModel> cls = EncodedModel.class;
        StringUtils2.registerSchema(StringUtils2.schemaOf(EncodedModel.class,
                StringUtils2.withFlags(StringUtils2.schemaOf(cls, new SchemaFlag(1)), 2)));
    }

    @Override
    public final void accept(Object broadcast, Object localBroadcastManager) {
        throw ErrorFactory.create(broadcast);
    }
}
