/*
 * Unchecked exception tagged with an int type. The create helpers build a message that quotes the
 * offending span of a source string and use type 14, so those instances carry no stack trace.
 */
package unnamed;

public class PositionException extends RuntimeException {
    public final int type;

    public PositionException(int type) {
        super();
        this.type = type;
    }

    public static PositionException create(int position, String prefix, int endPosition, String source) {
        String message = describe(position, prefix, endPosition, source);
        return new PositionException(message, 14);
    }

    public static PositionException createAt(int position, String prefix, String source) {
        // Marks the single character at position.
        String message = describe(position, prefix, position + 1, source);
        return new PositionException(message, 14);
    }

    /**
     * Requires 0 <= i <= endIndex <= source.length(), with a negative endIndex first replaced by
     * the length; otherwise substring or append throws. Up to 8 characters before i are shown
     * whole; more become ... plus the last 5. The same rule applies after endIndex. Example:
     * source abcdefghijklmnop, i 10, endIndex 11 gives ...fghij[k]lmnop after the prefix part.
     */
    public static String describe(int i, String prefix, int endIndex, String source) {
        if (endIndex < 0) {
            endIndex = source.length();
        }
        StringBuilder sb = UrlBuilder2.startBuilder(prefix, ": ");
        if (i <= 8) {
            sb.append(source, 0, i);
        } else {
            sb.append("...");
            sb.append(source, i - 5, i);
        }
        sb.append('[');
        sb.append(source.substring(i, endIndex));
        sb.append(']');
        if (source.length() - endIndex <= 8) {
            sb.append(source, endIndex, source.length());
        } else {
            sb.append(source, endIndex, endIndex + 5);
            sb.append("...");
        }
        return sb.toString();
    }

    // Type 14 skips capturing a stack trace.
    @Override
    public Throwable fillInStackTrace() {
        switch (type) {
            case 14:
                synchronized (this) {}
                return this;
            default:
                return super.fillInStackTrace();
        }
    }

    public PositionException(int type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public PositionException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public PositionException(String message, int type) {
        super(message);
        this.type = type;
    }
}
