/*
 * Registers a nested type chain once, at class initialization, and turns any value it handles into
 * a thrown error.
 */
package unnamed;

public final class NestedThrowingHandler implements ErrorHandler2 {

    public static final NestedThrowingHandler INSTANCE = new NestedThrowingHandler();

    static {
        // The chain is built inside out over eleven links. The innermost link wraps ChainSeed(1),
        // and each of the ten nest calls adds a level numbered from 2 up to 11.
        TypeChain.register(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class,
                TypeChain.nest(TypeChain.link(ChainElement.class, new ChainSeed(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // Never returns normally: context is ignored, and the error comes from
        // Strings.wrapError(value).
        throw Strings.wrapError(value);
    }
}
