package unnamed;

import kotlin.text.StringsKt;

/** Text helpers of the gift rows (GiftProductHolder) and of the new-chat phone field. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with every occurrence of word taken out: "Подарок за 1 ₽" less "Подарок" gives " за 1 ₽". */
    public static String removeText(String text, String word) {
        return StringsKt.replace(text, word, "", false);
    }

    /** The phone digits less the leading country code (prefix) when they start with it: "79123456789" with "7" gives "9123456789". */
    public static String normalizePhone(String digits, String prefix) {
        return StringsKt.removePrefix(digits, prefix);
    }
}
