/*
 * A single shared handler whose reject always throws the exception built by Failures.unexpected
 * from the response, ignoring data. Its static block runs once at class load: it nests five
 * TypeChains.link calls on ChainMarker, tagged with indices 1 to 5, and passes the result to
 * TypeChains.finish.
 */
package unnamed;

public final class ThrowingConverter implements ErrorHandler2 {
    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    static {
        TypeChains.finish(TypeChains.link(ChainMarker.class,
                TypeChains.withIndex(TypeChains.link(ChainMarker.class,
                        TypeChains.withIndex(TypeChains.link(ChainMarker.class,
                                TypeChains.withIndex(TypeChains.link(ChainMarker.class,
                                        TypeChains.withIndex(TypeChains.link(ChainMarker.class, new IndexedValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void reject(Object response, Object data) {
        throw Failures.unexpected(response);
    }
}
