package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import java.util.Locale;

/**
 * Countdown of an order's payment deadline. Kind 1: the order-history row (HistoryOrderViewHolder)
 * shows the time left as mm:ss each second and hides its timer line when the time is up.
 */
public final class OrderCountDownTimer extends CountDownTimer {
    public final int kind;
    public final Object target;

    public OrderCountDownTimer(int kind, long millisInFuture, Object target) {
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (kind == 1) {
            long seconds = millisUntilFinished / 1000L;
            ((HistoryOrderViewHolder) target).timerView.setText(
                    String.format(Locale.ROOT, "%02d:%02d", seconds / 60L, seconds % 60L));
        }
    }

    @Override
    public void onFinish() {
        if (kind == 1) {
            ((HistoryOrderViewHolder) target).timerWrapper.setVisibility(View.GONE);
        }
    }
}
