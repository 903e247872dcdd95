/*
 * Binds fragment_personal_notifications: a root layout and the one RecyclerView that
 * PersonalNotificationsFragment fills with its notification setting groups.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_personal_notifications (PersonalNotificationsFragment): the notification setting groups. */
public final class PersonalNotificationsBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;

    public PersonalNotificationsBinding(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
