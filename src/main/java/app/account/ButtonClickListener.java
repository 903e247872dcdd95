/*
 * Handles clicks for a PromoCodesFragment: 0 and 1 switch to the first or second tab, and any
 * other value triggers the activity's back dispatch, logging any failure.
 */
package app.account;

import androidx.fragment.app.Fragment;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.logging.ErrorLogger;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionModCnt;
    public final PromoCodesFragment owner;

    public ButtonClickListener(PromoCodesFragment owner, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionModCnt) {
            case 0:
                PromoCodesFragment f = owner;
                // tabIndex is static and shared by all PromoCodesFragment instances; this check
                // makes a click on the tab that is already selected do nothing.
                if (PromoCodesFragment.tabIndex != 0) {
                    f.selectFirstTab();
                }
                break;
            case 1:
                f = owner;
                if (PromoCodesFragment.tabIndex != 1) {
                    f.selectSecondTab();
                }
                break;
            // Reached for any value other than 0 or 1, including negatives.
            default:
                Fragment clickee = owner;
                try {
                    clickee.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                }
        }
    }
}
