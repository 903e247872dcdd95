/*
 * Picks five chat-message views out of the positional parts array that is also handed to
 * HandBinding, so each field depends on the slot order the caller fills.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Hand-built binding of a chat message (template_chat_message). */
public final class ChangeFilterBinding extends HandBinding {
    public final View breaker;
    public final ConstraintLayout contentWrapper;
    public final TextView dateBreaker;
    public final View tailReceived;
    public final AppCompatImageView tailSent;

    public ChangeFilterBinding(Object... parts) {
        super(parts);
        // A view of another class in slot 1, 2, 4, 10 or 11 throws ClassCastException while the
        // binding is built.
        this.breaker = (View) at(parts, 1);
        this.contentWrapper = (ConstraintLayout) at(parts, 2);
        this.dateBreaker = (TextView) at(parts, 4);
        this.tailReceived = (View) at(parts, 10);
        this.tailSent = (AppCompatImageView) at(parts, 11);
    }
}
