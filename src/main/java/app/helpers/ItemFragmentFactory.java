package app.helpers;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public abstract class ItemFragmentFactory {
    public static app.cart.ProductDetailFragment createItemFragment(app.model.StoreContact item, boolean click) {
        Intrinsics.checkNotNullParameter(item, "item");
        app.cart.ProductDetailFragment fragment = new app.cart.ProductDetailFragment();
        // The arguments carry the item under "ITEM" and the click flag under "CLICK".
        Bundle arguments = new Bundle();
        arguments.putParcelable("ITEM", item);
        arguments.putBoolean("CLICK", click);
        fragment.setArguments(arguments);
        return fragment;
    }
}
