/*
 * Shared singleton that wraps one FlagValues created at construction and returns that same object
 * from every get.
 */
package unnamed;

public final class FlagValuesSupplier implements ValueSupplier {
    public static final FlagValuesSupplier INSTANCE = new FlagValuesSupplier();
    public final InstanceSupplier supplier;

    public FlagValuesSupplier() {
        FlagValues values = new FlagValues();
        supplier = new InstanceSupplier(values);
    }

    @Override
    public final Object get() {
        return (FlagValues) supplier.value;
    }
}
