package unnamed;

/** Told when a web view dialog that a screen opened is closed (ModalWebViewDialog's dismiss listener). */
public interface PaymentStatusListener {
    void onClosed();
}
