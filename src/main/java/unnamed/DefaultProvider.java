/*
 * Singleton value source whose constructor seeds an InstanceSupplier with a new BooleanFlagValue;
 * get returns the supplier's instance cast to BooleanFlagValue.
 */
package unnamed;

public final class DefaultProvider
implements ValueSource {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
    public final InstanceSupplier holder;

    public DefaultProvider() {
        BooleanFlagValue booleanFlagValue = new BooleanFlagValue();
        this.holder = new InstanceSupplier(booleanFlagValue);
    }

    @Override
    public final Object get() {
        return (BooleanFlagValue) this.holder.instance;
    }
}
