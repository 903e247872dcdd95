package app.helpers;
import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one page of a product image gallery.
 */
public abstract class GalleryFragmentFactory {
    public static app.cart.ProductImageFragment createItemFragment(com.obnerix.android.fragments.product.classes.ProductImageGalleryJson item, boolean click) {
        Intrinsics.checkNotNullParameter(item, "item");
        app.cart.ProductImageFragment fragment = new app.cart.ProductImageFragment();
        // The arguments carry the image under "ITEM" and the click flag under "CLICK".
        Bundle arguments = new Bundle();
        arguments.putParcelable("ITEM", item);
        arguments.putBoolean("CLICK", click);
        fragment.setArguments(arguments);
        return fragment;
    }
}
