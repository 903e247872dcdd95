package unnamed;

/** The text helper of the birth date picker (DatePickedListener): a number with a prefix before it. */
public final class TextHelper {
    private TextHelper() {
    }

    /** prefix followed by value, e.g. prepend(5, "0") is "05". */
    public static String prepend(int value, String prefix) {
        return prefix + value;
    }
}
