package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import io.socket.emitter.Emitter;

/**
 * The payment screen's socket event for its order (kind 4, "online_payment_<orderId>"): the
 * server tells that the payment changed, so the screen fetches the order's payment status again.
 * Socket events arrive off the main thread; the request is queued from the main thread.
 */
public final class PaymentSocketListener implements Emitter.Listener {
    public final int kind;
    public final CartPaymentStatusFragment fragment;

    public PaymentSocketListener(int kind, CartPaymentStatusFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void call(Object... args) {
        Log.i("AppApi", "Online payment event: ".concat(Arrays.toString(args)));
        CartPaymentStatusFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (fragment.isAdded() && fragment.queue != null) {
                fragment.queue.add(fragment.createStatusRequest());
            }
        });
    }
}
