/*
 * Holds the root and the category grid of fragment_sub_catalog_visual_category; the constructor
 * stores the two views it receives and performs no lookup or null check.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_sub_catalog_visual_category: the root and the category grid. */
public final class FragmentSubCatalogVisualCategoryBinding {
    public final LinearLayoutCompat rootView;
    public final RecyclerView subcatalogCatalogItems;

    public FragmentSubCatalogVisualCategoryBinding(LinearLayoutCompat rootView, RecyclerView subcatalogCatalogItems) {
        this.rootView = rootView;
        this.subcatalogCatalogItems = subcatalogCatalogItems;
    }
}
