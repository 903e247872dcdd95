package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_notifications: root, the notification list and the empty-list warning. */
public final class NotificationViews {
    public final LinearLayoutCompat root;
    public final RecyclerView list;
    public final TextView warning;

    public NotificationViews(LinearLayoutCompat root, RecyclerView list, TextView warning) {
        this.root = root;
        this.list = list;
        this.warning = warning;
        this.rootView = root;
        this.recyclerView = list;
        this.titleText = warning;
    }

    /** The same views under the names of a personal data group (ListViewHolder): root, items, title. */
    public final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;
    public final TextView titleText;
}
