/*
 * Holds the views of one notification group screen, with its root layout, description text, item
 * list and warning text, each assigned once in the constructor.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_notifications_group (NotificationsGroupFragment): the notifications of one group. */
public final class NotificationsGroupBinding {
    public final LinearLayoutCompat root;
    public final TextView notificationDescription;
    public final RecyclerView notificationItems;
    public final TextView notificationWarning;

    /**
     * No argument is checked, so null views are stored as given.
     */
    public NotificationsGroupBinding(LinearLayoutCompat root, TextView notificationDescription, RecyclerView notificationItems, TextView notificationWarning) {
        this.root = root;
        this.notificationDescription = notificationDescription;
        this.notificationItems = notificationItems;
        this.notificationWarning = notificationWarning;
    }
}
