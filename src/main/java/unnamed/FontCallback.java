/*
 * Receives a font request's outcome: a failure reason code, or the retrieved Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontCallback {

    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface, boolean fullRequest);
}
