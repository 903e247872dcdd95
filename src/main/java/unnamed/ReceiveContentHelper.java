/*
 * Bridges AndroidX ContentInfoCompat to the platform View content-receiving API. It unwraps the
 * compat object to a platform ContentInfo, lets the view consume it, and wraps whatever the view
 * leaves.
 */
package unnamed;
import androidx.core.view.ContentInfoCompat;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentHelper {
    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        ContentInfo contentInfo = contentInfoCompat.impl.getContentInfo();
        // The compat object must be backed by a platform ContentInfo; a null one fails here rather
        // than inside the view.
        Objects.requireNonNull(contentInfo);
        ContentInfo performReceiveContent = view.performReceiveContent(contentInfo);
        if (performReceiveContent == null) {
            return null;
        }
        // null means the view consumed everything. The same object back means nothing was
        // consumed, so the caller's wrapper is returned unchanged. Otherwise the remainder gets a
        // new wrapper.
        return performReceiveContent == contentInfo ? contentInfoCompat : new ContentInfoCompat(new ContentInfoCompatImpl(performReceiveContent));
    }
}
