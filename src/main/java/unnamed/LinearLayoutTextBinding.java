/*
 * Groups a row's root layout with two text views; the same shape serves two row templates, so what
 * first and second show depends on which template was inflated.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Two texts in a LinearLayoutCompat (template_processed_drugstore, template_referral_link_rule). */
public final class LinearLayoutTextBinding {
    public final LinearLayoutCompat root;
    public final TextView first;
    public final TextView second;

    /**
     * Stores the given views as they are, with no lookup or null check.
     */
    public LinearLayoutTextBinding(LinearLayoutCompat root, TextView first, TextView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
