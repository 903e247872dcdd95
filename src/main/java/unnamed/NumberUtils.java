package unnamed;

/** Number checks of the list adapters (MixedItemAdapter's prices and distances). */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** True for a missing value or NaN, the values that are not shown. */
    public static boolean isNullOrNaN(Double value) {
        return value == null || value.isNaN();
    }
}
