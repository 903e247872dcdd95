package unnamed;

import android.view.View;
import android.widget.TextView;

/** A rule row: a title over a subtitle. */
public final class ReferralRuleBinding {
    public final View root;
    public final TextView title;
    public final TextView subtitle;

    public ReferralRuleBinding(View root, TextView title, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }
}
