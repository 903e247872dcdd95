/*
 * Serves as a single click listener for DrugstoreDialogFragment whose behaviour is picked by the
 * action code given to its constructor. Codes 0 and 1 only close the dialog. Code 2 promotes the
 * staged pharmacy choice from the "selected_*" preferences into the "drugstore_*" preferences and,
 * when it does, empties the cart. Code 3 blanks all four preferences and empties the cart
 * unconditionally. Both 2 and 3 then close the dialog and show HomeFragment. Any other code
 * reopens the address search inside the dialog. Emptying the cart touches the CartDatabase, static
 * promo and count fields, and the fragment's badge binding, and these must be kept in step.
 */
package app.cart.dialog;
import app.helpers.AppUtilsKt;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.database.CartDatabase;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.obnerix.android.databinding.BudgeBinding;

import androidx.fragment.app.FragmentManager;
import app.catalog.CartFragment4;
import app.catalog.HomeFragment;
import unnamed.AppConstants;
import app.helpers.AppUtils;
import com.obnerix.android.R;

public final class DialogClickHandler implements View.OnClickListener {

    /**
     * Values 0 to 3 select a fixed behaviour; every other value, including negatives, runs the
     * address-search branch.
     */
    public final int action;

    public final DrugstoreDialogFragment fragment;

    public DialogClickHandler(DrugstoreDialogFragment drugstoreDialogFragment, int i) {
        this.action = i;
        this.fragment = drugstoreDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DrugstoreDialogFragment drugstoreDialogFragment = this.fragment;
                Intrinsics.checkNotNullParameter(drugstoreDialogFragment, "this$0");
                Dialog dialog = drugstoreDialogFragment.getDialog();
                // checkNotNull throws a NullPointerException when the fragment has no dialog at
                // click time.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                DrugstoreDialogFragment drugstoreDialogFragment1 = this.fragment;
                Intrinsics.checkNotNullParameter(drugstoreDialogFragment1, "this$0");
                Dialog dialog2 = drugstoreDialogFragment1.getDialog();
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            case 2:
                DrugstoreDialogFragment drugstoreDialogFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(drugstoreDialogFragment2, "this$0");
                // The staged choice is read from preferences rather than from the fragment.
                String prefString = AppUtilsKt.getPrefString(drugstoreDialogFragment2.requireContext(), "selected_drugstore_id");
                String prefString2 = AppUtilsKt.getPrefString(drugstoreDialogFragment2.requireContext(), "selected_drugstore_address");
                // The choice is committed only when both id and address are non-empty. For
                // example, id "12" with address "" writes nothing and keeps the cart, yet the
                // dialog still closes and Home is shown.
                if (prefString != null && !prefString.equals("") && prefString2 != null && !prefString2.equals("")) {
                    AppUtils.putPrefString(drugstoreDialogFragment2.requireContext(), "drugstore_id", prefString);
                    AppUtils.putPrefString(drugstoreDialogFragment2.requireContext(), "drugstore_address", prefString2);
                    // Emptying the cart covers the database rows, the promo code and its open
                    // flag, and the static count, so all of them agree on an empty cart.
                    CartDatabase cartDatabase = new CartDatabase(drugstoreDialogFragment2.requireContext());
                    cartDatabase.clearCart();
                    // Closing right after clearCart releases the database handle this branch
                    // opened.
                    cartDatabase.close();
                    CartFragment4.promoCode = "";
                    CartFragment4.promoOpen = false;
                    AppConstants.cartCount = 0;
                    BudgeBinding budgeBinding = drugstoreDialogFragment2.mainComponent;
                    // mainComponent must be set before any click reaches this branch; a null value
                    // throws, naming "budgeBinding".
                    if (budgeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    // The badge is reset to "0" and then hidden; INVISIBLE keeps its layout space.
                    budgeBinding.label.setText("0");
                    BudgeBinding budgeBinding2 = drugstoreDialogFragment2.mainComponent;
                    if (budgeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                        throw null;
                    }
                    budgeBinding2.card.setVisibility(View.INVISIBLE);
                }
                // The dialog is dismissed before the fragment transaction is built.
                Dialog dialog3 = drugstoreDialogFragment2.getDialog();
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                FragmentManager q = drugstoreDialogFragment2.getParentFragmentManager();
                FragmentTransaction fragmentTransaction = q.beginTransaction();
                // 4097 is the value of FragmentTransaction.TRANSIT_FRAGMENT_OPEN.
                fragmentTransaction.setTransition(4097);
                fragmentTransaction.replace(R.id.content_wrapper, new HomeFragment(), null);
                // This replacement is not added to the back stack, so Back does not undo it.
                fragmentTransaction.commit();
                return;
            case 3:
                DrugstoreDialogFragment drugstoreDialogFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(drugstoreDialogFragment3, "this$0");
                // Both the committed and the staged preferences are set to "" rather than removed;
                // case 2's emptiness check treats "" as "no selection".
                AppUtils.putPrefString(drugstoreDialogFragment3.requireContext(), "drugstore_id", "");
                AppUtils.putPrefString(drugstoreDialogFragment3.requireContext(), "drugstore_address", "");
                AppUtils.putPrefString(drugstoreDialogFragment3.requireContext(), "selected_drugstore_id", "");
                AppUtils.putPrefString(drugstoreDialogFragment3.requireContext(), "selected_drugstore_address", "");
                CartDatabase cartDatabase2 = new CartDatabase(drugstoreDialogFragment3.requireContext());
                cartDatabase2.clearCart();
                cartDatabase2.close();
                CartFragment4.promoCode = "";
                CartFragment4.promoOpen = false;
                AppConstants.cartCount = 0;
                // Same badge reset as in case 2, with the same requirement that mainComponent is
                // already set.
                BudgeBinding budgeBinding3 = drugstoreDialogFragment3.mainComponent;
                if (budgeBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                budgeBinding3.label.setText("0");
                BudgeBinding budgeBinding4 = drugstoreDialogFragment3.mainComponent;
                if (budgeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("budgeBinding");
                    throw null;
                }
                budgeBinding4.card.setVisibility(View.INVISIBLE);
                Dialog dialog4 = drugstoreDialogFragment3.getDialog();
                Intrinsics.checkNotNull(dialog4);
                dialog4.dismiss();
                FragmentManager q2 = drugstoreDialogFragment3.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = q2.beginTransaction();
                fragmentTransaction2.setTransition(4097);
                fragmentTransaction2.replace(R.id.content_wrapper, new HomeFragment(), null);
                fragmentTransaction2.commit();
                return;
            // Puts the dialog back into search mode: the address field is enabled, cleared and
            // focused, the list card is shown and the change button is hidden.
            default:
                DrugstoreDialogFragment drugstoreDialogFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(drugstoreDialogFragment4, "this$0");
                EditText editText = drugstoreDialogFragment4.getBinding().addressInput;
                Intrinsics.checkNotNull(drugstoreDialogFragment4.getBinding());
                editText.setEnabled(true);
                drugstoreDialogFragment4.getBinding().addressInput.getText().clear();
                drugstoreDialogFragment4.getBinding().addressInput.requestFocus();
                CardView cardView = drugstoreDialogFragment4.getBinding().listCard;
                Intrinsics.checkNotNull(drugstoreDialogFragment4.getBinding());
                // 0 is View.VISIBLE.
                cardView.setVisibility(0);
                drugstoreDialogFragment4.getBinding().changeButton.setVisibility(View.GONE);
                Button button = drugstoreDialogFragment4.getBinding().confirmButton;
                Intrinsics.checkNotNull(drugstoreDialogFragment4.getBinding());
                // The confirm button is disabled and tinted with tint_primary; nothing in this
                // class enables it again.
                button.setEnabled(false);
                drugstoreDialogFragment4.getBinding().confirmButton.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(drugstoreDialogFragment4.requireContext(), R.color.tint_primary)));
                return;
        }
    }
}
