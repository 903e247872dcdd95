/*
 * WinnerFormatter variant that matches only PrecomputedText content. The int is passed straight to
 * the base class.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends WinnerFormatter {
    @Override
    public final boolean matches(CharSequence content) {
        return content instanceof PrecomputedText;
    }

    public PrecomputedTextMatcher(int i) {
        super(i);
    }
}
