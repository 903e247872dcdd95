/*
 * Pairs settings with a fixed value function; pendingKeys and lock are static, so every Registry
 * instance shares them.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class Registry {
    public static final LinkedHashSet pendingKeys = new LinkedHashSet<>();
    public static final Object lock = new Object();
    public final ValueFunction store;
    public final Settings settings;

    public Registry(Settings settings) {
        this.store = SwitchLambda.CANONICAL_PATH;
        this.settings = settings;
    }
}
