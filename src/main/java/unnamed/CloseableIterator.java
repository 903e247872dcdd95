/*
 * An Iterator that is also Closeable, so callers can iterate and then release whatever backs it.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.io.Closeable;
import java.util.Iterator;

public interface CloseableIterator extends Iterator, Closeable, KMappedMarker {
}
