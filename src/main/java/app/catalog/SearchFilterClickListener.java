/*
 * Handles one of three clicks on the drugstore chooser, chosen by the mode fixed at construction.
 * Modes 0 and 1 open a list dialog only when the fragment's filteredItems is not empty. The
 * dialog's choice goes to a SortDialogListener2 built with the same mode number. Any other mode
 * drops the chosen drugstore: it empties the cart database, resets the cart badge, blanks four
 * stored drugstore preferences, hides the clicked view and replaces the content area with a new
 * StorePickerFragment.
 */
package app.catalog;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import app.database.CartDatabase;
import android.view.View;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentManager;

import unnamed.AppConstants;
import app.cart.DialogClickListener;
import app.ui.binding.MainScreenBinding;
import com.obnerix.android.databinding.ActivityMainBinding;

import com.obnerix.android.databinding.BudgeBinding;
import com.obnerix.android.R;



public final class SearchFilterClickListener implements View.OnClickListener {
    /**
     * Read only in onClick. 0 and 1 are dialogs, and every other value takes the reset branch.
     */
    public final int mode;
    public final DrugstoreChooseRareFragment owner;

    public SearchFilterClickListener(DrugstoreChooseRareFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        DrugstoreChooseRareFragment fragment = owner;
        // 0: sort dialog, 1: district / metro filter dialog, otherwise reset the selected drugstore
        switch (mode) {
            case 0: {
                String productId = DrugstoreChooseRareFragment.productId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With no drugstores loaded, the click does nothing.
                if (fragment.filteredItems.size() > 0) {
                    String[] sortOptions = {"По рейтингу", "По алфавиту", "По расстоянию"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    builder.setTitle("Выберите способ сортировки");
                    // SortDialogListener2 receives the tapped index, which follows this array's
                    // order: 0 rating, 1 alphabetical, 2 distance.
                    builder.setItems((CharSequence[]) sortOptions, new SortDialogListener2(fragment, 0));
                    builder.create().show();
                }
                return;
            }
            case 1: {
                String productId = DrugstoreChooseRareFragment.productId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.filteredItems.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                    boolean useSecondaryField = fragment.useSecondaryField;
                    AlertDialog.Builder alertParams = builder;
                    // The title follows the mode that the list response handler chose from the
                    // metro data.
                    if (useSecondaryField) {
                        alertParams.setTitle("Выберите станцию метро");
                    } else {
                        alertParams.setTitle("Выберите район");
                    }
                    DialogClickListener negativeListener = new DialogClickListener(2);
                    alertParams.setNegativeButton("Отмена", negativeListener);
                    // The menu items are filterValues in array order, so the tapped index is a
                    // position in that array.
                    builder.setItems((CharSequence[]) fragment.filterValues, new SortDialogListener2(fragment, 1));
                    builder.create().show();
                }
                return;
            }
            default: {
                String productId = DrugstoreChooseRareFragment.productId;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CartDatabase cartDatabase = new CartDatabase(fragment.requireContext());
                // The cart is emptied and its database closed before the badge is touched.
                cartDatabase.clear();
                cartDatabase.close();
                // The global cart count is zeroed to match the badge text set just below.
                AppConstants.cartCount = 0;
                BudgeBinding badgeBinding = fragment.budgeBinding;
                if (badgeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((TextView) badgeBinding.countView).setText("0");
                BudgeBinding badgeBinding1 = fragment.budgeBinding;
                if (badgeBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((CardView) badgeBinding1.cardView).setVisibility(4);
                ActivityMainBinding activityBinding = fragment.bindingActivity;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                    throw null;
                }
                AppUtilsKt.updateSearchHint((SearchView) activityBinding.searchBar);
                // All four drugstore keys are set to "" rather than removed.
                AppUtilsKt.putPrefString(fragment.requireContext(), "drugstore_id", "");
                AppUtilsKt.putPrefString(fragment.requireContext(), "drugstore_address", "");
                AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_address", "");
                AppUtilsKt.putPrefString(fragment.requireContext(), "selected_drugstore_id", "");
                // 8 is View.GONE, so the clicked control disappears and frees its space.
                view.setVisibility(8);
                FragmentManager manager = fragment.requireActivity().getSupportFragmentManager();
                manager.getClass();
                FragmentTransaction transaction = manager.beginTransaction();
                // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                transaction.setTransition(4097);
                // The chooser is replaced by a fresh picker under the same tag used for the error
                // screen's retry. With no addToBackStack, Back does not return to the chooser, and
                // commit runs asynchronously.
                transaction.replace(R.id.content_wrapper, new StorePickerFragment(), "Choose Rare fragment");
                transaction.commit();
                return;
            }
        }
    }
}
