package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of fragment_main_notifications: root, status switch, status text, status title, status
 * wrapper, tab container, actual tab, archive tab.
 */
public final class NotificationsBinding {
    public final LinearLayoutCompat root;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;
    public final View eighth;

    public NotificationsBinding(LinearLayoutCompat root, View second, View third, View fourth, View fifth,
            View sixth, View seventh, View eighth, int kind) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }
}
