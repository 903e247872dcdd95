/*
 * Singleton ErrorHandler2 whose a method throws whatever ri0.castFailure returns for its first
 * argument and ignores the second. The static block creates INSTANCE first, then hands
 * UrlBuilder.A a chain built from the inside out: s over AdapterKey.class with a ClassFactory(1),
 * wrapped by u with 2, s again, u with 3, and a final s.
 */
package unnamed;

public final class AdapterKeyThrowingAdapter implements ErrorHandler2 {
    public static final AdapterKeyThrowingAdapter INSTANCE;

    @Override
    public void a(Object disposable, Object throwable) {
        throw ri0.castFailure(disposable);
    }
    static {
        AdapterKeyThrowingAdapter instance = new AdapterKeyThrowingAdapter();
        INSTANCE = instance;

        // INSTANCE is already assigned here, so anything this chain reaches can read it.
        UrlBuilder.A(
                UrlBuilder.s(
                        AdapterKey.class,
                        UrlBuilder.u(
                                UrlBuilder.s(AdapterKey.class,
                                        UrlBuilder.u(
                                                UrlBuilder.s(
                                                        AdapterKey.class,
                                                        new ClassFactory(1)
                                                ),
                                        2)
                                ),
                        3)
                )
        );
    }
}
