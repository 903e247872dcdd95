package unnamed;

import kotlin.text.StringsKt;

/** Text helpers of the gift rows (GiftProductHolder). */
public final class StringUtils {
    private StringUtils() {
    }

    /** The text with every occurrence of word taken out: "Подарок за 1 ₽" less "Подарок" gives " за 1 ₽". */
    public static String removeText(String text, String word) {
        return StringsKt.replace(text, word, "", false);
    }
}
