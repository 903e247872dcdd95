/*
 * Holds a single raw HashSet that the whole process reaches through a static field.
 */
package unnamed;

import java.util.HashSet;

public final class ItemRegistry {
    public static final HashSet activeItems = new HashSet<>();
}
