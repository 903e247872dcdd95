package unnamed;

/** Joins the given pieces into one text (price lines such as "name (price)"). */
public final class Helpers {
    private Helpers() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
