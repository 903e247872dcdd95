package unnamed;

/** Continues a string template: appends the given parts in order to the builder. */
public final class Format2 {
    private Format2() {
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
