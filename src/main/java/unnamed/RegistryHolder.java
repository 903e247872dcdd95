/*
 * Holds a volatile shared registry; class loading adds a RegistryAction 5 listener to RegistryHub
 * on the current executor.
 */
package unnamed;

public abstract class RegistryHolder {

    public static volatile ComponentList registry;

    static {
        final RegistryHub hub = RegistryHub.INSTANCE;
        hub.listeners.add(
                ExecutorSource.current(), new ListenerAdapter(1, new RegistryAction(5))
        );
    }
}
