/*
 * Singleton handler whose handle ignores its context and always throws the throwable CommonHelpers
 * derives from the value. Class loading also builds a ProtoFieldTag descriptor once.
 */
package unnamed;

public final class ThrowOnFailureHandler implements ValueHandler {
    public static final ThrowOnFailureHandler INSTANCE = new ThrowOnFailureHandler();

    static {
        Class<ProtoFieldTag> type = ProtoFieldTag.class;
        DescriptorHelpers.build(DescriptorHelpers.withProperty(ProtoFieldTag.class,
                DescriptorHelpers.withInt(DescriptorHelpers.withProperty(type, new ProtoFieldTagValue(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object context) {
        throw CommonHelpers.toThrowable(obj);
    }
}
