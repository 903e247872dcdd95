/*
 * Error handler whose every call throws the app's unexpected-value exception for the given value
 * and ignores the context. A single shared instance is exposed, and the static block builds a
 * descriptor through nested annotation and tag steps.
 */
package unnamed;

import app.helpers.AppUtilsKt;
public final class ErrorThrower5 implements ErrorHandler {
    public static final ErrorThrower5 INSTANCE = new ErrorThrower5();

    static {
        Class<ProtoFieldAnnotation> firstClass = ProtoFieldAnnotation.class;
        Class<ProtoFieldAnnotation> secondClass = ProtoFieldAnnotation.class;
        Class<ProtoFieldAnnotation> thirdClass = ProtoFieldAnnotation.class;
        Class<ProtoFieldAnnotation> fourthClass = ProtoFieldAnnotation.class;
        // The steps apply from the innermost call outward: tag 1 gets the annotation, then tags 2
        // through 5 are each followed by another annotation, five annotations in all.
        DescriptorOutlines.build(DescriptorOutlines.withAnnotation(ProtoFieldAnnotation.class,
                DescriptorOutlines.withTag(DescriptorOutlines.withAnnotation(fourthClass, DescriptorOutlines.withTag(DescriptorOutlines.withAnnotation(thirdClass, DescriptorOutlines.withTag(DescriptorOutlines.withAnnotation(secondClass, DescriptorOutlines.withTag(DescriptorOutlines.withAnnotation(firstClass, new ProtoTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void error(Object value, Object context) {
        throw AppUtilsKt.unexpectedValue(value);
    }
}
