package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_notifications_group (NotificationsGroupFragment): the notifications of one group. */
public final class NotificationsGroupBinding {
    public final LinearLayoutCompat root;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView placeholderView;

    public NotificationsGroupBinding(LinearLayoutCompat root, TextView titleText, RecyclerView recyclerView, TextView placeholderView) {
        this.root = root;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.placeholderView = placeholderView;
    }
}
