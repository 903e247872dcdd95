/*
 * Holds the views of a sharing modal, a QR code image and copy and share buttons among them. The
 * constructor assigns each final field once from views the caller already found or built.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/** View binding of layout modal_share_product (ShareProductDialog builds it by hand). */
public final class ModalShareProductBinding {
    public final LinearLayoutCompat root;
    public final LinearLayoutCompat copyButton;
    public final AppCompatImageView modalBackdrop;
    public final AppCompatImageView modalClose;
    public final CardView modalContent;
    public final NestedScrollView modalScroll;
    public final AppCompatImageView productQrCode;
    public final LinearLayoutCompat shareButton;

    /**
     * Arguments follow the field order; root, copyButton and shareButton share one type, as do the
     * three image views, so a swap among them compiles and wires the wrong view.
     */
    public ModalShareProductBinding(LinearLayoutCompat root, LinearLayoutCompat copyButton, AppCompatImageView modalBackdrop,
                                    AppCompatImageView modalClose, CardView modalContent, NestedScrollView modalScroll,
                                    AppCompatImageView productQrCode, LinearLayoutCompat shareButton) {
        this.root = root;
        this.copyButton = copyButton;
        this.modalBackdrop = modalBackdrop;
        this.modalClose = modalClose;
        this.modalContent = modalContent;
        this.modalScroll = modalScroll;
        this.productQrCode = productQrCode;
        this.shareButton = shareButton;
    }
}
