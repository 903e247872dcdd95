package unnamed;

/**
 * The string joins and hash steps that the code outlines into one place: a builder started with
 * two texts, two texts appended to a builder and the result taken, and the hash step of a data
 * class (value plus the hash so far, times the factor).
 */
public final class UrlBuilder2 {

    private UrlBuilder2() {
    }

    public static StringBuilder startBuilder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static String concat(String first, String second) {
        return startBuilder(first, second).toString();
    }

    public static String build(String first, String second) {
        return startBuilder(first, second).toString();
    }

    public static String append(StringBuilder sb, Object first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String join(StringBuilder sb, Object first, String second) {
        return append(sb, first, second);
    }

    public static String finish(StringBuilder sb, Object first, String second) {
        return append(sb, first, second);
    }

    public static String appendAndBuild(StringBuilder sb, Object first, String second) {
        return append(sb, first, second);
    }

    public static String appendAndToString(StringBuilder sb, Object first, String second) {
        return append(sb, first, second);
    }

    /** (hash + value) * factor: one step of a data class's hashCode. */
    public static int hashCombine(int value, int hash, int factor) {
        return (Integer.hashCode(value) + hash) * factor;
    }

    /** offset - leading zeros of value * weight (a varint's byte count, shifted by 6). */
    public static int combine(int value, int weight, int offset) {
        return offset - Integer.numberOfLeadingZeros(value) * weight;
    }
}
