package app.helpers;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemFragmentFactory {
    public static app.cart.ProductDetailFragment createItemFragment(app.model.StoreContact item, boolean click) {
        Intrinsics.checkNotNullParameter(item, "item");
        app.cart.ProductDetailFragment fragment = new app.cart.ProductDetailFragment();
        // The arguments carry the item under "ITEM" and the click flag under "CLICK".
        fragment.X(W5.c_2.a(new l8.e("ITEM", item), new l8.e("CLICK", click)));
        return fragment;
    }
}
