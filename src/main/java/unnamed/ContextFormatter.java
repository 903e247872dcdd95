/*
 * Appends key=value pairs to a shared StringBuilder as one context section, printing numbers and
 * booleans bare and quoting and escaping everything else. The first call opens the section with a
 * "[CONTEXT " marker and sets first, so later calls on the same formatter only add a space before
 * the next pair. findEscapeIndex locates the next character that needs escaping, and appendContext
 * copies the run before it unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public final class ContextFormatter {
    public static final HashSet<Class<?>> PRIMITIVE_TYPES =
            new HashSet<Class<?>>(Arrays.<Class<?>>asList(
                    Boolean.class, Byte.class, Short.class,
                    Integer.class, Long.class, Float.class, Double.class));
    public final StringBuilder builder;
    public boolean first = false;
    
    public ContextFormatter(StringBuilder builder) {
        this.builder = builder;
    }
    
    public final void appendContext(final Object value, final String key) {
        if (first) {
            builder.append(' ');
        } else {
            // An empty builder gets no separator. One longer than 1000 chars or already holding a
            // newline gets a newline, and any other gets a space.
            if (builder.length() > 0) {
                builder.append(builder.length() > 1000 || builder.indexOf("\n") != -1
                        ? '\n' : ' ');
            }
            builder.append("[CONTEXT ");
            first = true;
        }
        builder.append(key);
        builder.append('=');
        if (value == null) {
            builder.append(true);
            return;
        }
        // Only the boxed boolean and number types print bare; every other type, Character
        // included, is quoted through toString.
        if (PRIMITIVE_TYPES.contains(value.getClass())) {
            builder.append(value);
        } else {
            builder.append('"');
            String str = value.toString();
            int from = 0;
            // Example: for the text a"b the search stops at index 1. So a is copied, then
            // backslash and quote are written, and from becomes 2; with no later match, b and the
            // closing quote finish the value.
            for (int index; (index = findEscapeIndex(from, str)) != -1; ) {
                builder.append(str, from, index);
                char current = str.charAt(index);
                switch (current) {
                    case '\r':
                        current = 'r';
                        break;
                    case '\n':
                        current = 'n';
                        break;
                    case '\t':
                        current = 't';
                        break;
                    case '"':
                    case '\\':
                        // no-op
                        break;
                    // Control characters other than CR, LF and tab are replaced rather than
                    // escaped, and the loop moves past them without writing a backslash.
                    default:
                        // unicode replacement character
                        builder.append('\uFFFD');
                        from = index + 1;
                        continue;
                }
                builder.append('\\');
                builder.append(current);
                from = index + 1;
            }
            builder.append(str, from, str.length()).append('"');
        }
    }
    
    public static int findEscapeIndex(int start, final String str) {
        for (int i = start; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch < ' ' || ch == '"' || ch == '\\') {
                // ' ' (0x20) is the first unescaped character
                // known escapes cannot be less than 0x20, so it is enough to search
                // only for quotes and slash (other escapes are less that 0x20)
                return i;
            }
        }
        return -1;
    }
}
