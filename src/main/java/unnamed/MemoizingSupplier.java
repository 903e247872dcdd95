/*
 * Wraps a supplier so that the delegate's get runs at most once per instance, and caches its
 * result for every later call.
 */
package unnamed;
import androidx.core.util.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    /**
     * It is volatile and written after value, so a thread that reads true also sees the cached
     * value.
     */
    public transient volatile boolean initialized;

    public transient Object value;
    public final transient Object lock;

    public MemoizingSupplier(Supplier delegate) {
        this.lock = new Object();
        // Forces a NullPointerException here when delegate is null.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (!initialized) {
            Object obj;
            obj = lock;
            synchronized (obj) {
                // Checked again under the lock because another thread may have filled the value
                // while this one waited.
                if (!initialized) {
                    Object guard;
                    guard = delegate.get();
                    value = guard;
                    initialized = true;
                    return guard;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        String formatted;
        final StringBuilder sb;
        Object obj;
        sb = new StringBuilder("Suppliers.memoize(");
        if (initialized) {
            obj = "<supplier that returned " + value + ">";
        } else {
            obj = delegate;
        }

        formatted = sb.append(String.valueOf(obj)).append(")").toString();
        return formatted;
    }
}
