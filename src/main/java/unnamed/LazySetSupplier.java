/*
 * Uses double-checked locking on the volatile resolvedSet, so the provider loop runs once. After
 * it, pendingSuppliers is cleared, and each call returns an unmodifiable view over the same
 * concurrent set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Set built on first request from the values of the pending suppliers. */
public final class LazySetSupplier implements DeferredProvider {

    public volatile Set resolvedSet;
    public volatile Set pendingSuppliers;

    @Override
    public final Object get() {
        if (resolvedSet == null) {
            synchronized (this) {
                if (resolvedSet == null) {
                    resolvedSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        // Providers that return equal values add just one entry, since the result
                        // is a set.
                        for (DeferredProvider provider : (Set<DeferredProvider>) pendingSuppliers) {
                            resolvedSet.add(provider.get());
                        }
                        pendingSuppliers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(resolvedSet);
    }
}
