package unnamed;

import android.view.View;

/** Hand-built binding of a chat-list row or a discount-kit row. */
public final class FragmentBinding extends HandBinding {
    // Chat-list row order: root, content wrapper, counter, date, file icon, image, message, status, user name.
    public final Object container;
    public final Object countText;
    public final Object priceText;
    public final Object badge;
    public final Object photo;
    public final Object descriptionText;
    public final Object statusIcon;
    public final Object nameText;

    public FragmentBinding(Object... parts) {
        super(parts);
        this.container = at(parts, 1);
        this.countText = at(parts, 2);
        this.priceText = at(parts, 3);
        this.badge = at(parts, 4);
        this.photo = at(parts, 5);
        this.descriptionText = at(parts, 6);
        this.statusIcon = at(parts, 7);
        this.nameText = at(parts, 8);
    }
}
