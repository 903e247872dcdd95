package unnamed;

/** The text joins that the list screens call ErrorFactory: a query parameter appended to a URL. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static String concatParam(String url, String name, Object value) {
        return UrlParams.append(url, name, value);
    }
}
