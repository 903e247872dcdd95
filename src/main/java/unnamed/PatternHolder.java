/*
 * Exposes a zero flag constant; its static initializer also compiles a pattern and discards the
 * result.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PatternHolder {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
        Pattern.compile("");
    }
}
