/*
 * Carries a winner row's root layout and its three child views to WinnerHolder, which takes the
 * root as its item view and copies the other three into its own fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of check_template_winner: date, divider and phone in a LinearLayoutCompat. */
public final class WinnerBinding {
    public final LinearLayoutCompat root;
    public final TextView date;
    public final View divider;
    public final TextView phone;

    public WinnerBinding(LinearLayoutCompat root, TextView date, View divider, TextView phone) {
        this.root = root;
        this.date = date;
        this.divider = divider;
        this.phone = phone;
    }
}
