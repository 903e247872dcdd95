package unnamed;

/** Appends one query parameter, its name (with its "&") and its value, to a request URL. */
public final class UrlParams {
    private UrlParams() {
    }

    public static String append(String url, String name, Object value) {
        return url + name + value;
    }
}
