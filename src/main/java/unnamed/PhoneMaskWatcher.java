package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Keeps a phone or card field in the shape of its mask: every '#' of the mask takes the next
 * digit typed, the other mask characters are put in between. Subclasses add their checks in
 * onTextChanged after calling super.
 */
public class PhoneMaskWatcher implements TextWatcher, View.OnFocusChangeListener {
    public final String mask;
    public final EditText input;
    private boolean formatting;

    public PhoneMaskWatcher(String mask, EditText input) {
        this.mask = mask;
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String formatted = format(s.toString());
        if (!formatted.equals(s.toString())) {
            formatting = true;
            input.setText(formatted);
            input.setSelection(formatted.length());
            formatting = false;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && input.getText().length() == 0) {
            input.setSelection(0);
        }
    }

    /** The digits of text laid into the mask, cut after the last digit: "9001" gives "(900) 1". */
    public String format(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == '#' ? digits.charAt(next++) : m);
        }
        return out.toString();
    }
}
