/*
 * Text watcher that first lets PhoneMaskWatcher apply its mask, then clears and hides a visible
 * error view whenever the text is edited away from a complete 18-character value, remembering each
 * text for the next comparison.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class CardNumberWatcher extends PhoneMaskWatcher {
    public final TextView errorView;
    public String lastText;

    public CardNumberWatcher(String str, EditText editText, Context context, TextView errorView) {
        super(str, editText);
        this.errorView = errorView;
        this.lastText = "";
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Throws NullPointerException right away on null text.
        s.getClass();
        super.onTextChanged(s, start, before, count);
        // The error stays only when the text is 18 characters long and is either the first text
        // seen or the same as the previous one; any other change hides it.
        if (s.length() != 18 || !Intrinsics.areEqual(this.lastText, "") && !Intrinsics.areEqual(this.lastText, s.toString())) {
            TextView textView = this.errorView;
            // 0 is View.VISIBLE and 8 is View.GONE.
            if (textView.getVisibility() == 0) {
                textView.setText("");
                textView.setVisibility(8);
            }
        }
        this.lastText = s.toString();
    }
}
