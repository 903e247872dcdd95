/*
 * Builds one flag source at class load and gives it cached settings made from the shared converter
 * and an empty flag set. That source backs both flagStore and the serverToken flag, whose default
 * is an empty string.
 */
package unnamed;

public abstract class PhenotypeServerTokens {
    public static final ProxyWrapper flagStore;
    public static final ServerFlag serverToken;
    public static volatile String cachedToken;

    static {
        ValueConverter converter = ValueConverter.INSTANCE;
        int version = BuildInfo.versionCode;
        FlagSet emptyFlags = FlagSet.EMPTY;
        CachedSettings settings = new CachedSettings(converter, true, emptyFlags);
        FlagSource source = new FlagSource(0);
        source.settings = settings;
        flagStore = new ProxyWrapper(source, false);
        serverToken = new ServerFlag("__phenotype_server_token", source, "");
        cachedToken = null;
    }

    public static String getServerToken() {
        // The cast relies on the flag yielding a String, as its default does.
        return (String) serverToken.get();
    }
}
