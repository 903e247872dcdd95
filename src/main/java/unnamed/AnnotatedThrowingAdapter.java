/*
 * Singleton ErrorHandler2 whose a method throws ri0.castFailure of its first argument; the static
 * block sets INSTANCE before passing UrlBuilder.t over Annotated.class with a Counter(1) to
 * UrlBuilder.A.
 */
package unnamed;

public final class AnnotatedThrowingAdapter implements ErrorHandler2 {
    public static final AnnotatedThrowingAdapter INSTANCE;

    @Override
    public void a(Object disposable, Object throwable) {
        throw ri0.castFailure(disposable);
    }

    static {
        AnnotatedThrowingAdapter instance = new AnnotatedThrowingAdapter();
        INSTANCE = instance;
        UrlBuilder.A(
                UrlBuilder.t(
                        Annotated.class,
                        new Counter(1)
                )
        );
    }
}
