/*
 * Registers a three-level type chain at class initialization and throws an error built from any
 * value it handles; the context argument is ignored.
 */
package unnamed;

public final class SimpleThrowingHandler implements ErrorHandler2 {
    public static final SimpleThrowingHandler INSTANCE = new SimpleThrowingHandler();

    static {
        TypeChain.register(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw Strings.wrapError(value);
    }
}
