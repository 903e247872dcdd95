/*
 * Use-case result that wraps a resolved ConfigurableHandler. Equality compares the wrapped handler
 * by identity, and hashing uses the handler's own hashCode.
 */
package unnamed;

public final class SupportedFeature implements UseCaseError {
    public final ConfigurableHandler resolvedGroup;

    public SupportedFeature(ConfigurableHandler configurableHandler) {
        this.resolvedGroup = configurableHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportedFeature)) {
            return false;
        }
        SupportedFeature supportedFeature = (SupportedFeature) obj;
        // Two wrappers are equal only when they hold the very same handler object. Such wrappers
        // also get the same hash below.
        return this.resolvedGroup == supportedFeature.resolvedGroup;
    }

    @Override
    public final int hashCode() {
        // A null handler makes this throw NullPointerException.
        return this.resolvedGroup.hashCode();
    }

    @Override
    public final String toString() {
        return "Supported(resolvedFeatureGroup=" + this.resolvedGroup + ")";
    }
}
