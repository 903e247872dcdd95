package unnamed;

/**
 * Shared supplier of a single {@link FlagValues} instance.
 */
public final class FlagsSupplier implements ValueSupplier {

    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    /**
     * Built once per supplier. Through INSTANCE this becomes one shared FlagValues.
     */
    public final InstanceSupplier source =
            new InstanceSupplier(
                    new FlagValues());

    @Override
    public final Object get() {
        return (FlagValues) source.instance;
    }
}
