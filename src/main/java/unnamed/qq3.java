package unnamed;

/** The text check that the favourite replies call qq3.w: blank means empty or only whitespace. */
public final class qq3 {
    private qq3() {
    }

    public static boolean w(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
