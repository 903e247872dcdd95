/*
 * Singleton error handler whose accept turns its first argument into an error through
 * ErrorFactory.create and throws it, ignoring the second argument. Loading the class registers a
 * nested scope structure with Registry.
 */
package unnamed;

public final class ErrorAction implements ErrorHandler2 {
    public static final ErrorAction INSTANCE = new ErrorAction();

    static {
        Class<ScopeKey> first = ScopeKey.class;
        Class<ScopeKey> second = ScopeKey.class;
        Registry.register(
                Registry.scope(
                        ScopeKey.class,
                        Registry.nest(
                                Registry.scope(
                                        second,
                                        Registry.nest(Registry.scope(first, new ClassFactory(1)), 2)
                                ),
                                3
                        )
                )
        );
    }

    @Override
    public final void accept(Object throwable, Object obj) {
        // Always throws, so this call never returns normally to its caller.
        throw ErrorFactory.create(throwable);
    }
}
