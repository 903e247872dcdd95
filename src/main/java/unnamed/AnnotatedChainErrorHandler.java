/*
 * Error handler that throws Strings.failureFor(receiver) from handle and ignores the parameter;
 * loading the class registers one nested annotateWith and tagged chain.
 */
package unnamed;

public final class AnnotatedChainErrorHandler implements ErrorHandler2 {
    public static final AnnotatedChainErrorHandler INSTANCE = new AnnotatedChainErrorHandler();

    static {
        // The chain is built inside out: Counter(1) is wrapped five times by annotateWith, and
        // tagged adds the indices 2 to 5 between those wraps.
        UrlBuilder.register(UrlBuilder.annotateWith(Annotated.class,
                UrlBuilder.tagged(UrlBuilder.annotateWith(Annotated.class,
                        UrlBuilder.tagged(UrlBuilder.annotateWith(Annotated.class,
                                UrlBuilder.tagged(UrlBuilder.annotateWith(Annotated.class,
                                        UrlBuilder.tagged(UrlBuilder.annotateWith(Annotated.class, new Counter(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object receiver, Object parameter) {
        throw Strings.failureFor(receiver);
    }
}
