/*
 * Wraps a Provider3 so its value is computed lazily and then cached, using double-checked locking
 * on this object. of() returns an existing DoubleCheckProvider unchanged rather than wrapping it
 * again. Once a value is stored, get() returns it from the volatile field without locking and
 * without touching the provider.
 */
package unnamed;

public final class DoubleCheckProvider implements Provider3 {
    /**
     * Sentinel for a value not yet computed, so a null returned by the provider can still be
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider3 provider;
    public volatile Object cachedValue;

    public static Provider3 of(Provider3 provider) {
        if (provider instanceof DoubleCheckProvider) {
            return provider;
        }
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider();
        Object uninitialized = UNINITIALIZED;
        doubleCheckProvider.cachedValue = uninitialized;
        doubleCheckProvider.provider = provider;
        return doubleCheckProvider;
    }

    @Override
    public final Object get() {
        Object result = this.cachedValue;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.cachedValue;
                if (result == uninitialized) {
                    result = this.provider.get();
                    // If provider.get() called back into this get() on the same thread, the nested
                    // call may already have stored a value, because synchronized is reentrant; a
                    // different object there is reported as a cycle.
                    Object current = this.cachedValue;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.cachedValue = result;
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
