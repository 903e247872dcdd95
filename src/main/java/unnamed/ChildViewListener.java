/*
 * Fragment lifecycle callback shared by two activities, with kind choosing the host: 0 treats
 * owner as CheckActivity, and any other value treats it as MainActivity; a mismatched owner fails
 * with ClassCastException. When a fragment in the content_wrapper container starts, it records
 * that fragment's screen state in the host's WeakHashMap keyed by the fragment, so an entry goes
 * away once its fragment is collected. When any fragment stops, it posts follow-up work carrying
 * that fragment to the host's root view.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obnerix.android.CheckActivity;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import java.util.WeakHashMap;

public final class ChildViewListener extends FragmentManager.FragmentLifecycleCallbacks {

    public final int kind;
    public final FragmentActivity owner;

    public ChildViewListener(FragmentActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public final void onFragmentStarted(FragmentManager fm, Fragment f) {
        int i = this.kind;
        FragmentActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                CheckActivity checkActivity = (CheckActivity) baseActivity;
                WeakHashMap weakHashMap = checkActivity.dialogRefs;
                if (f.getId() == R.id.content_wrapper) {
                    CheckScreenState newState;
                    // A fragment seen before keeps its saved tab and title but gets the bar
                    // adapter's current config; a first-time fragment takes a full snapshot from
                    // getState.
                    CheckScreenState checkScreenState = (CheckScreenState) weakHashMap.get(f);
                    if (checkScreenState == null) {
                        newState = checkActivity.getState();
                    } else {
                        newState = new CheckScreenState(checkActivity.getBarAdapter().getConfig(), checkScreenState.selectedTab, checkScreenState.title);
                    }
                    weakHashMap.put(f, newState);
                    break;
                }
                break;
            default:
                MainActivity mainActivity = (MainActivity) baseActivity;
                WeakHashMap weakHashMap2 = mainActivity.fragmentStates;
                if (f.getId() == R.id.content_wrapper) {
                    FragmentUiState fragmentUiState;
                    // Same rule as the check branch: the stored menu item and destination are
                    // kept, and only the bar state is rebuilt.
                    FragmentUiState fragmentUiState2 = (FragmentUiState) weakHashMap2.get(f);
                    if (fragmentUiState2 == null) {
                        fragmentUiState = mainActivity.captureUiState();
                    } else {
                        fragmentUiState = new FragmentUiState(mainActivity.getFarmBar().buildState(), fragmentUiState2.menuItemId, fragmentUiState2.destination);
                    }
                    weakHashMap2.put(f, fragmentUiState);
                    break;
                }
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fm, Fragment f) {
        int i = this.kind;
        FragmentActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                // View.post queues the runnable on the main thread's message loop, so it runs
                // after this stop callback has returned rather than inside it.
                CheckActivity checkActivity = (CheckActivity) baseActivity;
                ((ConstraintLayout) checkActivity.getBinding().contentWrapper).post(new CallableWrapper(checkActivity, 8, f));
                break;
            default:
                MainActivity mainActivity = (MainActivity) baseActivity;
                mainActivity.getBinding().container.post(new TaskRunnable3(mainActivity, 12, f));
                break;
        }
    }
}
