/*
 * Handles clicks for an InputFragment, and the number given at construction picks the action: 0
 * triggers the activity's back dispatch, and any other value submits the email input's text
 * through AppUtilsKt.editProfileField.
 */
package app.account;

import androidx.fragment.app.Fragment;
import android.view.View;


import app.helpers.AppUtilsKt;
import app.logging.ErrorLogger;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionModCnt;
    public final InputFragment owner;

    public ActionClickListener(InputFragment owner, int actionModCnt) {
        this.actionModCnt = actionModCnt;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (actionModCnt) {
            case 0:
                androidx.fragment.app.Fragment clickee = owner;
                try {
                    // Any exception from requireActivity or the dispatcher is logged rather than
                    // thrown, so a click on a detached fragment does not crash.
                    clickee.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.log(e, "Back pressed exception ", "AppError");
                }
                break;
            default:
                InputFragment f = owner;
                String param = InputFragment.pendingHint;
                String value = f.binding.emailInput.getText().toString();
                AppUtilsKt.editProfileField(param, value, f.requireActivity(), f.requireContext(), f.getParentFragmentManager(), true, true);
        }
    }
}
