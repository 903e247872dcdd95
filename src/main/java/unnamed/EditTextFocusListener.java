/*
 * Listens for global focus changes. When focus lands on an EditText and the condition returns
 * true, it posts three ScrollRunnable tasks on that view, each delayed by the matching entry of
 * RetryDelays.delays.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

public final class EditTextFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final BooleanProvider condition;

    public EditTextFocusListener(BooleanProvider condition) {
        this.condition = condition;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus moving to any other kind of view, or leaving the window so that newFocus is null,
        // does nothing.
        if(!(newFocus instanceof EditText)) {
            return;
        }
        if(((Boolean) this.condition.invoke()).booleanValue()) {
            for(int i = 0; i < 3; i++) {
                long delay = RetryDelays.delays[i];
                newFocus.postDelayed(new ScrollRunnable(newFocus, 0), delay);
            }
        }
    }
}
