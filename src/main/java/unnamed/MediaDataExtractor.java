/*
 * Contract for pulling data from a MediaExtractor and from a MediaMetadataRetriever, each with a
 * context object.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaDataExtractor {
    void extract(MediaExtractor extractor, Object ctx) throws IOException;

    void loadMetadata(MediaMetadataRetriever meta, Object ctx);
}
