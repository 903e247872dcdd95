/*
 * Click listener that asks the owning GiftChooseDialog to add the stored cart item through
 * addItemToCart; the dialog, item and selector are fixed in the constructor.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int selectorType;
    public final GiftChooseDialog owner;
    public final CartItem item;

    public ActionClickListener4(GiftChooseDialog giftChooseDialog, CartItem cartItem, int selectorType) {
        this.selectorType = selectorType;
        this.owner = giftChooseDialog;
        this.item = cartItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selectorType;
        CartItem cartItem = this.item;
        GiftChooseDialog giftChooseDialog = this.owner;
        // A selectorType of 0 passes false as the second argument, and every other value,
        // negatives included, passes true.
        switch (i) {
            case 0:
                Integer num = GiftChooseDialog.selectedGiftId;
                giftChooseDialog.addItemToCart(cartItem, false);
                break;
            default:
                Integer num2 = GiftChooseDialog.selectedGiftId;
                giftChooseDialog.addItemToCart(cartItem, true);
                break;
        }
    }
}
