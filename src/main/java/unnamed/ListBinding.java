package unnamed;

import android.view.View;

/** Hand-built binding of a loyalty product card (template_loyalty_item). */
public final class ListBinding extends HandBinding {
    // Order: root, card image, firm, gift label, gift message, label pair, preview image, price, sale price, title.
    public final Object icon;
    public final Object label;
    public final Object date;
    public final Object secondDate;
    public final Object actions;
    public final Object image;
    public final Object value;
    public final Object subtitle;
    public final Object text;

    public ListBinding(Object... parts) {
        super(parts);
        this.icon = at(parts, 1);
        this.label = at(parts, 2);
        this.date = at(parts, 3);
        this.secondDate = at(parts, 4);
        this.actions = at(parts, 5);
        this.image = at(parts, 6);
        this.value = at(parts, 7);
        this.subtitle = at(parts, 8);
        this.text = at(parts, 9);
    }
}
