/*
 * Keeps a notification row's views, each found once by resource id under the binding's root, along
 * with the adapter that owns it.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.R;


/** Notification (MultiTypeAdapter type 18). */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView titleView;
    public final View messageWrapper;
    public final TextView messageView;
    public final TextView createdView;
    public final Button linkButton;

    public NotificationViewHolder(MultiTypeAdapter adapter, CartWarningBinding b) {
        super(b.root);
        this.adapter = adapter;
        // findViewById returns null for an id absent from the row, and the cast keeps that null,
        // so such a view fails only when its field is later used.
        this.titleView = (TextView) b.root.findViewById(R.id.notification_item_title);
        this.messageWrapper = b.root.findViewById(R.id.notification_item_message_wrapper);
        this.messageView = (TextView) b.root.findViewById(R.id.notification_item_message);
        this.createdView = (TextView) b.root.findViewById(R.id.notification_item_created);
        // A view of a different class under this id makes the cast throw ClassCastException while
        // the holder is built.
        this.linkButton = (Button) b.root.findViewById(R.id.notification_item_link);
    }
}
