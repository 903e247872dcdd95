/*
 * Passes insets to the view's own dispatch and returns that result, after InsetsConfig has been
 * loaded.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsDispatcher {

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        // reading the field initializes InsetsConfig first
        int level = InsetsConfig.level;
        return view.dispatchApplyWindowInsets(insets);
    }
}
