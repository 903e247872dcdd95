package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;
import java.util.Locale;

/** Counts down the time left to pay (mm:ss in the timer view); at the end the pay button goes away. */
public final class PaymentCountDownTimer extends CountDownTimer {
    public final TextView timerView;
    public final Button payButton;

    public PaymentCountDownTimer(long millisLeft, TextView timerView, Button payButton) {
        super(millisLeft, 1000L);
        this.timerView = timerView;
        this.payButton = payButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000L;
        timerView.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        timerView.setText("00:00");
        payButton.setVisibility(android.view.View.GONE);
    }
}
