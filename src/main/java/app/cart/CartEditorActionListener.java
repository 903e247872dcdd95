/*
 * Editor action listener for a cart row's quantity field: on the done action it hides the keyboard
 * through the adapter and consumes the event.
 */
package app.cart;

import android.view.KeyEvent;
import android.widget.TextView;

public final class CartEditorActionListener implements TextView.OnEditorActionListener {
    public final CartAdapter adapter;
    public final CartItemHolder holder;

    public CartEditorActionListener(CartAdapter cartAdapter, CartItemHolder cartItemHolder) {
        this.adapter = cartAdapter;
        holder = cartItemHolder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            // Other actions are left unconsumed so the editor handles them in its default way.
            return false;
        }
        CartAdapter.hideKeyboard(this.adapter, holder.quantityInput);
        return true;
    }

}
