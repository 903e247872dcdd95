/*
 * Error-handler singleton whose handle throws the failure that Strings.failure builds from the
 * error, ignoring the second argument. Loading the class also runs a TypeChains construction once.
 */
package unnamed;

public final class ThrowingHandler implements ErrorHandler2 {

    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    // Builds the type chain once when the class loads; the result is not kept.
    static {
        TypeChains.finish(TypeChains.link(Annotated.class, TypeChains.tag(TypeChains.link(Annotated.class,
                TypeChains.tag(TypeChains.link(Annotated.class,
                        TypeChains.tag(TypeChains.link(Annotated.class, TypeChains.tag(TypeChains.link(Annotated.class,
                                TypeChains.tag(TypeChains.link(Annotated.class, TypeChains.tag(TypeChains.link(Annotated.class,
                                        new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object e, Object argument) {
        // throw needs a Throwable here, so Strings.failure must return one; handle never returns
        // normally.
        throw Strings.failure(e);
    }
}
