package app.helpers;

import android.view.View;

public abstract class ViewUtils {
    /** Runs the action once, just before the view is next drawn (after its layout). */
    public static final void runWhenLaidOut(View view, Runnable action) {
        androidx.core.view.OneShotPreDrawListener.add(view, action);
    }
}
