/*
 * An ErrorHandler2 with one shared instance whose handle always throws whatever ri0.d returns for
 * value and ignores extra. Loading the class also registers a nested AdapterKey built around
 * KeyedType.
 */
package unnamed;

public final class ThrowingHandler12 implements ErrorHandler2 {
    public static final ThrowingHandler12 INSTANCE = new ThrowingHandler12();

    static {
        AdapterKey.register(AdapterKey.forType(KeyedType.class,
                AdapterKey.withLevel(AdapterKey.forType(KeyedType.class,
                        AdapterKey.withLevel(AdapterKey.forType(KeyedType.class, new ClassFactory(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object value, Object extra) {
        throw ri0.d(value);
    }
}
