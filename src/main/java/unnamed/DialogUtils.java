package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Window set-up of the app's full-screen modal dialogs. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Spreads the dialog's window over the screen with a clear background (or the colour
     * resource, when not 0), so that the layout draws its own backdrop, and keeps the layout's
     * content clear of the system bars. defaults is the mask of the Kotlin default-argument call.
     */
    public static void applyInsets(Dialog dialog, View root, int colorRes, int defaults) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(
                colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(dialog.getContext(), colorRes)));
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
