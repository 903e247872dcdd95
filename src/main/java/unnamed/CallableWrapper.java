package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.R;

/**
 * Kind 8: posted by ChildViewListener when a fragment of CheckActivity stops. Once that fragment is
 * again the visible one in content_wrapper, its first visit records the screen state; later
 * visits put the saved bar state, navigation item and tab back (as TaskRunnable3 kind 12 does for
 * MainActivity). The library kinds (0, 11, 17) are not served.
 */
public final class CallableWrapper implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public CallableWrapper(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void run() {
        CheckActivity activity = (CheckActivity) first;
        Fragment shownFragment = (Fragment) second;
        if (activity.getSupportFragmentManager().findFragmentById(R.id.content_wrapper) == shownFragment && shownFragment.isVisible()) {
            CheckScreenState state = (CheckScreenState) activity.dialogRefs.get(shownFragment);
            if (state == null) {
                activity.dialogRefs.put(shownFragment, activity.getState());
            } else {
                activity.getFarmBar().applyState(state.toolbar);
                MenuItem item = activity.getBinding().bottomNavigation.getMenu().findItem(state.selectedTab);
                if (item != null) {
                    item.setChecked(true);
                }
                CheckActivity.currentTab = state.title;
            }
        }
    }
}
