/*
 * Holds three boolean measurement audience flags, created once at class initialization from the
 * shared PhenotypeServerTokens.flagStore. Each is registered by newSession under its full string
 * key, with false as the default argument.
 */
package unnamed;

public final class MeasurementAudienceFlags {
    public static final FlagValue refreshEventCountFiltersTimestamp;
    public static final FlagValue useBundleEndTimestampForNonSequencePropertyFilters;
    public static final FlagValue useBundleTimestampForEventCountFilters;

    static {
        ProxyWrapper store = PhenotypeServerTokens.flagStore;
        refreshEventCountFiltersTimestamp = store.newSession("measurement.audience.refresh_event_count_filters_timestamp", false);
        useBundleEndTimestampForNonSequencePropertyFilters = store.newSession("measurement.audience.use_bundle_end_timestamp_for_non_sequence_property_filters", false);
        useBundleTimestampForEventCountFilters = store.newSession("measurement.audience.use_bundle_timestamp_for_event_count_filters", false);
    }
}
