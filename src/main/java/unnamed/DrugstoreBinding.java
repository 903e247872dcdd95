package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of template_drugstore_list (ListAdapter view type 9): an address row with its subtitle and divider. */
public final class DrugstoreBinding {
    public final LinearLayoutCompat root;
    public final TextView address;
    public final TextView subtitle;
    public final View divider;

    public DrugstoreBinding(LinearLayoutCompat root, TextView address, TextView subtitle, View divider) {
        this.root = root;
        this.address = address;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
