package unnamed;

/** Rounds a price to the nearest whole number (the rows round sums to kopecks with it). */
public final class MathUtils {
    private MathUtils() {
    }

    public static long round(double value) {
        return Math.round(value);
    }
}
