package unnamed;

import java.util.WeakHashMap;

/**
 * Singleton holder with one shared static WeakHashMap, whose keys are weakly held.
 */
public final class WeakRegistry {
    public static final WeakRegistry INSTANCE = new WeakRegistry();
    public static final WeakHashMap cache = new WeakHashMap();
}
