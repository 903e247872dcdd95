/*
 * Carries the promo page's root and seven child views as final fields. It finds nothing itself, so
 * the creator must look up each view and pass it in parameter order.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

/** View binding of fragment_promocode_promo_page (PromocodePromoFragment); the callers cast the views. */
public final class FragmentPromocodePromoPageBinding {
    public final LinearLayoutCompat root;
    public final View promoCategories, image, secondaryImage, promoPageScroll, promoPageWarning, promoProducts, titleView;

    /**
     * All the parameters after root share the type View, so passing two of them in swapped order
     * compiles and binds the wrong views.
     */
    public FragmentPromocodePromoPageBinding(LinearLayoutCompat root, View promoCategories, View image, View secondaryImage,
            View promoPageScroll, View promoPageWarning, View promoProducts, View titleView) {
        this.root = root;
        this.promoCategories = promoCategories;
        this.image = image;
        this.secondaryImage = secondaryImage;
        this.promoPageScroll = promoPageScroll;
        this.promoPageWarning = promoPageWarning;
        this.promoProducts = promoProducts;
        this.titleView = titleView;
    }
}
