/*
 * Works like FlagLookupProvider but for MeasurementFlags: each provider makes one instance, stores
 * it in a ValueHolder, and get casts it back.
 */
package unnamed;

public final class MeasurementFlagsProvider implements ValueSupplier {
    public static final MeasurementFlagsProvider INSTANCE = new MeasurementFlagsProvider();
    public final ValueHolder holder;

    public MeasurementFlagsProvider() {
        MeasurementFlags flags = new MeasurementFlags();
        holder = new ValueHolder(flags);
    }

    @Override
    public final Object get() {
        // The cast checks the stored type even though get is declared to return Object.
        return (MeasurementFlags) holder.value;
    }
}
