package unnamed;

/**
 * The text helpers that the code calls on qq3: w, the check of the favourite replies (blank means
 * empty or only whitespace); K, the trim of the gift search (TaskRunnable2 kind 1).
 */
public final class qq3 {
    private qq3() {
    }

    public static boolean w(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence K(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
