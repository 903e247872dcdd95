/*
 * Singleton error handler: loading the class registers a SchemaEntry factory chain with
 * UrlBuilder, and accept always throws.
 */
package unnamed;

public final class MessageTypeRegistry implements ErrorHandler2 {

    public static final MessageTypeRegistry INSTANCE = new MessageTypeRegistry();

    static {
        Class<SchemaEntry> firstType = SchemaEntry.class;
        Class<SchemaEntry> secondType = SchemaEntry.class;
        Class<SchemaEntry> thirdType = SchemaEntry.class;
        Class<SchemaEntry> fourthType = SchemaEntry.class;
        Class<SchemaEntry> fifthType = SchemaEntry.class;
        // The innermost layer is SchemaEntryFactory(1) typed to firstType, and withIndex 2 through
        // 6 wrap outward, each index inside another typed layer.
        UrlBuilder.register(UrlBuilder.typed(SchemaEntry.class,
                UrlBuilder.withIndex(UrlBuilder.typed(fifthType,
                UrlBuilder.withIndex(UrlBuilder.typed(fourthType, UrlBuilder.withIndex(UrlBuilder.typed(thirdType, UrlBuilder.withIndex(UrlBuilder.typed(secondType, UrlBuilder.withIndex(UrlBuilder.typed(firstType, new SchemaEntryFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object type, Object descriptor) {
        throw Strings.failure(type);
    }
}
