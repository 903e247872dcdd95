/*
 * Holds one final DeferredRegistrar reference, fixed at construction.
 */
package unnamed;

public final class ConfigHolder8 {
    public final DeferredRegistrar service;

    public ConfigHolder8(DeferredRegistrar service) {
        this.service = service;
    }
}
