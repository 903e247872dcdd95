/*
 * Exposes one process-wide FlagRegistry through INSTANCE: the constructor creates the registry
 * eagerly and wraps it in a LazyHolder, and get reads it back from the holder's value field.
 */
package unnamed;

public final class SharedProvider implements Sequence {
    public static final SharedProvider INSTANCE;

    public final LazyHolder lazyValue;

    @Override
    public final FlagRegistry get() {
        FlagRegistry registry = (FlagRegistry) this.lazyValue.value;

        return registry;
    }

    static {
        INSTANCE = new SharedProvider();
    }

    public SharedProvider() {
        FlagRegistry registry = new FlagRegistry();
        this.lazyValue = new LazyHolder(registry);
    }
}
