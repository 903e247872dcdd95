package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches an amount field; kind 0 is the check's total in the manual check registration
 * (CheckRegistrationFragment), which is sent as it stands: it keeps at most two digits (kopecks)
 * after the decimal point or comma.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final TextView field;
    public final int kind;

    public AmountTextWatcher(TextView field, int kind) {
        this.field = field;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int separator = Math.max(text.indexOf('.'), text.indexOf(','));
        if (separator >= 0 && text.length() - separator - 1 > 2) {
            s.delete(separator + 3, s.length());
        }
    }
}
