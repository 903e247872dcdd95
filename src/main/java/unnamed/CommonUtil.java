package unnamed;

/** Starts a string template: a builder holding the given parts in order. */
public final class CommonUtil {
    private CommonUtil() {
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return StringConcat.builderOf(a, b, c, d, e);
    }
}
