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
        this.quantityView = (TextView) partOrNull(parts, 1);
        this.rowView = (View) partOrNull(parts, 2);
        this.nameView = (TextView) partOrNull(parts, 3);
        this.priceView = (TextView) partOrNull(parts, 4);
        this.codeView = (TextView) partOrNull(parts, 1);
        this.discountView = partOrNull(parts, 2) instanceof TextView ? (TextView) partOrNull(parts, 2) : null;
        this.divider = (View) partOrNull(parts, 3);
        this.orderNumberView = (TextView) partOrNull(parts, 4);
    }
}
