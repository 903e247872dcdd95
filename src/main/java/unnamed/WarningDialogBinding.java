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
        this.deliveryPrice = at(parts, 1);
        this.backdrop = at(parts, 2);
        this.cancel = at(parts, 3);
        this.content = at(parts, 4);
        this.scroll = at(parts, 5);
        this.submit = at(parts, 6);
        this.subtitle = at(parts, 7);
        this.title = at(parts, 8);
        this.warning = at(parts, 9);
    }
}
