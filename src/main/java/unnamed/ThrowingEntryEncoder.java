/*
 * ErrorHandler2 whose accept always throws the failure Strings.failure makes from its first
 * argument, ignoring the second. Loading the class registers an entry descriptor nested two levels
 * deep, numbered 1 and 2.
 */
package unnamed;

public final class ThrowingEntryEncoder implements ErrorHandler2 {
    public static final ThrowingEntryEncoder INSTANCE = new ThrowingEntryEncoder();

    // registers the nested entry descriptors
    static {
        Class<EntryMarker> innerType = EntryMarker.class;
        DescriptorRegistry.register(DescriptorRegistry.markEntry(EntryMarker.class, DescriptorRegistry.nestEntry(DescriptorRegistry.markEntry(innerType, new EntryMarkerImpl(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Strings.failure(obj);
    }
}
