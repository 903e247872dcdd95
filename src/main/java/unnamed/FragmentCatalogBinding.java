/*
 * Holds the fragment_catalog root and its one required RecyclerView. inflate builds the tree,
 * checks that the list is present and then passes both views to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.obnerix.android.R;

/** View binding of layout fragment_catalog: the list of catalog sections. */
public final class FragmentCatalogBinding {
    public final LinearLayoutCompat root;
    public final RecyclerView recyclerView;

    public FragmentCatalogBinding(LinearLayoutCompat root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static FragmentCatalogBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        // findChildViewById searches the inflated tree for catalog_rv; the null check turns a
        // layout without that id into an immediate exception naming the resource, rather than a
        // null dereference later.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.catalog_rv);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.catalog_rv));
        }
        return new FragmentCatalogBinding((LinearLayoutCompat) view, recyclerView);
    }
}
