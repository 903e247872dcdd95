/*
 * Registers a three-level tagged annotation wrapper for Annotated when the class loads, and serves
 * as a shared handler whose accept call always throws.
 */
package unnamed;

public final class ClassFailingConsumer implements ErrorHandler2 {
    public static final ClassFailingConsumer INSTANCE = new ClassFailingConsumer();

    static {
        Class<Annotated> tagOneType = Annotated.class;
        Class<Annotated> tagTwoType = Annotated.class;
        AnnotationBuilder.register(AnnotationBuilder.wrap(Annotated.class, AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagTwoType, AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagOneType, new TagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void failOnAccept(Object object1, Object object2) {
        // Only the first argument feeds the exception, and the second is ignored.
        throw ErrorFactory.forValue(object1);
    }
}
