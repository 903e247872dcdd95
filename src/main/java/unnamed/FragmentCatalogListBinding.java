/*
 * Wraps an inflated fragment_catalog_list tree and finds its content view by id once; inflate
 * creates the tree without attaching it and passes it to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnerix.android.R;

/** View binding of fragment_catalog_list (CatalogThirdFragment): the root and the category list. */
public final class FragmentCatalogListBinding {
    public final View rootView, content;

    public FragmentCatalogListBinding(View rootView) {
        this.rootView = rootView;
        // This is null if the layout has no view with this id, and the value is stored unchecked.
        this.content = rootView.findViewById(R.id.catalog_list_content);
    }

    public static FragmentCatalogListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentCatalogListBinding(inflater.inflate(R.layout.fragment_catalog_list, parent, false));
    }
}
