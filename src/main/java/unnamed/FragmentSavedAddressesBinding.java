/*
 * Keeps the root, add button, empty-state scroll view and list of the saved-addresses screen as
 * final fields. The constructor only stores the four views it is handed, so finding them is the
 * caller's job.
 */
package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_saved_addresses (SavedAddressesFragment): the add button, the empty state and the address list. */
public final class FragmentSavedAddressesBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat actionButton;
    public final NestedScrollView emptyLayout;
    public final RecyclerView recyclerView;

    public FragmentSavedAddressesBinding(LinearLayoutCompat root, LinearLayoutCompat actionButton, NestedScrollView emptyLayout,
            RecyclerView recyclerView) {
        this.root = root;
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }
}
