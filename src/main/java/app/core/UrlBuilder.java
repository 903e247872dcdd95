package app.core;

/**
 * A request URL that is built up in steps (location, token, then kladrId and drugstoreId when
 * they are set), and the string joins that the URL code uses.
 */
public final class UrlBuilder {

    public final int kind;
    public String url;
    public String value;

    public UrlBuilder(int kind) {
        this.kind = kind;
    }

    /** The URL followed by the name of the next parameter, for its value to be appended. */
    public static StringBuilder withParam(String url, String param) {
        StringBuilder builder = new StringBuilder();
        builder.append(url);
        builder.append(param);
        return builder;
    }

    /**
     * A URL of five pieces (base, value, name, value, name) whose last value the caller appends to
     * the builder that this returns.
     */
    public static StringBuilder concat(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Adds the hash of a Boolean to a running hash and multiplies the sum by the given factor. */
    public static int addBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    /** Ends a paged URL: the page number and the suffix appended to the builder, as text. */
    public static String finish(int page, String suffix, StringBuilder builder) {
        builder.append(page);
        builder.append(suffix);
        return builder.toString();
    }
}
