/*
 * Declares two operations that each take two strings and return a string.
 */
package app.dispatch2;

public interface StringOps {
    String joinStrings(String first, String second);

    String mergeStrings(String a, String b);
}
