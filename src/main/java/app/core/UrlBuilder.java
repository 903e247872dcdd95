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

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
