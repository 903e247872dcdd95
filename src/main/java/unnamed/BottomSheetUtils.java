package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

/** Shows a dialog as a bottom sheet: full width at the bottom, with its own root as the sheet. */
public final class BottomSheetUtils {
    private BottomSheetUtils() {
    }

    /** colorRes tints the sheet's root when not 0; mask is the caller's default-argument mask. */
    public static void setupDialog(Dialog dialog, View root, int colorRes, int mask) {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (colorRes != 0 && root != null) {
            root.setBackgroundTintList(ContextCompat.getColorStateList(root.getContext(), colorRes));
        }
    }

    /** The names under which the bottom-sheet dialogs call setupDialog. */
    public static void applyTo(Dialog dialog, View root, int colorRes, int mask) {
        setupDialog(dialog, root, colorRes, mask);
    }

    public static void setup(Dialog dialog, View root, int colorRes, int mask) {
        setupDialog(dialog, root, colorRes, mask);
    }

    /** Sets the drawable resource as the view's background (the new-chat form's field borders). */
    public static void setBackgroundRes(View view, Context context, int drawableRes) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
