/*
 * Binds fragment_pharmacy_list through a private constructor that finds the switch row, its two
 * buttons and the container by id. bind wraps an existing tree, and inflate creates a fresh one
 * that is not attached to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.obnerix.android.R;

/** View binding of fragment_pharmacy_list (PharmacyListFragment): the list and map switch over the container that holds the chosen page. */
public final class FragmentPharmacyListBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat switchRow;
    public final Button drugstoresButton;
    public final Button mapButton;
    public final LinearLayoutCompat container;

    private FragmentPharmacyListBinding(View view) {
        // Throws ClassCastException when the given root is not a LinearLayoutCompat.
        this.root = (LinearLayoutCompat) view;
        this.switchRow = view.findViewById(R.id.pharmacy_list_switch_row);
        this.drugstoresButton = view.findViewById(R.id.pharmacy_list_drugstores_button);
        this.mapButton = view.findViewById(R.id.pharmacy_list_map_button);
        // Null when the layout lacks this id; the value is stored without a check.
        this.container = view.findViewById(R.id.pharmacy_list_container);
    }

    public static FragmentPharmacyListBinding bind(View view) {
        return new FragmentPharmacyListBinding(view);
    }

    public static FragmentPharmacyListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentPharmacyListBinding(inflater.inflate(R.layout.fragment_pharmacy_list, parent, false));
    }
}
