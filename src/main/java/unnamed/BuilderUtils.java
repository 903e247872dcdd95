package unnamed;

/**
 * Ends a request URL that is being built: appends the value and the closing part and returns the
 * whole string (PageLoader's paged product requests: token, then "&groupGift=1").
 */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
