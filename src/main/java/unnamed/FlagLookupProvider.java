/*
 * Supplies one FlagLookup created in the constructor and kept in a ValueHolder. get casts the
 * holder's value back, and INSTANCE offers a shared provider.
 */
package unnamed;

public final class FlagLookupProvider implements ValueSupplier {
    public static final FlagLookupProvider INSTANCE = new FlagLookupProvider();
    public final ValueHolder holder;

    public FlagLookupProvider() {
        FlagLookup lookup = new FlagLookup();
        this.holder = new ValueHolder(lookup);
    }

    @Override
    public final FlagLookup get() {
        return (FlagLookup) holder.value;
    }
}
