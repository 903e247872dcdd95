/*
 * Counts down the wait before a confirmation code can be resent, ticking once a second and writing
 * the remaining time into the ConfirmationFragment's pin binding. When the count ends, it swaps
 * the countdown block for the resend block and shows or hides two further views according to the
 * fragment's canEdit flag. Both callbacks return early once the binding is null.
 */
package app.auth;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SearchBinding;

public final class ResendTimer extends CountDownTimer {
    public final ConfirmationFragment screen;
    public final String message;

    public ResendTimer(long millis, ConfirmationFragment screen, String message) {
        super(millis, 1000);
        this.screen = screen;
        this.message = message;
    }

    @Override
    public void onTick(long msUntilFinished) {
        ConfirmationFragment screen = this.screen;
        SearchBinding binding = screen.pinBinding;
        if (binding == null) return;
        long timeMs = msUntilFinished;

        String message = "";
        // More than one hour left shows a fixed try-later text instead of a time.
        if(msUntilFinished > 60 * 60 * 1000){
            message = "Повторная отправка кода невозможна, попробуйте позже";
        }
        else{
            // Example: 125000 ms gives 125000/1000/60 = 2 minutes and 125000 % 60000 / 1000 = 5
            // seconds, shown as 02:05.
            message = this.message + " " + String.format(
                    "%02d:%02d",
                    new Object[]{timeMs / 1000 / 60, timeMs % (1000*60) / 1000}
                    );
        }

        ((TextView) binding.bottomRightCorner).setText(message);
    }

    @Override
    public void onFinish() {
        ConfirmationFragment screen = this.screen;
        SearchBinding binding = screen.pinBinding;
        if (binding == null) return;

        ((ConstraintLayout) binding.rightEdge).setVisibility(View.GONE);
        SearchBinding binding2 = screen.pinBinding;
        ((ConstraintLayout) binding2.topLeftSize).setVisibility(View.VISIBLE);

        if (screen.canEdit) {
            SearchBinding binding3 = screen.pinBinding;
            ((TextView) binding3.bottomLeftCorner).setVisibility(View.VISIBLE);
            SearchBinding binding4 = screen.pinBinding;
            ((TextView) binding4.topRightCorner).setVisibility(View.VISIBLE);
        } else {
            SearchBinding binding5 = screen.pinBinding;
            ((TextView) binding5.bottomLeftCorner).setVisibility(View.GONE);
            SearchBinding binding6 = screen.pinBinding;
            ((TextView) binding6.topRightCorner).setVisibility(View.GONE);
        }
    }
}
