package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Callback handed to a MultiTypeAdapter as its extra. Kind 15: the applied-filter chips under the
 * toolbar (ToolbarController); the first chip clears every filter, any other removes its own, and
 * the current screen is shown again with the filters that remain.
 */
public final class DispatchListener {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public DispatchListener(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    public final void onItemClick(int position) {
        if (kind != 15 || position < 0) {
            return;
        }
        ToolbarController controller = (ToolbarController) owner;
        if (position == 0) {
            AppConstants.selectedFilters.clear();
        } else if (position - 1 < AppConstants.selectedFilters.size()) {
            AppConstants.selectedFilters.remove(position - 1);
        }
        Fragment fragment = controller.currentFragment;
        if (fragment != null && fragment.isAdded()) {
            FragmentManager manager = fragment.getParentFragmentManager();
            manager.beginTransaction().detach(fragment).commit();
            manager.beginTransaction().attach(fragment).commit();
        }
    }
}
