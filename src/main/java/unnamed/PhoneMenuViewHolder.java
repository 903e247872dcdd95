/*
 * Holds the single text view of a CheckFooterBinding as the support phone row of the account menu.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Support phone row of the account menu (MultiTypeAdapter type 2). */
public final class PhoneMenuViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView titleView;

    public PhoneMenuViewHolder(MultiTypeAdapter adapter, CheckFooterBinding b) {
        // The text view itself is the item view, so the row is that one view.
        super(b.checkFooterText);
        this.adapter = adapter;
        this.titleView = b.checkFooterText;
    }
}
