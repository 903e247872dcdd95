/*
 * Singleton error handler. Its class initializer registers with `UrlBuilder` a nested binding
 * built around `AdapterKey`, and its `accept` always throws `Strings.toException` of the first
 * argument.
 */
package unnamed;

public final class ReflectionRegistrar implements ErrorHandler2 {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        Class<AdapterKey> cls = AdapterKey.class;
        AnnualConformanceUpdate annualConformanceUpdate = new AnnualConformanceUpdate(1);
        UrlBuilder.register(UrlBuilder.bind(cls, UrlBuilder.withIndex(UrlBuilder.bind(cls, UrlBuilder.withIndex(UrlBuilder.bind(cls, UrlBuilder.withIndex(UrlBuilder.bind(cls, annualConformanceUpdate), 2)), 3)), 4)));
    }

    @Override // unnamed.ErrorHandler2
    public final void accept(Object obj, Object obj2) {
        throw Strings.toException(obj);
    }
}
