/*
 * Dispatches clicks on AuthFragment's form by actionId. The actions are: going back, opening
 * ConfirmationFragment for SMS sign-in, opening TelegramAuthDialog, toggling isActionEnabled, and
 * finishing onboarding into MainActivity. The two sign-in actions hand the phone digits to the
 * next screen through static fields. Both require phone text of at least 15 characters whose
 * second character is "9".
 */
package app.auth;

import app.helpers.AppUtilsKt;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseFragment;
import app.callbacks2.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import app.helpers.ErrorLogger;
import androidx.fragment.app.FragmentTransaction;
import app.cart.dialog.TelegramAuthDialog;
import com.obnerix.android.MainActivity;
import com.obnerix.android.R;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Click listener for the views of {@link AuthFragment}; {@code actionId}
 * selects the action.
 */
final class PhoneFormClickListener implements View.OnClickListener {

    private final int actionId;
    private final AuthFragment fragment;

    PhoneFormClickListener(AuthFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                AuthFragment f = fragment;
                Intrinsics.checkNotNullParameter(f, "this$0");
                try {
                    BaseActivity activity = f.requireActivity();
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } catch (Exception e) {
                    ErrorLogger.logError(e, "Back pressed exception ", "ObnerixError");
                }
                break;
            case 1:
                AuthFragment f1 = fragment;
                Intrinsics.checkNotNullParameter(f1, "this$0");
                // Text shorter than 15 characters is ignored silently; only text that is long
                // enough but has a wrong second character shows the toast.
                if (((EditText) f1.binding.phoneInput).getText().length() >= 15) {
                    if (Intrinsics.areEqual(String.valueOf(((EditText) f1.binding.phoneInput).getText().charAt(1)), "9")) {
                        // The static fields are set before the fragment is created;
                        // CodeResponseCallbacks later saves phoneDigits as the user name.
                        ConfirmationFragment.authMethod = 1;
                        ConfirmationFragment.phoneDigits = f1.getPhoneDigits();
                        FragmentManager parentFragmentManager = f1.getParentFragmentManager();
                        FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.replace(R.id.st_retry, new ConfirmationFragment(), (String) null);
                        // Added to the back stack, so pressing back returns to this form.
                        transaction.addToBackStack("Code confirmation");
                        transaction.commit();
                    } else {
                        Toast.makeText(f1.requireContext(), "Введите корректный номер телефона", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 2:
                AuthFragment f2 = fragment;
                Intrinsics.checkNotNullParameter(f2, "this$0");
                // Unlike action 1, this one also needs isActionEnabled; when it is false, the
                // click does nothing.
                if (((EditText) f2.binding.phoneInput).getText().length() >= 15 && f2.isActionEnabled) {
                    if (Intrinsics.areEqual(String.valueOf(((EditText) f2.binding.phoneInput).getText().charAt(1)), "9")) {
                        TelegramAuthDialog.cachedToken = f2.getPhoneDigits();
                        TelegramAuthDialog dialog = new TelegramAuthDialog();
                        BaseActivity activity = f2.requireActivity();
                        // Shown on the activity's fragment manager, not the parent manager used
                        // for the confirmation screen.
                        dialog.show(activity.getSupportFragmentManager(), "Change Drugstore");
                    } else {
                        Toast.makeText(f2.requireContext(), "Введите корректный номер телефона", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 3:
                AuthFragment f3 = fragment;
                Intrinsics.checkNotNullParameter(f3, "this$0");
                // Flips the flag, then lets updateButtonState redraw the form for the new value.
                f3.isActionEnabled = !f3.isActionEnabled;
                f3.updateButtonState();
                break;
            default:
                BaseFragment f4 = fragment;
                Intrinsics.checkNotNullParameter(f4, "this$0");
                // The preferences are written before MainActivity starts, and finish removes the
                // current activity, so back from MainActivity does not return to it.
                AppUtilsKt.markFirstRunDone(f4.requireContext());
                AppUtilsKt.putPrefString(f4.requireContext(), "firstRunLocation", "true");
                AppUtilsKt.putPrefString(f4.requireContext(), "finishStart", "true");
                f4.startActivity(new Intent(f4.requireContext(), MainActivity.class));
                f4.requireActivity().finish();
                break;
        }
    }
}
