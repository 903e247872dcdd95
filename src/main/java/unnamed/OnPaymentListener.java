package unnamed;

/**
 * The screen behind a confirmation dialog (WarningDeliveryDialog): the dialog's confirm button
 * hands it the chosen value, and the screen goes on (the booking screen submits its order).
 */
public interface OnPaymentListener {
    void onSubmitRequested(int value);

    /** The same confirmation under the name that the order screen (OrderHistoryFragment) gives it. */
    default void onCancelConfirmed(int value) {
        onSubmitRequested(value);
    }
}
