package unnamed;

import android.view.View;

/**
 * The two buttons of AddGiftToCartFragment: kind 0 (apply) puts the chosen product into the cart
 * with the gift, kind 1 (skip) goes on without a chosen product.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AddGiftToCartFragment fragment;
    public final CartItem gift;
    public final int kind;

    public ButtonClickListener(AddGiftToCartFragment fragment, CartItem gift, int kind) {
        this.fragment = fragment;
        this.gift = gift;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.addGiftToCart(gift, kind == 1);
    }
}
