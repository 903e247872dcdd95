/*
 * Provides a shared handler whose throwError always throws the exception built by Strings.error
 * from its first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingAcceptor implements ErrorHandler2 {
    public final static ThrowingAcceptor INSTANCE = new ThrowingAcceptor();

    static {
        // Runs once at class load, nesting ProtoField descriptors numbered from 1 on the inside
        // out to 6.
        FieldDescriptors.build(FieldDescriptors.with(ProtoField.class,
                FieldDescriptors.withNumber(FieldDescriptors.with(ProtoField.class,
                FieldDescriptors.withNumber(FieldDescriptors.with(ProtoField.class,
                FieldDescriptors.withNumber(FieldDescriptors.with(ProtoField.class,
                FieldDescriptors.withNumber(FieldDescriptors.with(ProtoField.class,
                FieldDescriptors.withNumber(FieldDescriptors.with(ProtoField.class, new FieldNumber(1)), 2)), 3)), 4)),
                5)), 6)));
    }

    @Override
    public void throwError(Object obj, Object obj2) {
        throw Strings.error(obj);
    }
}
