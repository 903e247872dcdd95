/*
 * Singleton handler whose handle always throws the exception ErrorFactory.forValue builds from its
 * first argument, ignoring the second. Loading the class also runs a one-time registration with
 * ClassFactory.
 */
package unnamed;

public final class ThrowingHandler11 implements ErrorHandler2 {
    /**
     * Shared instance; the class keeps no state of its own.
     */
    public static final ThrowingHandler11 instance = new ThrowingHandler11();

    static {
        // Chains five indexed entries for AdapterKey and registers the result.
        ClassFactory.register(ClassFactory.attach(AdapterKey.class,
                ClassFactory.withIndex(ClassFactory.attach(AdapterKey.class,
                        ClassFactory.withIndex(ClassFactory.attach(AdapterKey.class,
                                ClassFactory.withIndex(ClassFactory.attach(AdapterKey.class,
                                        ClassFactory.withIndex(ClassFactory.attach(AdapterKey.class, new EntryIndex(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void handle(Object arg1, Object arg2) {
        throw ErrorFactory.forValue(arg1);
    }
}
