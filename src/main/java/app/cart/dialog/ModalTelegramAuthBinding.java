/*
 * Carries the views of one inflated modal layout as final fields. The code that shows the modal
 * can then reach its close icon, content card, scroll area and two buttons without looking them
 * up.
 */
package app.cart.dialog;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** View binding of layout modal_telegram_auth (TelegramAuthDialog), built by hand. */
public final class ModalTelegramAuthBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView closeIcon;
    public final CardView contentCard;
    public final NestedScrollView scrollView;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Each argument is stored unchanged, with no null checks. The caller must find every view in
     * the inflated layout and pass them in this order, root first.
     */
    public ModalTelegramAuthBinding(LinearLayoutCompat root, AppCompatImageView closeIcon, CardView contentCard,
                                    NestedScrollView scrollView, Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.contentCard = contentCard;
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
