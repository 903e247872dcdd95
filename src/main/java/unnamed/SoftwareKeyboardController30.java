package unnamed;

import android.view.View;

/**
 * The soft-keyboard controller of API 30 and above (CallbackAdapter2 kind 2): view is the view whose
 * window shows and hides the keyboard.
 */
public final class SoftwareKeyboardController30 {
    public final int kind;
    public View view;

    public SoftwareKeyboardController30(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
