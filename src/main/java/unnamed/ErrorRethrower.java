package unnamed;

public final class ErrorRethrower
        implements ErrorHandler2
{
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        Class<AdapterKey> keyClass = AdapterKey.class;
        Class<AdapterKey> keyClass2 = AdapterKey.class;
        // Runs at class load after INSTANCE exists, because static initializers run in textual
        // order.
        UrlBuilder.register(UrlBuilder.withType(AdapterKey.class, UrlBuilder.withIndex(UrlBuilder.withType(keyClass2, UrlBuilder.withIndex(UrlBuilder.withType(keyClass, new ClassFactory(1)), 2)), 3)));
    }

    /**
     * Always throws the error built from the first parameter.
     *
     * @param param1 the first parameter
     */
    @Override
    public final void accept(
            final Object param1,
            final Object _ig) {
        // The second argument plays no part, and the method never returns normally.
        throw Strings.d(param1);
    }
}
