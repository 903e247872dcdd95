package unnamed;

import android.view.View;

/** View binding of the gift item (gift_item) inside the gift block of layout fragment_product. */
public final class GiftItemBinding {
    public final View root;

    private GiftItemBinding(View root) {
        this.root = root;
    }

    public static GiftItemBinding bind(View view) {
        return new GiftItemBinding(view);
    }
}
