/*
 * Exposes a clip's ClipData, ContentInfo, flags and source value.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContentSource {
    ClipData getClipData();

    ContentInfo getContentInfo();

    int getFlags();

    int getSource2();
}
