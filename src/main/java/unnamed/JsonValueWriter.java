/*
 * Writes a boolean value or a member name; each call returns a writer for chaining and may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter add(boolean z) throws IOException;

    JsonValueWriter name(String str) throws IOException;
}
