/*
 * Singleton error handler whose onError always throws the failure that Strings.failure builds from
 * the context argument; the exception argument is not used.
 */
package unnamed;

public final class ThrowingErrorHandler3 implements ErrorHandler2 {
    public static final ThrowingErrorHandler3 INSTANCE = new ThrowingErrorHandler3();

    static {
        // The static block runs once at class initialization, after INSTANCE is created, because
        // static initializers run in source order.
        Class<Annotated> owner1 = Annotated.class;
        Class<Annotated> owner2 = Annotated.class;
        UrlBuilder.finish(UrlBuilder.bindClass(Annotated.class,
                UrlBuilder.withIndex(UrlBuilder.bindClass(owner2,
                        UrlBuilder.withIndex(UrlBuilder.bindClass(owner1, new Counter(3)), 4)), 5)));
    }

    @Override
    public final void onError(Object context, Object exception) {
        throw Strings.failure(context);
    }
}
