package unnamed;

/** The failure of a view binding's lookup: a required view is missing from the inflated layout. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    /** The same failure under the name DeliveryStockAdapter calls. */
    public static void throwNpe(String message) {
        throw new NullPointerException(message);
    }

    /** The same failure under the name ChangeDrugstoreDialog calls. */
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
