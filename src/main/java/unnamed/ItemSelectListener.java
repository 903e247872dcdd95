package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Kind 1: a year chip of the order history (0 = all years). The year becomes the filter and the
 * history screen (held by the list's ValueHolder) is shown again, which loads and draws that year's orders.
 */
public final class ItemSelectListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int value;
    public final int kind;

    public ItemSelectListener(MultiTypeAdapter adapter, int value, int kind) {
        this.adapter = adapter;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1 || HistoryOrdersFragment.selectedYear == value) {
            return;
        }
        HistoryOrdersFragment.selectedYear = value;
        adapter.notifyDataSetChanged();
        Object host = adapter.extra instanceof ValueHolder ? ((ValueHolder) adapter.extra).value : null;
        if (host instanceof Fragment && ((Fragment) host).isAdded()) {
            Fragment fragment = (Fragment) host;
            // The year's first page is drawn as a new screen's is, not handed to the list of the old view.
            ((HistoryOrdersFragment) fragment).isFirstPage = true;
            FragmentManager manager = fragment.getParentFragmentManager();
            manager.beginTransaction().detach(fragment).commit();
            manager.beginTransaction().attach(fragment).commit();
        }
    }
}
