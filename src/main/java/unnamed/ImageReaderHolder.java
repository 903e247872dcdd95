/*
 * Combines BufferHolder, AutoCloseable and ImageReader's image-available callback, adding no
 * members.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderHolder implements BufferHolder, AutoCloseable, ImageReader.OnImageAvailableListener {
}
