package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * A price field of ChangeFilterDialog losing focus: kind 0 the minimum, 1 the maximum. The typed
 * value is clamped to the allowed range and moves its slider thumb.
 */
public final class PriceFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ChangeFilterDialog dialog;

    public PriceFocusListener(int kind, ChangeFilterDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            applyPrice(dialog, kind, (EditText) view);
        }
    }

    /** An empty field, or one that holds no whole number, is left as it is. */
    static void applyPrice(ChangeFilterDialog dialog, int kind, EditText field) {
        int value;
        try {
            value = Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (kind == 0) {
            dialog.clampMinInput(value, field);
        } else {
            dialog.clampMaxInput(value, field);
        }
    }
}
