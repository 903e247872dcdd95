/*
 * Returns one shared TypedKey per name from TypedKey.registry and creates it on first request
 * while holding the registry's lock. A later request for that name with a different Class throws
 * IllegalStateException.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypedKeyRegistry {
    public static TypedKey getKey(Class type, String name) {
        HashMap registry = TypedKey.registry;
        synchronized (registry) {
            Object existing = registry.get(name);
            if (existing == null) {
                existing = new TypedKey(type, name);
                registry.put(name, existing);
            }
            TypedKey typedKey = (TypedKey) existing;
            // The types are compared with equals, so a subclass does not match.
            if (typedKey.type.equals(type)) {
                return typedKey;
            }
            throw new IllegalStateException(("Key '" + name + "' already exists with a different type: " + typedKey.type.getName() + " (requested: " + type.getName() + ")").toString());
        }
    }
}
