/*
 * Loading this class registers a Binding around a new Config in the registry's observers, keyed by
 * the shared ExecutorSource.
 */
package unnamed;

public abstract class ConfigBootstrap {
    public static volatile ComponentList sharedInstance;

    static {
        ConfigRegistry config = ConfigRegistry.INSTANCE;
        ExecutorSource least = ExecutorSource.getInstance();
        Config c = new Config(3);
        config.observers.add(least, new Binding(1, c));
    }
}
