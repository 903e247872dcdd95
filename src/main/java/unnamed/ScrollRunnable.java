package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A posted view action; kind says which. 0: keeps the focused field in sight while the keyboard
 * opens (EditTextFocusListener, KeyboardVisibilityListener2 post it three times). 4: end action of
 * the chat date label's fade-out (ScrollListener): once faded it is taken out of sight, until the
 * next drag shows it again. 5: shows the keyboard for the view (ConfigurableDispatcher).
 */
public final class ScrollRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ScrollRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
                return;
            case 5:
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(view, 1);
                }
                return;
            default:
                view.setVisibility(View.GONE);
        }
    }
}
