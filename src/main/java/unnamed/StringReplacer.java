package unnamed;

/** Replaces every occurrence of a piece of text (the rows turn ";" in addresses into ", "). */
public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
