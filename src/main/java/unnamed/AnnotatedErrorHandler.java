/*
 * Error handler whose handle always throws Strings.failureFor(receiver); loading the class
 * registers Counter(1) wrapped by annotateWith, tagged with 2, and wrapped again.
 */
package unnamed;

public final class AnnotatedErrorHandler implements ErrorHandler2 {
    public static final AnnotatedErrorHandler INSTANCE = new AnnotatedErrorHandler();

    static {
        UrlBuilder.register(UrlBuilder.annotateWith(Annotated.class,
                UrlBuilder.tagged(UrlBuilder.annotateWith(Annotated.class, new Counter(1)), 2)));
    }

    @Override
    public final void handle(Object receiver, Object parameter) {
        throw Strings.failureFor(receiver);
    }
}
