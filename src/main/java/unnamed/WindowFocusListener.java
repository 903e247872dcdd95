package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits until the view's window gains focus, then removes itself and lets the address input
 * dialog focus the view and show the keyboard.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View view;
    public final AddressInputDialog dialog;

    public WindowFocusListener(View view, AddressInputDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            dialog.focusAndShowKeyboard(view);
        }
    }
}
