/*
 * Routes clicks from the drugstore list screen by a mode fixed at construction: 0 pushes the
 * account region fragment onto the back stack, 1 offers a sort choice dialog, and any other value
 * marks the first run as done and starts MainActivity. The listener keeps no state of its own
 * beyond the mode and the fragment it works through.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import app.account.AccountRegionFragment;
import app.helpers.AppUtils;
import app.listeners.DialogClickHandler;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched; every other value, negative ones included, takes the default
     * branch.
     */
    public final int mode;
    public final DrugstoreListFragment2 fragment;

    public MenuClickListener(DrugstoreListFragment2 drugstoreListFragment, int i) {
        this.mode = i;
        this.fragment = drugstoreListFragment;
    }

    @Override
    public final void onClick(View view) {
        DrugstoreListFragment2 drugstoreListFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // Open the region selection screen
                androidx.fragment.app.FragmentManager fragmentManager = drugstoreListFragment.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(4097);
                transaction.replace(R.id.content_wrapper, new AccountRegionFragment(), null);
                transaction.addToBackStack("AccountRegion");
                transaction.commit();
                return;
            }
            case 1: {
                // Ask for the sort order of the drugstore list
                if (drugstoreListFragment.sortedItems.size() > 0) {
                    String[] strArr = {"По рейтингу", "По алфавиту", "По расстоянию"};
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(drugstoreListFragment.requireActivity());
                    alertDialogBuilder.setTitle("Выберите способ сортировки");
                    // The picked index goes to a DialogClickHandler built with mode 4 and this
                    // fragment, so the order of strArr decides which index each label yields.
                    alertDialogBuilder.setItems((CharSequence[]) strArr, new DialogClickHandler(4, drugstoreListFragment));
                    alertDialogBuilder.create().show();
                }
                return;
            }
            default: {
                AppUtils.setFirstRunDone(drugstoreListFragment.requireContext());
                AppUtils.putPrefString(drugstoreListFragment.requireContext(), "firstRunLocation", "true");
                AppUtils.putPrefString(drugstoreListFragment.requireContext(), "finishStart", "true");
                // The preferences are written before MainActivity starts, and finish() then closes
                // the current activity.
                drugstoreListFragment.startActivity(new Intent(drugstoreListFragment.requireContext(), MainActivity.class));
                drugstoreListFragment.requireActivity().finish();
                return;
            }
        }
    }
}
