package app.checkout;

/**
 * The checkout choice that AppUtils.resetCheckoutState clears: the chosen option's text, id and
 * row, and whether it was confirmed.
 */
public final class CheckoutState {
    public static String selectedText = "";
    public static int selectedId = -1;
    public static int selectedPosition = -1;
    public static boolean confirmed;

    private CheckoutState() {
    }
}
