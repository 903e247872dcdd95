package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.Locale;

/**
 * Countdown to the next code request on ConfirmationFragment: shows "mm:ss" in the warning text
 * and, at the end, hides it and shows the resend options again.
 */
public final class CallCountdownTimer extends CountDownTimer {
    public final TextView countdownText;
    public final ConfirmationFragment fragment;
    public final LinearLayoutCompat resendWrapper;

    public CallCountdownTimer(long millis, TextView countdownText, ConfirmationFragment fragment,
                              LinearLayoutCompat resendWrapper) {
        super(millis, 1000);
        this.countdownText = countdownText;
        this.fragment = fragment;
        this.resendWrapper = resendWrapper;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        countdownText.setText(String.format(Locale.forLanguageTag("ru"),
                "Повторно запросить код можно через %02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        fragment.timerEndMillis = 0L;
        countdownText.setVisibility(View.GONE);
        resendWrapper.setVisibility(View.VISIBLE);
    }
}
