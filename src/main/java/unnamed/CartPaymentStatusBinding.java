package unnamed;

import android.view.View;

/** Views of fragment_cart_payment_status, looked up by CartPaymentStatusFragment.onCreateView. */
public final class CartPaymentStatusBinding {
    public final View rootView;
    public final View paymentButton;
    public final View timerView;
    public final View titleView;
    public final View warningView;

    public CartPaymentStatusBinding(View rootView, View paymentButton, View timerView, View titleView, View warningView) {
        this.rootView = rootView;
        this.paymentButton = paymentButton;
        this.timerView = timerView;
        this.titleView = titleView;
        this.warningView = warningView;
    }
}
