/*
 * Singleton two-argument action whose accept always throws the error that ErrorFactory builds from
 * the first argument and ignores the second; loading the class also registers a ConvertibleType
 * template.
 */
package unnamed;

public final class ExceptionRethrowingHandler implements BiConsumerAction {
    public static final ExceptionRethrowingHandler INSTANCE;

    static {
        ExceptionRethrowingHandler exceptionRethrowingHandler = new ExceptionRethrowingHandler();
        INSTANCE = exceptionRethrowingHandler;
        StringUtils2.install(StringUtils2.register(ConvertibleType.class, new ArgumentTemplate(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
