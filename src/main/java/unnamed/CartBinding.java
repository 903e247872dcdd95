package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The promo-code views of the cart layout (fragment_cart_booking), under the names that the cart's
 * click handlers read them by. FilterBinding, the cart layout's binding, sets them from its own views.
 */
public class CartBinding {
    /** The promo field's card (FilterBinding.headerCard); its border shows the empty-code warning. */
    public View promoContainer;
    /** The promo-code input (FilterBinding.searchInput). */
    public EditText promoEdit;
    /** The activate/cancel button text (FilterBinding.titleText). */
    public TextView promoButton;
    /** The promo error text (FilterBinding.extraTwoText). */
    public TextView promoHint;
}
