/*
 * Immutable holder pairing a Transformer4, an enabled flag and a Constants2, plus one volatile
 * cachedValue that starts null and can be set later from any thread.
 */
package unnamed;

public final class CachedSettings {
    public final Transformer4 settings;

    public final boolean enabled;

    public final Constants2 clock;

    public volatile String cachedValue;

    public CachedSettings(Transformer4 settings, boolean enabled, Constants2 clock) {
        this.cachedValue = null;
        this.settings = settings;
        this.enabled = enabled;
        this.clock = clock;
    }
}
