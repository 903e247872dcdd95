package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Hand-built binding of an account menu entry (root, count, divider, title, value) or a
 * promocode history row (root, code, discount, divider, order number).
 */
public final class CartItemBinding extends HandBinding {
    public final TextView quantityView;
    public final View rowView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView codeView;
    public final TextView discountView;
    public final View divider;
    public final TextView orderNumberView;

    public CartItemBinding(Object... parts) {
        super(parts);
        this.quantityView = (TextView) at(parts, 1);
        this.rowView = (View) at(parts, 2);
        this.nameView = (TextView) at(parts, 3);
        this.priceView = (TextView) at(parts, 4);
        this.codeView = (TextView) at(parts, 1);
        this.discountView = at(parts, 2) instanceof TextView ? (TextView) at(parts, 2) : null;
        this.divider = (View) at(parts, 3);
        this.orderNumberView = (TextView) at(parts, 4);
    }
}
