/*
 * Routes clicks from the phone-entry screen's controls to one of several actions, chosen by an
 * integer code fixed at construction. Most codes first reset the input styling, then require at
 * least 15 characters whose second is '9'; a short entry ends silently, while a wrong second
 * character shows a warning style and a long toast. Passing entries open code confirmation, push a
 * MaxAuthFragment or show a TelegramAuthDialog, each fed through a static field set just before.
 * Other codes finish onboarding, toggle a shared validity flag, or go back.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import app.helpers.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import app.cart.dialog.TelegramAuthDialog;

public final class AuthButtonClickListener implements View.OnClickListener
{
    // Selects which button of the fragment this listener handles
    public final int action;
    /**
     * Every branch reads this fragment's binding, helpers or context.
     */
    public final PhoneAuthFragment fragment;
    
    public AuthButtonClickListener(final PhoneAuthFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final PhoneAuthFragment fragment = this.fragment;
        switch (action) {
            default: {
                try {
                    // Any exception from dispatching back, including the one requireActivity
                    // throws when detached, is only logged under the AppError tag, so the click
                    // cannot crash.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                catch (Exception ex) {
                    Log.i("AppError", "Back pressed exception " + ex);
                }
                return;
            }
            case 5: {
                // Records the end of first run and two preference flags before launching
                // MainActivity, then finishes the current activity so back does not return here.
                AppUtilsKt.markFirstRunDone(fragment.requireContext());
                AppUtilsKt.savePrefString(fragment.requireContext(), "firstRunLocation", "true");
                AppUtilsKt.savePrefString(fragment.requireContext(), "finishStart", "true");
                fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                fragment.requireActivity().finish();
                return;
            }
            case 4: {
                // Flips a static flag shared by every instance; codes 1 and 2 read it, and two
                // toggles restore the prior state.
                PhoneAuthFragment.phoneValid ^= true;
                fragment.updateConfirmState();
                return;
            }
            case 3: {
                fragment.setInputNormal();
                // Fewer than 15 characters returns with no warning, leaving only the reset style.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15) {
                    // Index 1 is compared as a one-character string against "9"; a 15-character
                    // entry with any other second character takes the warning branch.
                    if (Intrinsics.areEqual(String.valueOf(fragment.binding.phoneInput.getText().charAt(1)), "9")) {
                        // Picks method 4 when the stored phoneCallMeStatus preference is true,
                        // else 3; the static value is set before openCodeConfirmation runs.
                        ConfirmationFragment.authMethod = PrefsHelper.getPreferences(fragment.requireContext()).getBoolean("phoneCallMeStatus", false) ? 4 : 3;
                        fragment.openCodeConfirmation();
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.requireContext(), R.string.warning_valid_phone, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 2: {
                fragment.setInputNormal();
                // Unlike codes 0 and 3, this also needs the static phoneValid flag; when it is
                // false the click only resets the input style.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15 && PhoneAuthFragment.phoneValid) {
                    if (Intrinsics.areEqual(String.valueOf(fragment.binding.phoneInput.getText().charAt(1)), "9")) {
                        // The new fragment is built with no arguments, so the digits travel
                        // through this static field.
                        MaxAuthFragment.username = fragment.getPhoneDigits();
                        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.replace(R.id.content_wrapper, new MaxAuthFragment(), null);
                        // Adding the transaction to the back stack lets back return to this
                        // screen.
                        transaction.addToBackStack("Auth Max");
                        transaction.commit();
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.requireContext(), R.string.warning_valid_phone, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 1: {
                fragment.setInputNormal();
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15 && PhoneAuthFragment.phoneValid) {
                    if (Intrinsics.areEqual(String.valueOf(fragment.binding.phoneInput.getText().charAt(1)), "9")) {
                        // The dialog gets the digits through a static field set before show is
                        // called.
                        TelegramAuthDialog.cachedToken = fragment.getPhoneDigits();
                        new TelegramAuthDialog().show(fragment.requireActivity().getSupportFragmentManager(), "Auth Telegram");
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.requireContext(), R.string.warning_valid_phone, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 0: {
                fragment.setInputNormal();
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15) {
                    if (Intrinsics.areEqual(String.valueOf(fragment.binding.phoneInput.getText().charAt(1)), "9")) {
                        // Method 1 is fixed here, with no preference lookup as in code 3.
                        ConfirmationFragment.authMethod = 1;
                        fragment.openCodeConfirmation();
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.requireContext(), R.string.warning_valid_phone, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }
}
