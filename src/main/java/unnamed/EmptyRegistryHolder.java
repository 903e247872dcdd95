/*
 * Provides one process-wide registry instance, resolved lazily. On the first call, if a probe
 * class has been found, its static getEmptyRegistry is invoked by reflection. Otherwise, or if
 * that fails, the local empty instance is used. The result is cached in a volatile field, and
 * double-checked locking ensures only one thread resolves it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyRegistryHolder {
    public static final EmptyRegistryHolder emptyInstance;
    public static volatile EmptyRegistryHolder globalInstance;

    static {
        EmptyRegistryHolder extensionRegistryLite = new EmptyRegistryHolder();
        Map<?, ?> map = Collections.EMPTY_MAP;
        emptyInstance = extensionRegistryLite;
    }

    public static EmptyRegistryHolder getInstance() {
        // Reading the default config makes sure its class is initialized
        RegistryConfig defaultConfig = RegistryConfig.defaultConfig;
        EmptyRegistryHolder globalInstance;
        // Fast path: after the first resolution, a single volatile read returns the cached
        // instance without taking the lock.
        EmptyRegistryHolder emptyRegistryHolder = EmptyRegistryHolder.globalInstance;
        if (emptyRegistryHolder == null) {
            synchronized (EmptyRegistryHolder.class) {
                globalInstance = EmptyRegistryHolder.globalInstance;
                // Re-checked under the lock, so a thread that waited behind another does not
                // resolve the instance a second time.
                if (globalInstance == null) {
                    Class<?> cls = ExtensionRegistryProbe.extensionRegistryClass;
                    EmptyRegistryHolder emptyRegistryHolder2 = null;
                    if (cls != null) {
                        try {
                            // Any failure is swallowed: a missing method, an invocation error, or
                            // a result of another type (the cast is inside the try). The code then
                            // falls back to the empty instance.
                            emptyRegistryHolder2 = (EmptyRegistryHolder) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception ignored) {
                        }
                    }
                    if (emptyRegistryHolder2 == null) {
                        emptyRegistryHolder2 = emptyInstance;
                    }
                    EmptyRegistryHolder.globalInstance = emptyRegistryHolder2;
                    globalInstance = emptyRegistryHolder2;
                }
            }
            return globalInstance;
        }
        return emptyRegistryHolder;
    }
}
