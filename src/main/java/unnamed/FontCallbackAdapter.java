/*
 * Font callback that reacts to a failed request, or to a retrieved typeface when the flag is
 * false, by marking the owner's text size dirty and notifying its listener.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends FontLoadCallback {

    public final FontOwner owner;

    public FontCallbackAdapter(FontOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onFontRequestFailed(final int i) {
        owner.textSizeDirty = true;
        // The listener is read from a reference and may be absent, in which case only the dirty
        // flag is set.
        TextSizeListener callback = (TextSizeListener) owner.listenerRef.get();
        if (callback != null) {
            callback.onTextSizeChange();
        }
    }

    @Override
    public final void onFontRetrieved(final Typeface typeface, boolean b) {
        // When the flag is true nothing happens, and the typeface argument is ignored on both
        // paths.
        if (!b) {
            owner.textSizeDirty = true;
            TextSizeListener callback = (TextSizeListener) owner.listenerRef.get();
            if (callback != null) {
                callback.onTextSizeChange();
            }
        }
    }
}
