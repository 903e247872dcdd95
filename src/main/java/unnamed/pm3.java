package unnamed;

import android.view.View;

/**
 * The soft-keyboard controller of API 30 and above (CallbackAdapter2 kind 2): c is the view whose
 * window shows and hides the keyboard.
 */
public final class pm3 {
    public final int kind;
    public View c;

    public pm3(int kind, View view) {
        this.kind = kind;
        this.c = view;
    }
}
