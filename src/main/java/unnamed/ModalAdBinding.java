/*
 * Holds the seven views of the ad modal: the root, a backdrop image, a content card with scrolling
 * message text, and copy and close icons. The fields are final and are each set once from the
 * constructor arguments.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** View binding of modal_ad (ModalAdDialog): the message card with its copy and close buttons. */
public final class ModalAdBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView copyButton;
    public final AppCompatImageView modalBackdrop;
    public final AppCompatImageView modalClose;
    public final CardView modalContent;
    public final NestedScrollView modalScroll;
    public final TextView modalText;

    /**
     * Parameters follow the field order. Because the three image views share one type, swapping
     * copyButton, modalBackdrop or modalClose still compiles but wires the wrong view.
     */
    public ModalAdBinding(LinearLayoutCompat root, AppCompatImageView copyButton, AppCompatImageView modalBackdrop,
            AppCompatImageView modalClose, CardView modalContent, NestedScrollView modalScroll, TextView modalText) {
        this.root = root;
        this.copyButton = copyButton;
        this.modalBackdrop = modalBackdrop;
        this.modalClose = modalClose;
        this.modalContent = modalContent;
        this.modalScroll = modalScroll;
        this.modalText = modalText;
    }
}
