/*
 * Creates a transport for one fixed log source, with the encoding and the transformer chosen by
 * variant. Variant 0 gives json with JsonLogTransformer, 1 gives proto with ProtoLogTransformer, 2
 * gives json with LogEventTransformer, and any other value gives proto with
 * MeasurementConfigAdapter. Each call to get asks the provider again.
 */
package unnamed;

public final class TransportFactorySupplier implements DeferredRegistrar {
    public final int variant;
    public final TransportProvider transport;

    public TransportFactorySupplier(final TransportProvider transport, int variant) {
        this.variant = variant;
        this.transport = transport;
    }

    @Override
    public final Object get() {
        int variant = this.variant;
        final TransportProvider transport = this.transport;
        switch (variant) {
            case 0:
                return transport.create("FIREBASE_ML_SDK", new EncodingName("json"), JsonLogTransformer.INSTANCE);
            case 1:
                return transport.create("FIREBASE_ML_SDK", new EncodingName("proto"), ProtoLogTransformer.INSTANCE);
            case 2:
                return transport.create("FIREBASE_ML_SDK", new EncodingName("json"), new LogEventTransformer(11));
            default:
                return transport.create("FIREBASE_ML_SDK", new EncodingName("proto"), new MeasurementConfigAdapter(11));
        }
    }
}
