/*
 * Finds the two tab buttons and the container of fragment_catalog_tabs once, from the root the
 * constructor receives. inflate builds that root without attaching it to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/** View binding of fragment_catalog_tabs (CatalogFragment2); the callers cast the views. */
public final class FragmentCatalogTabsBinding {
    public final View root, firstButton, secondButton, container;

    public FragmentCatalogTabsBinding(View root) {
        this.root = root;
        this.firstButton = root.findViewById(R.id.catalog_tabs_first);
        this.secondButton = root.findViewById(R.id.catalog_tabs_second);
        // Any of these lookups yields null when the id is missing from the layout, and no check
        // follows.
        this.container = root.findViewById(R.id.catalog_tabs_container);
    }

    public static FragmentCatalogTabsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentCatalogTabsBinding(inflater.inflate(R.layout.fragment_catalog_tabs, parent, false));
    }
}
