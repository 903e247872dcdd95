/*
 * Handles a button click in PromoDialogFragment, choosing the behaviour from an action code fixed
 * at construction. Code 0 resets the order and promo-code static state, reports an analytics event
 * and replaces the content area with PromoCodesFragment on the host's parent manager, then
 * dismisses the dialog. Any other code only dismisses the dialog. Every branch ends by dismissing
 * the dialog.
 */
package unnamed;
import app.account.PromoCodesFragment;

import androidx.fragment.app.FragmentTransaction;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentManager;
import android.app.Dialog;
import android.view.View;

import com.obnerix.android.R;

import io.appmetrica.analytics.AppMetrica;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final PromoDialogFragment dialogFragment;

    public DialogButtonClickListener(PromoDialogFragment promoDialogFragment, int i) {
        this.action = i;
        this.dialogFragment = promoDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        PromoDialogFragment promoDialogFragment;
        Dialog dialog;
        // Case 1 and the default branch do the same thing, so any code other than 0 simply closes
        // the dialog.
        switch (this.action) {
            case 0:
                promoDialogFragment = this.dialogFragment;
                BaseFragment baseFragment = promoDialogFragment.hostFragment;
                // With no host fragment, navigation is skipped but the dialog is still dismissed
                // below.
                if (baseFragment != null) {
                    AppUtils.resetOrderState();
                    // These statics are cleared so the promo-code screen opens on its first tab
                    // with no saved URL.
                    app.account.PromocodeHistoryFragment.savedUrl = "";
                    PromoCodesFragment.tabIndex = 0;
                    // The event payload is a JSON-style string holding the user name under the
                    // "phone" key.
                    AppMetrica.reportEvent("PromocodeListClick", "{\"phone\":" + AppUtilsKt.getUserName(baseFragment.requireHostActivity()) + "}");
                    FragmentManager manager = baseFragment.getParentManager();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    // open transition
                    fragmentTransaction.setTransition(4097);
                    PromoCodesFragment backFragment = new PromoCodesFragment();
                    fragmentTransaction.replace(R.id.content_wrapper, backFragment, null);
                    fragmentTransaction.addToBackStack("PromocodesMainFragment");
                    fragmentTransaction.commit();
                }
                dialog = promoDialogFragment.dialog;
                // getClass serves as a null check, so a null dialog fails with a
                // NullPointerException before dismiss is called.
                dialog.getClass();
                dialog.dismiss();
                return;
            case 1:
                promoDialogFragment = this.dialogFragment;
                dialog = promoDialogFragment.dialog;
                dialog.getClass();
                dialog.dismiss();
                return;
            default:
                promoDialogFragment = this.dialogFragment;
                dialog = promoDialogFragment.dialog;
                dialog.getClass();
                dialog.dismiss();
                return;
        }
    }
}
