package unnamed;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Ends a Telegram or MAX sign-in that the messenger did not confirm in time: after the delay it
 * leaves the waiting screen, if that is still shown.
 */
public final class ConfirmationTimeoutTask implements Runnable {
    public final long delayMillis;
    public final Fragment fragment;

    public ConfirmationTimeoutTask(long delayMillis, Fragment fragment) {
        this.delayMillis = delayMillis;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        Toast.makeText(fragment.requireContext(), "Время подтверждения истекло", Toast.LENGTH_LONG).show();
        try {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } catch (Exception e) {
            Log.i("AppError", "Back pressed exception " + e);
        }
    }
}
