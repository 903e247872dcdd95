/*
 * Finds the header, status, list, empty-state and footer views of fragment_product_list once, from
 * the root it is given; inflate creates that root without attaching it and passes it in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/** View binding of fragment_product_list (the product list screens); the callers cast the views. */
public final class FragmentProductListBinding {
    public final View root, headerText, statusView, recyclerView, emptyText, footerText;

    public FragmentProductListBinding(View root) {
        this.root = root;
        this.headerText = root.findViewById(R.id.product_list_header);
        // Each of these fields is null if the layout has no view with the matching id.
        this.statusView = root.findViewById(R.id.product_list_status);
        this.recyclerView = root.findViewById(R.id.product_list_recycler);
        this.emptyText = root.findViewById(R.id.product_list_empty);
        this.footerText = root.findViewById(R.id.product_list_footer);
    }

    public static FragmentProductListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentProductListBinding(inflater.inflate(R.layout.fragment_product_list, parent, false));
    }
}
