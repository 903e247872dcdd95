package app.math;

/** Rounding of the cart's row totals (price x quantity, in hundredths). */
public final class PriceMath {
    private PriceMath() {
    }

    public static long round(double value) {
        return Math.round(value);
    }
}
