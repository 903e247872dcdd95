package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/** View binding of template_notification_group_item: a notification of a notification group. */
public final class NotificationBinding {
    public final LinearLayoutCompat root;
    public final TextView title;
    public final LinearLayoutCompat container;
    public final TextView message;
    public final Space space;
    public final View separator;

    public NotificationBinding(LinearLayoutCompat root, TextView title, LinearLayoutCompat container, TextView message,
            Space space, View separator) {
        this.root = root;
        this.title = title;
        this.container = container;
        this.message = message;
        this.space = space;
        this.separator = separator;
    }

    /** Inflates the row into parent without attaching it; a missing view names its id. */
    public static NotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.template_notification_group_item, parent, false);
        int id = R.id.notification_group_title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.notification_group_container;
            LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.notification_group_message;
                TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.notification_group_space;
                    Space space = (Space) ViewBindings.findChildViewById(view, id);
                    if (space != null) {
                        id = R.id.notification_group_separator;
                        View separator = ViewBindings.findChildViewById(view, id);
                        if (separator != null) {
                            return new NotificationBinding((LinearLayoutCompat) view, title, container, message, space, separator);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
