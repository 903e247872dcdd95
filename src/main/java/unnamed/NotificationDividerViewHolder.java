package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



/** Group divider of the notification list (MultiTypeAdapter type 18). */
public final class NotificationDividerViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public NotificationDividerViewHolder(LinearLayoutTextHolder b) {
        super(b.container);
        this.titleView = b.label;
    }
}
