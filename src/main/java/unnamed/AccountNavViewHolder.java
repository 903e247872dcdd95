/*
 * Keeps the icon, warning, title and value views of one favourites-strip row, taken from a
 * CartPaymentStatusBinding whose root view becomes the row; the casts tie this row to that
 * binding's view types.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;



/** Row of the account favourites strip (MultiTypeAdapter type 0). */
public final class AccountNavViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final AppCompatImageView iconView;
    public final View warningIcon;
    public final TextView titleView;
    public final TextView valueView;

    public AccountNavViewHolder(MultiTypeAdapter adapter, CartPaymentStatusBinding b) {
        super(b.rootView);
        this.adapter = adapter;
        this.iconView = (AppCompatImageView) b.paymentButton;
        this.warningIcon = b.timerView;
        this.titleView = (TextView) b.titleView;
        this.valueView = (TextView) b.warningView;
    }
}
