/*
 * Singleton handler whose handle never returns normally, because it throws the exception
 * Strings.createException builds from the value. Its static initializer builds a PropertyType
 * descriptor and discards the result.
 */
package unnamed;

public final class ThrowingEncoder2 implements ErrorHandler2 {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        Class<PropertyType> type = PropertyType.class;
        DescriptorSupport.build(DescriptorSupport.annotate(PropertyType.class,
                DescriptorSupport.withTag(DescriptorSupport.annotate(type, new IntProperty(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object ignored) {
        throw Strings.createException(value);
    }
}
