package unnamed;

import java.io.Closeable;
import java.util.Iterator;

/**
 * An iterator that owns a resource and must be closed after use.
 */
public interface CloseableIterator extends Iterator, Closeable, Closeable2 {
}
