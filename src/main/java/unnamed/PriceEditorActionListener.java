package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The "done" key of a price field of ChangeFilterDialog: kind 0 the minimum, 1 the maximum. The
 * typed value is clamped to the allowed range and moves its slider thumb.
 */
public final class PriceEditorActionListener implements TextView.OnEditorActionListener {
    public final ChangeFilterDialog dialog;
    public final int kind;

    public PriceEditorActionListener(ChangeFilterDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        PriceFocusListener.applyPrice(dialog, kind, (EditText) view);
        // false lets the field run its default action (the keyboard closes).
        return false;
    }
}
