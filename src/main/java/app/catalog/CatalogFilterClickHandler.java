/*
 * Reacts to taps on the pharmacy map screen, choosing one of three actions from a mode integer
 * fixed when the listener is built. Modes 0 and 1 open pick-one dialogs, one for sort order and
 * one for metro station or district, and pass the tapped row to a SortDialogListener built with
 * the same mode number. Any other mode drops the current pharmacy choice. It empties the stored
 * cart and zeroes the badge, blanks four saved preference strings, and swaps the pharmacy
 * selection screen into the activity's container. All work goes through the fields and accessors
 * of the one ChooseMapFragment passed in.
 */
package app.catalog;

import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import alert.AlertParams;
import alertdialog.AlertDialogBuilder;
import app.cart.DialogClickListener;
import unnamed.AppConstants;
import app.ui.binding.MainScreenBinding;
import app.helpers.AppUtils;
import app.helpers.AppUtilsKt;

/**
 * One class serves several buttons, and the mode decides which branch onClick runs, so the number
 * given at construction must match the button it is attached to.
 */
public final class CatalogFilterClickHandler implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 opens the sort dialog, 1 opens the station or district
     * dialog, and any other value resets the pharmacy choice.
     */
    public final int mode;
    public final ChooseMapFragment fragment;

    public CatalogFilterClickHandler(ChooseMapFragment chooseMapFragment, int i4) {
        this.mode = i4;
        this.fragment = chooseMapFragment;
    }

    /**
     * Reads the fragment's state at tap time, so the dialogs reflect whatever shownItems and
     * districts hold when the button is pressed.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChooseMapFragment chooseMapFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                String str = ChooseMapFragment.TAG;
                Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
                // With no items shown there is nothing to sort, so the tap returns without showing
                // a dialog.
                if (chooseMapFragment.shownItems.size() > 0) {
                    CharSequence[] charSequenceArr = {"По рейтингу", "По алфавиту", "По цене", "По расстоянию"};
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(chooseMapFragment.getBaseActivity());
                    ((AlertParams) alertDialogBuilder.params).message = "Выберите способ сортировки";
                    // The listener receives the tapped row's index, which follows this array's
                    // order (rating, alphabet, price, distance), so reordering the array changes
                    // what each index means there.
                    alertDialogBuilder.setItems(charSequenceArr, new SortDialogListener(chooseMapFragment, 0));
                    alertDialogBuilder.create().show();
                    return;
                }
                return;
            }
            case 1: {
                String str2 = ChooseMapFragment.TAG;
                Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
                if (chooseMapFragment.shownItems.size() > 0) {
                    AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(chooseMapFragment.getBaseActivity());
                    // The same dialog serves metro stations or districts; the flag changes only
                    // the prompt, while the rows always come from districts.
                    boolean hasStationFilter = chooseMapFragment.hasStationFilter;
                    AlertParams alertParams = (AlertParams) alertDialogBuilder2.params;
                    if (hasStationFilter) {
                        alertParams.message = "Выберите станцию метро";
                    } else {
                        alertParams.message = "Выберите район";
                    }
                    DialogClickListener dialogClickListener = new DialogClickListener(1);
                    alertParams.negativeButtonText = "Отмена";
                    alertParams.negativeButtonListener = dialogClickListener;
                    // districts is cast to an array here, so it must hold a CharSequence array or
                    // this line throws; the picked index goes to mode 1 of SortDialogListener.
                    alertDialogBuilder2.setItems((CharSequence[]) chooseMapFragment.districts, new SortDialogListener(chooseMapFragment, 1));
                    alertDialogBuilder2.create().show();
                    return;
                }
                return;
            }
            default: {
                String str3 = ChooseMapFragment.TAG;
                Intrinsics.checkNotNullParameter(chooseMapFragment, "this$0");
                // The cart is cleared in storage first and then the in-memory count, so the badge
                // text set below agrees with both.
                CartDatabase cartDatabase = new CartDatabase(chooseMapFragment.getAppContext());
                cartDatabase.openDatabase();
                cartDatabase.clearCart();
                AppConstants.cartCount = 0;
                // budgeBinding is a late-initialised property; reading it before the fragment has
                // set it throws rather than yielding null.
                com.obnerix.android.databinding.BudgeBinding badgeBinding = chooseMapFragment.budgeBinding;
                if (badgeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((TextView) badgeBinding.countView).setText("0");
                com.obnerix.android.databinding.BudgeBinding badgeBinding2 = chooseMapFragment.budgeBinding;
                if (badgeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                ((CardView) badgeBinding2.cardView).setVisibility(4);
                MainScreenBinding mainScreenBinding = chooseMapFragment.bindingActivity;
                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bindingActivity");
                    throw null;
                }
                AppUtils.updateSearchHint((SearchView) mainScreenBinding.searchView);
                // All four keys are overwritten, covering both the active pharmacy pair and the
                // selected pharmacy pair, so no id or address from the old choice remains in
                // preferences.
                AppUtilsKt.putPrefString(chooseMapFragment.getAppContext(), "drugstore_id", "");
                AppUtilsKt.putPrefString(chooseMapFragment.getAppContext(), "drugstore_address", "");
                AppUtilsKt.putPrefString(chooseMapFragment.getAppContext(), "selected_drugstore_address", "");
                AppUtilsKt.putPrefString(chooseMapFragment.getAppContext(), "selected_drugstore_id", "");
                view.setVisibility(8);
                // Uses the host activity's fragment manager, so the replacement happens in the
                // activity-level container; there is no addToBackStack call, so Back does not
                // bring this screen back.
                FragmentManager fragmentManager = chooseMapFragment.getBaseActivity().getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.setTransition(4097);
                beginTransaction.replace(2131296663, new PharmacySelectFragment(), "Choose fragment");
                beginTransaction.commit();
                return;
            }
        }
    }
}
