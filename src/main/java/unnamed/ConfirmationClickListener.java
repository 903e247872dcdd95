/*
 * Routes each tap on ConfirmationFragment by its fixed action code. The resend actions write the
 * shared static authMethod and then queue a fresh sign-up request. The messenger actions copy the
 * static phone number into the next screen's static field before opening it.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obnerix.android.R;

import app.cart.dialog.TelegramAuthDialog;

/**
 * ConfirmationFragment's buttons: 0 back, 1 a new code by call, 2 by SMS, 3 a call back (or call-me
 * where the server enables it), 4 Telegram, 5 MAX, 6 and 7 dial the number shown.
 */
public final class ConfirmationClickListener implements View.OnClickListener {
    public final ConfirmationFragment fragment;
    public final int action;

    public ConfirmationClickListener(ConfirmationFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        ConfirmationFragment f = fragment;
        switch (action) {
            case 0:
                // Back is sent through the activity's dispatcher; any exception, such as one
                // thrown when the fragment is detached, is only logged.
                try {
                    f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    Log.i("AppError", "Back pressed exception " + e);
                }
                return;
            case 1:
            case 2:
            case 3:
                // Action 3 reads the "phoneCallMeStatus" preference, which defaults to false: true
                // stores method 4 (call-me), false stores method 3.
                if (action == 3) {
                    ConfirmationFragment.authMethod = PrefsHelper.getPreferences(f.requireContext())
                            .getBoolean("phoneCallMeStatus", false) ? 4 : 3;
                } else {
                    ConfirmationFragment.authMethod = action;
                }
                // authMethod is already set here, so updateMessages and buildSignUpRequest both
                // see the new value.
                f.updateMessages();
                f.requestQueue.add(f.buildSignUpRequest());
                return;
            case 4:
                TelegramAuthDialog.cachedToken = ConfirmationFragment.phoneNumber;
                new TelegramAuthDialog().show(f.requireActivity().getSupportFragmentManager(), "Auth Telegram");
                return;
            case 5:
                MaxAuthFragment.username = ConfirmationFragment.phoneNumber;
                FragmentTransaction transaction = f.getParentFragmentManager().beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.replace(R.id.content_wrapper, new MaxAuthFragment(), null);
                // The transaction is added to the back stack, so Back returns to this screen.
                transaction.addToBackStack("Auth Max");
                transaction.commit();
                return;
            // Actions 6, 7 and any other unlisted value dial the number.
            default:
                f.callPhone();
        }
    }
}
