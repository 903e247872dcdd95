/*
 * Supplies a ProvidedService and rejects null results. The AppComponent constructor builds one
 * ServiceAdapter and passes it to several factories, wrapping each in DoubleCheck.a. The last
 * factory is wrapped in an inner NonNullProvider. So get3 on the outer instance goes through
 * DoubleCheck.a to the inner get3, which calls the ScreenFactory's provider.
 */
package unnamed;

public final class NonNullProvider implements ValueProvider3 {
    public final ValueProvider3 provider;

    public NonNullProvider(AppComponent appComponent) {
        ServiceAdapter serviceAdapter = new ServiceAdapter(17, appComponent);

        ValueProvider3 interactorProvider = DoubleCheck.a(new ScreenFactory12(serviceAdapter, false));

        ValueProvider3 apiProvider = DoubleCheck.a(new ProductImageGalleryBinding(serviceAdapter, 21, interactorProvider));

        ValueProvider3 apiClientProvider = DoubleCheck.a(new ApiFactory(10, serviceAdapter));

        ValueProvider3 callFactoryProvider = DoubleCheck.a(new ScreenFactory(12, apiProvider, apiClientProvider, serviceAdapter));

        // The one-argument constructor is used here, so the inner instance performs the null check
        // on the ScreenFactory's value before DoubleCheck.a sees it.
        this.provider = DoubleCheck.a(new NonNullProvider(callFactoryProvider));
    }

    @Override
    public final Object get3() {
        ProvidedService service = (ProvidedService) provider.get3();
        if (service != null) {
            return service;
        }
        NullChecks.reportNull("Cannot return null from a non-@Nullable @Provides method");
        return null;
    }

    public NonNullProvider(ValueProvider3 provider) {
        this.provider = provider;
    }
}
