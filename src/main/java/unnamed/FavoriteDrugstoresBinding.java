/*
 * Groups the favourite pharmacies layout's root, list and scroll container. The constructor only
 * stores the views it is given, so the caller performs every lookup and any null check.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_favorite_drugstores (FavoriteDrugstoresFragment): the favourite pharmacies and the empty-list warning. */
public final class FavoriteDrugstoresBinding {
    public final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;

    public FavoriteDrugstoresBinding(LinearLayoutCompat rootView, RecyclerView recyclerView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
