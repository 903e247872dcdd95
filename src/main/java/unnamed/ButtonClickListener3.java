/*
 * Handles clicks for the payment status screen, with kind choosing the action: kind 0 sends a back
 * press through the host activity's dispatcher, and any other kind opens the web view dialog on
 * the shared static payment link.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener3 implements View.OnClickListener {
    public final int kind;
    public final CartPaymentStatusFragment owner;

    public ButtonClickListener3(CartPaymentStatusFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CartPaymentStatusFragment cartPaymentStatusFragment = this.owner;
        if (i == 0) {
            try {
                // requireActivity throws when the fragment has no activity, so such failures are
                // logged instead of crashing the click.
                cartPaymentStatusFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            } catch (Exception e) {
                android.util.Log.e("AgroAppError", "Back pressed exception " + e);
                return;
            }
        }
        cartPaymentStatusFragment.showWebViewDialog(String.valueOf(CartPaymentStatusFragment.paymentLink));
    }
}
