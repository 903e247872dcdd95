package app.dispatch2;

/**
 * Two-argument string operations whose null handling is left to implementations.
 */
public interface StringOps {
    String joinStrings(String first, String second);

    String mergeStrings(String a, String b);

    /** Every occurrence of target in text replaced by replacement (AccountResponseHandler: an address's ";" shown as ","). */
    static String replaceAll(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
