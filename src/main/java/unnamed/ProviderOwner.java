/*
 * Exposes a ReleasableGuard through getProvider.
 */
package unnamed;

public interface ProviderOwner {
    ReleasableGuard getProvider();
}
