/*
 * Keeps the analytics config and the settings passed to its constructor.
 */
package unnamed;

public final class ServiceHolder {
    public final AnalyticsConfig repository;
    public final ConfigHolder8 settings;

    public ServiceHolder(AnalyticsConfig repository, ConfigHolder8 settings, MlKitContext disconnectInfo) {
        this.repository = repository;
        this.settings = settings;
    }
}
