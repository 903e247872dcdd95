/*
 * Registers Annotated wrapped in six nested tag layers when the class loads, and acts as a shared
 * two-argument handler whose accept call always throws.
 */
package unnamed;

public final class FailingBiConsumer implements ErrorHandler2 {
    public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

    static {
        Class<Annotated> tagOneType = Annotated.class;
        Class<Annotated> tagTwoType = Annotated.class;
        Class<Annotated> tagThreeType = Annotated.class;
        Class<Annotated> tagFourType = Annotated.class;
        Class<Annotated> tagFiveType = Annotated.class;
        // Tags are applied innermost first: the TagAnnotation(1) wrapper gets tag 2, that result
        // gets tag 3, and so on up to tag 6 outermost.
        AnnotationBuilder.register(AnnotationBuilder.wrap(Annotated.class,
                AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagFiveType,
                AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagFourType, AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagThreeType, AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagTwoType, AnnotationBuilder.withTag(AnnotationBuilder.wrap(tagOneType, new TagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void failOnAccept(Object arg1, Object arg2) {
        throw ErrorFactory.forValue(arg1);
    }
}
