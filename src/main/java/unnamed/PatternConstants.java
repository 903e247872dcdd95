/*
 * Holds a zero default constant and compiles two regular expressions once at class load.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PatternConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Pattern.compile("\\d+");
        Pattern.compile("^[.0-9a-zA-Z_-]{1,}$");
    }
}
