package unnamed;

/** Hand-built binding of the delivery warning dialog (modal_warning_delivery, WarningDeliveryDialog). */
public final class WarningDialogBinding extends HandBinding {
    // Order: root, delivery price, backdrop, cancel, content, scroll, submit, subtitle, title, warning.
    public final Object deliveryPrice;
    public final Object backdrop;
    public final Object cancel;
    public final Object content;
    public final Object scroll;
    public final Object submit;
    public final Object subtitle;
    public final Object title;
    public final Object warning;

    public WarningDialogBinding(Object... parts) {
        super(parts);
        this.deliveryPrice = partOrNull(parts, 1);
        this.backdrop = partOrNull(parts, 2);
        this.cancel = partOrNull(parts, 3);
        this.content = partOrNull(parts, 4);
        this.scroll = partOrNull(parts, 5);
        this.submit = partOrNull(parts, 6);
        this.subtitle = partOrNull(parts, 7);
        this.title = partOrNull(parts, 8);
        this.warning = partOrNull(parts, 9);
    }
}
