package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

public final class AuthButtonClickListener implements View.OnClickListener
{
    // Selects which button of the fragment this listener handles
    public final int action;
    public final PhoneAuthFragment fragment;
    
    public AuthButtonClickListener(final PhoneAuthFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Values 0 to 5 select a button; any other value falls to the default branch.
        final int action = this.action;
        final PhoneAuthFragment fragment = this.fragment;
        switch (action) {
            default: {
                // Failures are logged under "AppError" and swallowed, so this click never
                // propagates an exception.
                try {
                    fragment.e0().f().b();
                }
                catch (Exception ex) {
                    ErrorLogger.log(ex, "Back pressed exception ", "AppError");
                }
                return;
            }
            case 5: {
                // Flags are written before MainActivity starts and this activity finishes, so they
                // are already saved when the next screen runs.
                AppUtilsKt.markFirstRunDone(fragment.f0());
                AppUtilsKt.savePrefString(fragment.f0(), "firstRunLocation", "true");
                AppUtilsKt.savePrefString(fragment.f0(), "finishStart", "true");
                fragment.k0(new Intent(fragment.f0(), MainActivity.class));
                fragment.e0().finish();
                return;
            }
            case 4: {
                // The flag is static, so flipping it affects every PhoneAuthFragment instance, not
                // only this one.
                PhoneAuthFragment.phoneValid ^= true;
                fragment.updateConfirmState();
                return;
            }
            case 3: {
                fragment.setInputNormal();
                // Shorter input is ignored without any warning; the length check also keeps
                // charAt(1) in range.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15) {
                    if (EqualityUtils.areEqual(String.valueOf(((EditText) fragment.binding.phoneInput).getText().charAt(1)), "9")) {
                        // A missing "phoneCallMeStatus" preference counts as false, giving method
                        // 3.
                        ConfirmationFragment.authMethod = PrefsHelper.getDefaultPrefs(fragment.f0()).getBoolean("phoneCallMeStatus", false) ? 4 : 3;
                        fragment.openCodeConfirmation();
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.f0(), R.string.warning_valid_phone, 1).show();
                    }
                }
                return;
            }
            case 2: {
                fragment.setInputNormal();
                // Unlike cases 0 and 3, this path also requires the shared phoneValid flag.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15 && PhoneAuthFragment.phoneValid) {
                    if (EqualityUtils.areEqual(String.valueOf(((EditText) fragment.binding.phoneInput).getText().charAt(1)), "9")) {
                        // Stored in a static field before the dialog is shown, so it is shared
                        // across instances.
                        MaxAuthFragment.phoneNumber = fragment.getPhoneDigits();
                        new MaxAuthFragment().o0(fragment.e0().n(), "Auth Max");
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.f0(), R.string.warning_valid_phone, 1).show();
                    }
                }
                return;
            }
            case 1: {
                fragment.setInputNormal();
                // Same checks as case 2, but the digits go to the Telegram dialog.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15 && PhoneAuthFragment.phoneValid) {
                    if (EqualityUtils.areEqual(String.valueOf(((EditText) fragment.binding.phoneInput).getText().charAt(1)), "9")) {
                        TelegramAuthFragment.phoneNumber = fragment.getPhoneDigits();
                        new TelegramAuthFragment().o0(fragment.e0().n(), "Auth Telegram");
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.f0(), R.string.warning_valid_phone, 1).show();
                    }
                }
                return;
            }
            case 0: {
                fragment.setInputNormal();
                // Like case 3, this ignores phoneValid and checks only length and the second
                // character.
                if (((EditText) fragment.binding.phoneInput).getText().length() >= 15) {
                    if (EqualityUtils.areEqual(String.valueOf(((EditText) fragment.binding.phoneInput).getText().charAt(1)), "9")) {
                        ConfirmationFragment.authMethod = 1;
                        fragment.openCodeConfirmation();
                    }
                    else {
                        fragment.setInputWarning();
                        Toast.makeText(fragment.f0(), R.string.warning_valid_phone, 1).show();
                    }
                }
                return;
            }
        }
    }
}
