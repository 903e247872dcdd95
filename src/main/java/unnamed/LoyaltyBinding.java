/*
 * Holds the six views of a personal data row as final fields: the root, a label and value text, an
 * arrow, a divider and a warning icon.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of a personal data row (template_personal_data). */
public final class LoyaltyBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView arrow;
    public final View divider;
    public final TextView label;
    public final TextView value;
    public final AppCompatImageView warning;

    /**
     * Stores each view as given; there is no lookup or null check, so the caller must already have
     * found all six views.
     */
    public LoyaltyBinding(LinearLayoutCompat root, AppCompatImageView arrow, View divider, TextView label, TextView value,
            AppCompatImageView warning) {
        this.root = root;
        this.arrow = arrow;
        this.divider = divider;
        this.label = label;
        this.value = value;
        this.warning = warning;
    }
}
