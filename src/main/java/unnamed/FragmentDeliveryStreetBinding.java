/*
 * Holds the root of fragment_delivery_street and five child views found by id. Both factories go
 * through the private constructor: bind wraps a view tree the caller already has, and inflate
 * builds a new tree from the layout without attaching it to the parent. Each lookup runs once, so
 * the fields keep referring to the same view objects for the life of the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.obnerix.android.R;

/** View binding of fragment_delivery_street (DeliveryStreetFragment): the street suggestions under the top bar's search, with the hint, action and info rows that typing hides. */
public final class FragmentDeliveryStreetBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat statusLayout;
    public final TextView statusText;
    public final LinearLayoutCompat actionLayout;
    public final LinearLayoutCompat infoLayout;
    public final RecyclerView recyclerView;

    private FragmentDeliveryStreetBinding(View view) {
        // The cast throws ClassCastException when the view given to bind has a root of another
        // type, so bind only fits trees whose root is a LinearLayoutCompat.
        this.root = (LinearLayoutCompat) view;
        this.statusLayout = view.findViewById(R.id.delivery_street_status_layout);
        this.statusText = view.findViewById(R.id.delivery_street_status_text);
        this.actionLayout = view.findViewById(R.id.delivery_street_action_layout);
        this.infoLayout = view.findViewById(R.id.delivery_street_info_layout);
        // findViewById gives null for an absent id; the fields are final, so a null found here
        // stays null.
        this.recyclerView = view.findViewById(R.id.delivery_street_recycler_view);
    }

    public static FragmentDeliveryStreetBinding bind(View view) {
        return new FragmentDeliveryStreetBinding(view);
    }

    public static FragmentDeliveryStreetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentDeliveryStreetBinding(inflater.inflate(R.layout.fragment_delivery_street, parent, false));
    }
}
