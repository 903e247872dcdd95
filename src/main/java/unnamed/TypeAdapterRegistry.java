/*
 * Registry that maps classes either to a factory or to a ready adapter, with String, Boolean and
 * Date adapters preloaded. Registering one kind for a type removes the other, so along the paths
 * shown a type sits in at most one of the two maps. registerFactory returns this for chaining.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements TypeAdapterBuilder {
    public static final DefaultTypeAdapter DEFAULT_ADAPTER = new DefaultTypeAdapter(0);
    public static final PrimitiveTypeAdapter STRING_ADAPTER = new PrimitiveTypeAdapter(0);
    public static final PrimitiveTypeAdapter BOOLEAN_ADAPTER = new PrimitiveTypeAdapter(1);
    public static final DateTypeAdapter DATE_ADAPTER = new DateTypeAdapter();

    public final HashMap typeFactories = new HashMap();
    public final HashMap typeAdapters = new HashMap();
    public final DefaultTypeAdapter defaultAdapter = DEFAULT_ADAPTER;
    public boolean locked = false;

    public TypeAdapterRegistry() {
        typeAdapters.put(String.class, STRING_ADAPTER);
        // Removing from the still-empty factory map has no effect here, but it follows the rule
        // that each type has only one entry.
        typeFactories.remove(String.class);
        typeAdapters.put(Boolean.class, BOOLEAN_ADAPTER);
        typeFactories.remove(Boolean.class);
        typeAdapters.put(Date.class, DATE_ADAPTER);
        typeFactories.remove(Date.class);
    }

    @Override
    public final TypeAdapterBuilder registerFactory(Class type, ErrorHandler2 value) {
        typeFactories.put(type, value);
        typeAdapters.remove(type);
        return this;
    }
}
