package unnamed;

/** The string joins that the request and analytics code calls. */
public final class StringConcat {
    private StringConcat() {
    }

    /** first followed by second; a null part is written as "null", as string concatenation does. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** A builder that holds the given parts in order, for the caller to append the rest to. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder;
    }

    /** value between prefix and suffix, e.g. an order number in its heading. */
    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
