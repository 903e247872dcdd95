/*
 * Fetches one of three services from a ServiceHolder, chosen by index. Index 0 gives the geocoding
 * service, 1 the index listener, and any other value the draw reporter.
 */
package unnamed;

public final class ServiceSupplier implements Action {
    public final int index;
    public final ServiceHolder holder;

    public ServiceSupplier(ServiceHolder holder, int index) {
        this.index = index;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ServiceHolder holder = this.holder;
        // Each call asks the provider again, so whether the same instance comes back depends on
        // that provider.
        switch (index) {
            case 0:
                return (GeocodingService) holder.geocodingProvider.get();
            case 1:
                return (IndexListener) holder.indexListenerProvider.get();
            default:
                return (DrawReporter) holder.drawReporterProvider.get();
        }
    }
}
