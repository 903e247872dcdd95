/*
 * ErrorHandler2 whose accept always throws the failure Strings.failure makes from its first
 * argument and ignores the second. Loading the class registers a field descriptor nested three
 * levels deep, numbered 1 to 3 from the inside out.
 */
package unnamed;

public final class ThrowingFieldEncoder implements ErrorHandler2 {
    public static final ThrowingFieldEncoder INSTANCE = new ThrowingFieldEncoder();

    // registers the nested field descriptors
    static {
        Class<FieldMarker> innerType = FieldMarker.class;
        Class<FieldMarker> middleType = FieldMarker.class;
        DescriptorRegistry.register(DescriptorRegistry.markField(FieldMarker.class, DescriptorRegistry.nestField(DescriptorRegistry.markField(middleType, DescriptorRegistry.nestField(DescriptorRegistry.markField(innerType, new FieldMarkerImpl(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Strings.failure(obj);
    }
}
