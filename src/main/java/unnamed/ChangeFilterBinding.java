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
        this.breaker = (View) partOrNull(parts, 1);
        this.contentWrapper = (ConstraintLayout) partOrNull(parts, 2);
        this.dateBreaker = (TextView) partOrNull(parts, 4);
        this.tailReceived = (View) partOrNull(parts, 10);
        this.tailSent = (AppCompatImageView) partOrNull(parts, 11);
    }
}
