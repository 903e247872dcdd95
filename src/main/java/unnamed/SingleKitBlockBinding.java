package unnamed;

import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of the single-kit block (single_kit_block_wrapper) of layout fragment_product. */
public final class SingleKitBlockBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView items;
    public final TextView title;
    /** title, items and root under the names that the single kits' reply (DeliveryResponseHandler) reads. */
    public final TextView titleView;
    public final RecyclerView listView;
    public final LinearLayoutCompat containerLayout;

    public SingleKitBlockBinding(LinearLayoutCompat root, RecyclerView items, TextView title) {
        this.root = root;
        this.items = items;
        this.title = title;
        this.titleView = title;
        this.listView = items;
        this.containerLayout = root;
    }
}
