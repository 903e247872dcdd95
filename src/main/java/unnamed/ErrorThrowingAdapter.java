/*
 * Stateless ErrorHandler2 shared through INSTANCE whose failWith never returns: it throws the
 * exception that Strings.exceptionFor builds from the message and ignores rawTopLevelObject.
 */
package unnamed;

public final class ErrorThrowingAdapter implements ErrorHandler2 {
    public static final ErrorThrowingAdapter INSTANCE = new ErrorThrowingAdapter();

    static {
        UrlBuilder.build(UrlBuilder.create(Annotated.class,
                UrlBuilder.wrap(UrlBuilder.create(Annotated.class,
                        UrlBuilder.wrap(UrlBuilder.create(Annotated.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void failWith(Object message, Object rawTopLevelObject) {
        throw Strings.exceptionFor(message);
    }
}
