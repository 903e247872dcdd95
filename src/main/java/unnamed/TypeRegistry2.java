/*
 * Singleton handler whose handle method throws whatever ErrorFactory.create builds for the key,
 * ignoring the conflicting element. Its static block builds a FieldDescriptors chain of
 * alternating withProperty and withTag calls on Annotated, tagged 1 through 8 from the innermost
 * outward, and then passes the chain to finish.
 */
package unnamed;

public final class TypeRegistry2 implements ErrorHandler2 {
    public static final TypeRegistry2 INSTANCE = new TypeRegistry2();

    static {
        FieldDescriptors.finish(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class,
                FieldDescriptors.withTag(FieldDescriptors.withProperty(Annotated.class, new TagValue(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void handle(Object key, Object conflictingElement) {
        throw ErrorFactory.create(key);
    }
}
