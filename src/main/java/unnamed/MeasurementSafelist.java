/*
 * Holds two measurement store safelist flags, each created once at class load from the shared
 * flagStore with true as its second argument.
 */
package unnamed;

public final class MeasurementSafelist {
    public static final FlagValue storeNullSafelist;
    public static final FlagValue storeSafelist;

    static {
        ProxyWrapper p = PhenotypeServerTokens.flagStore;
        storeNullSafelist = p.newSession("measurement.service.store_null_safelist", true);
        storeSafelist = p.newSession("measurement.service.store_safelist", true);
    }

}
