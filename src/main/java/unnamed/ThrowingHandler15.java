/*
 * A single shared ErrorHandler2 whose handle method always throws what Strings.unhandled builds
 * from its first argument. Loading the class also registers a nested ModelType chain with
 * TypeChain.
 */
package unnamed;

public final class ThrowingHandler15 implements ErrorHandler2 {
    public static final ThrowingHandler15 INSTANCE = new ThrowingHandler15();

    static {
        Class<ModelType> type = ModelType.class;
        Class<ModelType> sameType = ModelType.class;
        TypeChain.register(TypeChain.bind(ModelType.class, TypeChain.nest(TypeChain.bind(sameType, TypeChain.nest(TypeChain.bind(type, new RootType(1)), 2)), 3)));
    }

    @Override
    public void handle(Object first, Object second) {
        throw Strings.unhandled(first);
    }
}
