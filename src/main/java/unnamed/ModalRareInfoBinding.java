/*
 * Holds, in final fields set once by the constructor, the root layout of a modal and seven of its
 * views.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of modal_rare_info (RareInfoDialog); the callers cast the views. */
public final class ModalRareInfoBinding {
    public final LinearLayoutCompat root;
    public final View backdrop, closeButton, card, cancelButton, continueButton, scroll, title;

    /**
     * Seven parameters share the type View, so swapping two of them still compiles and only shows
     * up at run time.
     */
    public ModalRareInfoBinding(LinearLayoutCompat root, View backdrop, View closeButton, View card, View cancelButton,
            View continueButton, View scroll, View title) {
        this.root = root;
        this.backdrop = backdrop;
        this.closeButton = closeButton;
        this.card = card;
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.scroll = scroll;
        this.title = title;
    }
}
