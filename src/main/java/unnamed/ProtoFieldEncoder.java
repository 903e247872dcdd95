/*
 * Registers a nested ProtoField descriptor when the class loads. Also acts as an error handler
 * whose fail throws the error built from its first argument.
 */
package unnamed;

public final class ProtoFieldEncoder implements ErrorHandler2 {
    public static final ProtoFieldEncoder INSTANCE = new ProtoFieldEncoder();

    static {
        Class<ProtoField> type = ProtoField.class;
        Class<ProtoField> type1 = ProtoField.class;
        Class<ProtoField> type2 = ProtoField.class;
        Class<ProtoField> type3 = ProtoField.class;
        Class<ProtoField> type4 = ProtoField.class;
        // The innermost value is ProtoFieldImpl(1). Each describe/withTag pair then wraps the
        // previous result with tags 2, 3, 4, 5 and 6 in turn, and only the outermost result is
        // registered.
        DescriptorBuilder.register(DescriptorBuilder.describe(ProtoField.class,
                DescriptorBuilder.withTag(DescriptorBuilder.describe(type4,
                DescriptorBuilder.withTag(DescriptorBuilder.describe(type3, DescriptorBuilder.withTag(DescriptorBuilder.describe(type2, DescriptorBuilder.withTag(DescriptorBuilder.describe(type1, DescriptorBuilder.withTag(DescriptorBuilder.describe(type, new ProtoFieldImpl(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void fail(Object obj, Object obj2) {
        // The second argument is ignored.
        throw Strings.newError(obj);
    }
}
