package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obnerix.android.MainActivity;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;

/**
 * The saved addresses screen's answer to its address list request (loadAddresses): the list shows
 * the loaded addresses in place of the old ones, the empty-state view shows when there are none,
 * the loader goes, and the list returns to its top when the reload asked for it.
 */
public final class ReloadCallback implements ValueFunction {
    public final SavedAddressesFragment fragment;
    public final boolean scrollToTop;

    public ReloadCallback(SavedAddressesFragment fragment, boolean scrollToTop) {
        this.fragment = fragment;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public Object invoke(Object addresses) {
        SavedAddressesFragment f = this.fragment;
        FragmentActivity host = f.getActivity();
        if (host instanceof MainActivity) {
            ((MainActivity) host).hideLoading();
        }
        ArrayList list = f.addresses;
        list.clear();
        list.addAll((Collection) addresses);
        FragmentSavedAddressesBinding binding = f.binding;
        if (binding == null) {
            return Unit.INSTANCE;
        }
        RecyclerView recyclerView = binding.recyclerView;
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        binding.emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        if (scrollToTop) {
            recyclerView.scrollToPosition(0);
        }
        return Unit.INSTANCE;
    }
}
