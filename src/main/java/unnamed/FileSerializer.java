/*
 * Contract for a serializer that reports its type, writes an object, and reads one back from a
 * File.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileSerializer {
    Class getType();

    void write(Object obj) throws IOException;

    Object read(File file) throws FileNotFoundException;
}
