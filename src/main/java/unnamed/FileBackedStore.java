/*
 * Passes two files and a string to OutputException.
 */
package unnamed;

import java.io.File;

public final class FileBackedStore extends OutputException {
    public FileBackedStore(File file, File file2, String str) {
        super(file, file2, str);
    }
}
